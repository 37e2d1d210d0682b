/*
 * Holds the user attempts of a batch response. addUserAttempt calls add on the stored
 * UserAttempts, so one must be set before it is used.
 */
package com.teltatec.io.cpl.google.response;

abstract class BatchUsersResponse extends Response {
	private static final long serialVersionUID = 4219545942498157083L;

	private UserAttempts userAttempts;

	public UserAttempts getUserAttempts() {
		return userAttempts;
	}

	public void setUserAttempts(UserAttempts userAttempts) {
		this.userAttempts = userAttempts;
	}

	public void addUserAttempt(UserAttempt userAttempt) {
		userAttempts.add(userAttempt);
	}
}

//  End of File
