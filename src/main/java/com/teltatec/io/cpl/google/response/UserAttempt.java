/*
 * Outcome of one user within a batch: the user that came back, and any resource-level exceptions
 * raised for that user. Callers read the exceptions first and take the user only when there are
 * none.
 */
package com.teltatec.io.cpl.google.response;

import com.teltatec.io.cpl.google.exception.ResourceException;
import com.teltatec.io.cpl.google.exception.ResourceExceptions;
import com.teltatec.io.cpl.google.resource.User;

import java.io.Serializable;

public final class UserAttempt implements Serializable {
  private static final long serialVersionUID = -5536843368130000183L;

  private User user;

  /**
   * Starts empty, so addResourceException works without a prior setter call.
   */
  private ResourceExceptions resourceExceptions = new ResourceExceptions();

  public User getUser() {
    return user;
  }

  public void setUser(final User user) {
    this.user = user;
  }

  public ResourceExceptions getResourceExceptions() {
    return resourceExceptions;
  }

  /**
   * Accepts any value, including null, which hasResourceExceptions then treats as having none.
   */
  public void setResourceExceptions(final ResourceExceptions resourceExceptions) {
    this.resourceExceptions = resourceExceptions;
  }

  public void addResourceException(final ResourceException resourceException) {
    this.resourceExceptions.add(resourceException);
  }

  /**
   * A null or empty list both count as no exceptions.
   */
  public boolean hasResourceExceptions() {
    return resourceExceptions != null && !resourceExceptions.isEmpty();
  }
}
