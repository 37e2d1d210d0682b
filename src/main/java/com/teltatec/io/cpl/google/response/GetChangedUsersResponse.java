package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.request.PullState;
import com.teltatec.io.cpl.google.resource.User;
import com.teltatec.io.cpl.google.resource.Users;

/**
 * Response object for a {@link com.teltatec.io.cpl.google.capability.request.GetChangedUserRequest} call.  This contains a Users object and a PullState,
 * and an optional PageFields object.
 *
 * @see com.teltatec.io.cpl.google.capability.request.GetChangedUserRequest
 * @see PagedResponse
 */
public final class GetChangedUsersResponse extends PagedResponse
{
	/*
	 * ===================================================================
	 * Instance Attributes
	 * ===================================================================
	 */
	private static final long serialVersionUID = 7703832496330293636L;

	/**
	 * Final fields fix the user collections and the pull state for the life of the response.
	 * Paging fields remain settable in PagedResponse.
	 */
	private final PullState pullState;
	private final Users changedUsers;
	private final Users deletedUsers;

	/**
	 * Default constructor
	 */
	public GetChangedUsersResponse()
	{
		this.pullState = new PullState();

		// A default-built response holds empty collections and a new pull state rather than nulls.
		this.changedUsers = new Users();
		this.deletedUsers = new Users();
	}

	/**
	 * Constructor specifying the changedUsers and deletedUsers.
	 *
	 * @param changedUsers the collection of User objects.
	 * @param deletedUsers the collection of deleted User objects.
	 */
	public GetChangedUsersResponse(Users changedUsers, Users deletedUsers)
	{
		this.pullState = new PullState();

		// Stored by reference: no copy is made, and null is accepted as is.
		this.changedUsers = changedUsers;
		this.deletedUsers = deletedUsers;
	}

	/**
	 * Constructor specifying the changedUsers, deletedUsers, and the pageFields.
	 *
	 * @param changedUsers the collection of User objects.
	 * @param deletedUsers the collection of deleted User objects.
	 * @param pageFields    the paging fields
	 */
	public GetChangedUsersResponse(Users changedUsers, Users deletedUsers, PageFields pageFields)
	{
		super(pageFields);

		this.pullState = new PullState();

		this.changedUsers = changedUsers;
		this.deletedUsers = deletedUsers;
	}

	/**
	 * Constructor specifying the changedUsers, deletedUsers and the pullState
	 *
	 * @param changedUsers the collection of User objects.
	 * @param deletedUsers the collection of deleted User objects.
	 * @param pullState     the pullState
	 */
	public GetChangedUsersResponse(Users changedUsers, Users deletedUsers, PullState pullState)
	{
		// This constructor keeps the caller's pull state, even when it is null.
		this.pullState = pullState;

		this.changedUsers = changedUsers;
		this.deletedUsers = deletedUsers;
	}

	/**
	 * Constructor specifying the Users, deletedUsers, the pageFields, and the pullState.
	 *
	 * @param changedUsers the collection of User objects.
	 * @param deletedUsers the collection of deleted User objects.
	 * @param pageFields    the paging fields
	 * @param pullState     the pullState
	 */
	public GetChangedUsersResponse(Users changedUsers, Users deletedUsers, PageFields pageFields, PullState pullState)
	{
		super(pageFields);

		this.pullState = pullState;

		this.changedUsers = changedUsers;
		this.deletedUsers = deletedUsers;
	}

	/**
	 * Each call returns a new Users: changed users first, then the deleted ones. The stored
	 * collections are left unchanged. Throws NullPointerException if either stored collection is
	 * null.
	 */
	public Users getAllUsers()
	{
		Users allUsers = new Users();

		for (User r : changedUsers)
		{
			allUsers.add(r);
		}

		for (User r : deletedUsers)
		{
			allUsers.add(r);
		}

		return allUsers;
	}

	/**
	 * Gets the changed users.
	 *
	 * @return the changed users.
	 */
	public Users getChangedUsers()
	{
		return changedUsers;
	}

	/**
	 * Gets the deleted users.
	 *
	 * @return the deleted users.
	 */
	public Users getDeletedUsers()
	{
		return deletedUsers;
	}

	/**
	 * Gets the pullState.
	 *
	 * @return the pullState.
	 */
	public PullState getPullState()
	{
		return pullState;
	}

	@JsonIgnore
	@Override
	public CapabilityType getCapabilityType()
	{
		// Left out of Jackson output because the class alone determines this value.
		return CapabilityType.GET_CHANGED_USERS;
	}
}
