package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.request.PullState;
import com.teltatec.io.cpl.google.resource.Group;
import com.teltatec.io.cpl.google.resource.Groups;

/**
 * Response object for a {@link com.teltatec.io.cpl.google.capability.request.GetChangedGroupRequest} call.  This contains a Groups object and a PullState,
 * and an optional PageFields object.
 *
 * @see com.teltatec.io.cpl.google.capability.request.GetChangedGroupRequest
 * @see PagedResponse
 */
public final class GetChangedGroupsResponse extends PagedResponse
{
	/*
	 * ===================================================================
	 * Instance Attributes
	 * ===================================================================
	 */
	private static final long serialVersionUID = 7703832496330293636L;

	/**
	 * The three fields are final, so a response's collections and pull state are fixed once it is
	 * built. Only the paging fields inherited from PagedResponse can be replaced later, through
	 * setPageFields.
	 */
	private final PullState pullState;
	private final Groups changedGroups;
	private final Groups deletedGroups;

	/**
	 * Default constructor
	 */
	public GetChangedGroupsResponse()
	{
		// No page fields are passed up here, so the paging fields come from the PagedResponse
		// default constructor.
		this.pullState = new PullState();

		this.changedGroups = new Groups();
		this.deletedGroups = new Groups();
	}

	/**
	 * Constructor specifying the changedGroups and deletedGroups.
	 *
	 * @param changedGroups the collection of Group objects.
	 * @param deletedGroups the collection of deleted Group objects.
	 */
	public GetChangedGroupsResponse(Groups changedGroups, Groups deletedGroups)
	{
		this.pullState = new PullState();

		// Both collections are stored as given, not copied, and may be null. Changes the caller
		// makes to them later show through the getters.
		this.changedGroups = changedGroups;
		this.deletedGroups = deletedGroups;
	}

	/**
	 * Constructor specifying the changedGroups, deletedGroups, and the pageFields.
	 *
	 * @param changedGroups the collection of Group objects.
	 * @param deletedGroups the collection of deleted Group objects.
	 * @param pageFields     the paging fields
	 */
	public GetChangedGroupsResponse(Groups changedGroups, Groups deletedGroups, PageFields pageFields)
	{
		super(pageFields);

		this.pullState = new PullState();

		this.changedGroups = changedGroups;
		this.deletedGroups = deletedGroups;
	}

	/**
	 * Constructor specifying the changedGroups, deletedGroups and the pullState
	 *
	 * @param changedGroups the collection of Group objects.
	 * @param deletedGroups the collection of deleted Group objects.
	 * @param pullState      the pullState
	 */
	public GetChangedGroupsResponse(Groups changedGroups, Groups deletedGroups, PullState pullState)
	{
		// The pull state is taken as given instead of a new PullState, so a null argument makes
		// getPullState return null.
		this.pullState = pullState;

		this.changedGroups = changedGroups;
		this.deletedGroups = deletedGroups;
	}

	/**
	 * Constructor specifying the Groups, deletedGroups, the pageFields, and the pullState.
	 *
	 * @param changedGroups the collection of Group objects.
	 * @param deletedGroups the collection of deleted Group objects.
	 * @param pageFields     the paging fields
	 * @param pullState      the pullState
	 */
	public GetChangedGroupsResponse(Groups changedGroups, Groups deletedGroups, PageFields pageFields, PullState pullState)
	{
		super(pageFields);

		this.pullState = pullState;

		this.changedGroups = changedGroups;
		this.deletedGroups = deletedGroups;
	}

	/**
	 * Returns a new Groups built on each call, with the changed groups added first and then the
	 * deleted ones. Adding to the result does not alter either stored collection. Throws
	 * NullPointerException if either stored collection is null.
	 */
	public Groups getAllGroups()
	{
		Groups allGroups = new Groups();

		for (Group r : changedGroups)
		{
			allGroups.add(r);
		}

		for (Group r : deletedGroups)
		{
			allGroups.add(r);
		}

		return allGroups;
	}

	/**
	 * Gets the changed groups.
	 *
	 * @return the changed groups.
	 */
	public Groups getChangedGroups()
	{
		return changedGroups;
	}

	/**
	 * Gets the deleted groups.
	 *
	 * @return the deleted groups.
	 */
	public Groups getDeletedGroups()
	{
		return deletedGroups;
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

	/**
	 * Jackson skips this value because it is fixed by the class and is not part of the response
	 * data.
	 */
	@JsonIgnore
	@Override
	public CapabilityType getCapabilityType()
	{
		return CapabilityType.GET_CHANGED_GROUPS;
	}
}
