/*
 * Response to an UPDATE_USERS request, holding one attempt per user through BatchUsersResponse.
 * The no-argument constructor starts with an empty UserAttempts list, so it is never null at
 * first.
 */
package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

public final class UpdateUsersResponse extends BatchUsersResponse {
  private static final long serialVersionUID = 5065111928960683795L;

  public UpdateUsersResponse() {
    super();
    setUserAttempts(new UserAttempts());
  }

  public UpdateUsersResponse(final UserAttempts userAttempts) {
    super();
    setUserAttempts(userAttempts);
  }

  /**
   * Fixed capability; not serialized.
   */
  @JsonIgnore
  @Override
  public CapabilityType getCapabilityType() {
    return CapabilityType.UPDATE_USERS;
  }
}
