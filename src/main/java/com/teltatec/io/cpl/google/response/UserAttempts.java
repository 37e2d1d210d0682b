/*
 * List of per-user attempts that can be filled from a batch of successful users and reduced back
 * to the users it holds.
 */
package com.teltatec.io.cpl.google.response;

import com.teltatec.io.cpl.google.resource.User;
import com.teltatec.io.cpl.google.resource.Users;

import java.util.ArrayList;

public final class UserAttempts extends ArrayList<UserAttempt> {
  private static final long serialVersionUID = -501852957284613905L;

  public void addSuccessfulUsers(final Users users) {
    // A null or empty Users adds nothing.
    if (users == null || users.isEmpty()) {
      return;
    }

    for (User user : users) {
      // Each user becomes its own attempt with no exceptions.
      UserAttempt attempt = new UserAttempt();

      attempt.setUser(user);

      add(attempt);
    }
  }

  public Users getSuccessfulUsers() {
    Users result = new Users();

    for (UserAttempt userAttempt : this) {
      // Attempts without a user are skipped; the result is empty, never null, when none have one.
      if (userAttempt.getUser() != null) {
        result.add(userAttempt.getUser());
      }
    }

    return result;
  }
}
