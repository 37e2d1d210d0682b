/*
 * Response to an UPDATE_MEMBERSHIPS request, holding one attempt per membership through
 * BatchMembershipsResponse. The no-argument constructor, which Jackson also uses, starts with an
 * empty MembershipAttempts list.
 */
package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

public final class UpdateMembershipsResponse extends BatchMembershipsResponse {
  private static final long serialVersionUID = -3237607688422396629L;

  public UpdateMembershipsResponse() {
    super();
    setMembershipAttempts(new MembershipAttempts());
  }

  public UpdateMembershipsResponse(final MembershipAttempts membershipAttempts) {
    super();
    setMembershipAttempts(membershipAttempts);
  }

  /**
   * Fixed capability; JsonIgnore keeps it from being written.
   */
  @JsonIgnore
  @Override
  public CapabilityType getCapabilityType() {
    return CapabilityType.UPDATE_MEMBERSHIPS;
  }
}
