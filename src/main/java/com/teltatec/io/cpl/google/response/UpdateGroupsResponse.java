/*
 * Response to an UPDATE_GROUPS request, carrying one attempt per group through
 * BatchGroupsResponse. The no-argument constructor starts with an empty GroupAttempts, so the
 * getter never starts out null.
 */
package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

public final class UpdateGroupsResponse extends BatchGroupsResponse {
  private static final long serialVersionUID = -6826467026523229249L;

  public UpdateGroupsResponse() {
    super();
    setGroupAttempts(new GroupAttempts());
  }

  public UpdateGroupsResponse(final GroupAttempts groupAttempts) {
    super();
    setGroupAttempts(groupAttempts);
  }

  /**
   * Fixed capability for this response; JsonIgnore keeps it out of JSON.
   */
  @JsonIgnore
  @Override
  public CapabilityType getCapabilityType() {
    return CapabilityType.UPDATE_GROUPS;
  }
}
