package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.request.PullState;
import com.teltatec.io.cpl.google.resource.Membership;
import com.teltatec.io.cpl.google.resource.Memberships;

/**
 * Response object for a {@link com.teltatec.io.cpl.google.capability.request.GetChangedMembershipRequest} call.  This contains a Memberships object and a PullState,
 * and an optional PageFields object.
 *
 * @see com.teltatec.io.cpl.google.capability.request.GetChangedMembershipRequest
 * @see PagedResponse
 */
public final class GetChangedMembershipsResponse extends PagedResponse
{
	/*
	 * ===================================================================
	 * Instance Attributes
	 * ===================================================================
	 */
	private static final long serialVersionUID = 7703832496330293636L;

	/**
	 * Final fields: the collections and pull state are set once per response. Only the paging
	 * fields from PagedResponse can be replaced afterwards.
	 */
	private final PullState pullState;
	private final Memberships changedMemberships;
	private final Memberships deletedMemberships;

	/**
	 * Default constructor
	 */
	public GetChangedMembershipsResponse()
	{
		// The default response holds two new collections and a new pull state, so none of the
		// getters returns null. The paging fields come from the PagedResponse default constructor.
		this.pullState = new PullState();

		this.changedMemberships = new Memberships();
		this.deletedMemberships = new Memberships();
	}

	/**
	 * Constructor specifying the changedMemberships and deletedMemberships.
	 *
	 * @param changedMemberships the collection of Membership objects.
	 * @param deletedMemberships the collection of deleted Membership objects.
	 */
	public GetChangedMembershipsResponse(Memberships changedMemberships, Memberships deletedMemberships)
	{
		this.pullState = new PullState();

		// The caller's collections are kept as they are, without a copy, and null is accepted.
		// Later changes the caller makes are visible through the getters.
		this.changedMemberships = changedMemberships;
		this.deletedMemberships = deletedMemberships;
	}

	/**
	 * Constructor specifying the changedMemberships, deletedMemberships, and the pageFields.
	 *
	 * @param changedMemberships the collection of Membership objects.
	 * @param deletedMemberships the collection of deleted Membership objects.
	 * @param pageFields          the paging fields
	 */
	public GetChangedMembershipsResponse(Memberships changedMemberships, Memberships deletedMemberships, PageFields pageFields)
	{
		super(pageFields);

		this.pullState = new PullState();

		this.changedMemberships = changedMemberships;
		this.deletedMemberships = deletedMemberships;
	}

	/**
	 * Constructor specifying the changedMemberships, deletedMemberships and the pullState
	 *
	 * @param changedMemberships the collection of Membership objects.
	 * @param deletedMemberships the collection of deleted Membership objects.
	 * @param pullState           the pullState
	 */
	public GetChangedMembershipsResponse(Memberships changedMemberships, Memberships deletedMemberships, PullState pullState)
	{
		// The pull state is stored as passed; no fresh PullState replaces a null argument.
		this.pullState = pullState;

		this.changedMemberships = changedMemberships;
		this.deletedMemberships = deletedMemberships;
	}

	/**
	 * Constructor specifying the Memberships, deletedMemberships, the pageFields, and the pullState.
	 *
	 * @param changedMemberships the collection of Membership objects.
	 * @param deletedMemberships the collection of deleted Membership objects.
	 * @param pageFields          the paging fields
	 * @param pullState           the pullState
	 */
	public GetChangedMembershipsResponse(Memberships changedMemberships, Memberships deletedMemberships, PageFields pageFields,
		PullState pullState)
	{
		super(pageFields);

		this.pullState = pullState;

		this.changedMemberships = changedMemberships;
		this.deletedMemberships = deletedMemberships;
	}

	/**
	 * Each call builds a new Memberships: the changed entries first, then the deleted ones. The
	 * stored collections are not touched. Either stored collection being null causes a
	 * NullPointerException here.
	 */
	public Memberships getAllMemberships()
	{
		Memberships allMemberships = new Memberships();

		for (Membership r : changedMemberships)
		{
			allMemberships.add(r);
		}

		for (Membership r : deletedMemberships)
		{
			allMemberships.add(r);
		}

		return allMemberships;
	}

	/**
	 * Gets the changed memberships.
	 *
	 * @return the changed memberships.
	 */
	public Memberships getChangedMemberships()
	{
		return changedMemberships;
	}

	/**
	 * Gets the deleted memberships.
	 *
	 * @return the deleted memberships.
	 */
	public Memberships getDeletedMemberships()
	{
		return deletedMemberships;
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
		// Jackson skips the capability type because the class fixes it and it is not carried as
		// data.
		return CapabilityType.GET_CHANGED_MEMBERSHIPS;
	}
}
