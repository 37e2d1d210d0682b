/*
 * Holds the membership attempts of a batch response for subclasses, which set the list in their
 * constructors.
 */
package com.teltatec.io.cpl.google.response;

abstract class BatchMembershipsResponse extends Response {
	private static final long serialVersionUID = 7147908085599831224L;

	private MembershipAttempts membershipAttempts;

	public MembershipAttempts getMembershipAttempts() {
		return membershipAttempts;
	}

	public void setMembershipAttempts(MembershipAttempts membershipAttempts) {
		this.membershipAttempts = membershipAttempts;
	}

	/**
	 * Appends to the stored list, which throws NullPointerException if no list was set.
	 */
	public void addMembershipAttempt(MembershipAttempt membershipAttempt) {
		membershipAttempts.add(membershipAttempt);
	}

}

//  End of File
