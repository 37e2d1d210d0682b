package com.teltatec.io.cpl.google.metadata;

/**
 * <p>
 * Enums of CPL defined supported enhancements.
 * </p>
 */
public enum Enhancement {

	/** Enhancement for referencing Membership information via the User attribute. */
	MEMBERSHIP_AS_USER_ATTRIBUTE,
	/** Enhancement for referencing Membership information via the Group attribute. */
	MEMBERSHIP_AS_GROUP_ATTRIBUTE,
	/** Enhancement for handling a getAllChanged CPL call. */
	CAN_HANDLE_GET_ALL_CHANGED;
	
}
