package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.request.PullState;
import com.teltatec.io.cpl.google.resource.Group;
import com.teltatec.io.cpl.google.resource.Memberships;

/**
 * Response object for a {@link com.teltatec.io.cpl.google.capability.request.GetMembersOfGroupRequest} call.  This will contain a {@link Memberships}
 * collection returned by the callback.  This can return optional paging information returned by the callback and the pull state
 * after change group memberships is done.
 *
 * @see com.teltatec.io.cpl.google.capability.request.GetMembersOfGroupRequest
 * @see PagedResponse
 * @see PullState
 */
public final class GetMembersOfGroupResponse extends PagedResponse
{
	/*
	 * ===================================================================
	 * Instance Attributes
	 * ===================================================================
	 */

	private static final long serialVersionUID = 3281602583664090562L;

	/**
	 * All three fields are final. The group, pull state and memberships of a response cannot be
	 * replaced once it is built; only the paging fields can.
	 */
	private final Group group;
	private final PullState pullState;
	private final Memberships memberships;

	/**
	 * Default constructor.
	 */
	public GetMembersOfGroupResponse()
	{
		// Every field gets a new empty object, so a default-built response has no null getters.
		this.group = new Group();
		this.pullState = new PullState();
		this.memberships = new Memberships();
	}

	/**
	 * Constructor specifying the Memberships collection.
	 *
	 * @param memberships the collection of Memberships objects.
	 */
	public GetMembersOfGroupResponse(Memberships memberships)
	{
		// With no group given, an empty Group is stored, so getGroup is non-null for this
		// constructor.
		this.group = new Group();
		this.pullState = new PullState();
		this.memberships = memberships;
	}

	/**
	 * Constructor specifying the Memberships collection and the group.
	 *
	 * @param memberships the collection of Memberships objects.
	 * @param group        the target Group object
	 */
	public GetMembersOfGroupResponse(Memberships memberships, Group group)
	{
		// The group and memberships are kept by reference and may be null. A new PullState is
		// still created here.
		this.group = group;
		this.pullState = new PullState();
		this.memberships = memberships;
	}

	/**
	 * Constructor specifying the Memberships collection and the pageFields.
	 *
	 * @param memberships the collection of Memberships objects.
	 * @param pageFields   the paging fields
	 */
	public GetMembersOfGroupResponse(Memberships memberships, Group group, PageFields pageFields)
	{
		// Page fields go to PagedResponse. The constructors without them get its default
		// PageFields.
		super(pageFields);

		this.group = group;
		this.pullState = new PullState();
		this.memberships = memberships;
	}

	/**
	 * Constructor specifying the Memberships collection and the pullState.
	 *
	 * @param memberships the collection of Memberships objects.
	 * @param pullState    the pullState
	 */
	public GetMembersOfGroupResponse(Memberships memberships, Group group, PullState pullState)
	{
		// The caller's pull state is kept unchanged, so null is possible from here.
		this.group = group;
		this.pullState = pullState;
		this.memberships = memberships;
	}

	/**
	 * Constructor specifying the Memberships collection, the pageFields, and the pullState.
	 *
	 * @param memberships the collection of Memberships objects.
	 * @param pageFields   the paging fields
	 * @param pullState    the pullState
	 */
	public GetMembersOfGroupResponse(Memberships memberships, Group group, PageFields pageFields, PullState pullState)
	{
		super(pageFields);

		this.group = group;
		this.pullState = pullState;
		this.memberships = memberships;
	}

	/**
	 * Returns the Group
	 *
	 * @return the Group
	 */
	public Group getGroup()
	{
		return this.group;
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
	 * Returns the collection of Memberships.
	 *
	 * @return the memberships collection.
	 */
	public Memberships getMemberships()
	{
		return this.memberships;
	}

	/*
	 * ===================================================================
	 * Response Overrides
	 * ===================================================================
	 */

	@JsonIgnore
	@Override
	public CapabilityType getCapabilityType()
	{
		// Jackson leaves this out because the capability type is set by the class, not by the
		// data.
		return CapabilityType.GET_MEMBERS_OF_GROUP;
	}
}
