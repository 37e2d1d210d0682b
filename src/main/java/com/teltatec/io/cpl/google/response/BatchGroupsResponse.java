/*
 * Holds the group attempts of a batch response. addGroupAttempt calls add on the stored
 * GroupAttempts, so one must be set before it is used.
 */
package com.teltatec.io.cpl.google.response;

abstract class BatchGroupsResponse extends Response {
	private static final long serialVersionUID = -4602111578692198544L;

	private GroupAttempts groupAttempts;

	public GroupAttempts getGroupAttempts() {
		return groupAttempts;
	}

	public void setGroupAttempts(GroupAttempts groupAttempts) {
		this.groupAttempts = groupAttempts;
	}

	public void addGroupAttempt(GroupAttempt groupAttempt) {
		groupAttempts.add(groupAttempt);
	}

}

//  End of File
