package com.teltatec.io.cpl.google.metadata;

/**
 * Helper enum defining the capabilities of a provisioner This is a representation of what a connector supports
 */
public enum CapabilityType {
	/**
	 * The connector supports the get all info method.
	 */
    GET_INFO, 
    /**
     * The connector supports multiple connection profiles
     */
    GET_CONNECTION_PROFILES,
    /**
	 * The connector supports the get all attributes method.
	 */
    GET_ATTRIBUTES,
    /**
	 * The connector supports the check connection method.
	 */
    CHECK_CONNECTION,
    /**
     * The connector supports getUser.
     */
    GET_USERS,
    /**
     * The connector supports create user.
     */
    CREATE_USERS,
    /**
     * The connector supports update user.
     */
    UPDATE_USERS,

    /**
     * The connector supports delete users.
     */
    DELETE_USERS,

    /**
     * The connector supports getGroup.
     */
    GET_GROUPS,
    
    /**
     * The connector supports create group.
     */
    CREATE_GROUPS, 
    
    /**
     * The connector supports update group.
     */
    UPDATE_GROUPS,
    
    /**
     * The connector supports delete group.
     */
    DELETE_GROUPS,
    
    /**
     * The connector supports getMembership.
     */
    GET_MEMBERSHIPS,
    
    /**
     * The connector supports create membership.
     */
    CREATE_MEMBERSHIPS,
    
    /**
     * The connector supports update membership.
     */
    UPDATE_MEMBERSHIPS,
    
    /**
     * The connector supports delete membership.
     */
    DELETE_MEMBERSHIPS, 
    
    /**
     * The connector supports pullAllUsers.
     */
    GET_ALL_USERS,
    
    /**
     * The connector supports pullChangedUsers.
     */
    GET_CHANGED_USERS,

    /**
     * The connector supports pullAllGroups.
     */
    GET_ALL_GROUPS,

    /**
     * The connector supports pullChangedGroups.
     */
    GET_CHANGED_GROUPS,

    /**
     * The connector supports pullAllMemberships.
     */
    GET_ALL_MEMBERSHIPS,

    /**
     * The connector supports pullChangedMemberships.
     */
    GET_CHANGED_MEMBERSHIPS,

    /**
     * The connector supports pullMembersOfGroup.
     */
    GET_MEMBERS_OF_GROUP,

    /**
     * The connector supports pullMembershipsOfEntity.
     */
    GET_MEMBERSHIPS_OF_ENTITY,

    /**
     * The connector supports checkForChanged.
     */
    GET_CHANGED,
    
}
