package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.request.PullState;
import com.teltatec.io.cpl.google.resource.Entity;
import com.teltatec.io.cpl.google.resource.Memberships;
import com.teltatec.io.cpl.google.resource.User;

/**
 * Response object for a {@link com.teltatec.io.cpl.google.capability.request.GetMembershipsOfEntityRequest} call.  This Response can optionally return a PullState from
 * the callback and a PageFields object.  At the minimum, the pullState must be returned to indicate the cursor point for the next
 * collection of Membership objects.
 *
 * @see com.teltatec.io.cpl.google.capability.request.GetMembershipsOfEntityRequest
 * @see PullState
 * @see PagedResponse
 */
public final class GetMembershipsOfEntityResponse extends PagedResponse
{
	/*
	 * ===================================================================
	 * Instance Attributes
	 * ===================================================================
	 */

	private static final long serialVersionUID = -2781738511228302818L;

	/**
	 * Final fields: memberships, entity and pull state are fixed per response. Paging fields
	 * remain replaceable through PagedResponse.
	 */
	private final Memberships memberships;
	private final Entity entity;
	private final PullState pullState;

	/**
	 * Default constructor.
	 */
	public GetMembershipsOfEntityResponse()
	{
		this.memberships = new Memberships();
		// A new User stands in as the entity. A default-built response therefore reports a User
		// from getEntity, even though no entity was queried.
		this.entity = new User();
		this.pullState = new PullState();
	}

	/**
	 * Constructor specifying the Memberships.
	 *
	 * @param memberships the collection of Membership objects.
	 * @param entity       the Entity that was queried.
	 */
	public GetMembershipsOfEntityResponse(Memberships memberships, Entity entity)
	{
		// The memberships and entity are stored by reference and may be null. Only the pull state
		// gets a new default.
		this.memberships = memberships;
		this.entity = entity;
		this.pullState = new PullState();
	}

	/**
	 * Constructor specifying the Memberships and the pageFields.
	 *
	 * @param memberships the collection of Membership objects.
	 * @param entity       the Entity that was queried.
	 * @param pageFields   the paging fields.
	 */
	public GetMembershipsOfEntityResponse(Memberships memberships, Entity entity, PageFields pageFields)
	{
		super(pageFields);

		// The order of these assignments does not matter, since none of them reads another field.
		this.entity = entity;
		this.memberships = memberships;
		this.pullState = new PullState();
	}

	/**
	 * Constructor specifying the Memberships and the pullState.
	 *
	 * @param memberships the collection of Membership objects.
	 * @param entity       the Entity that was queried.
	 * @param pullState    the pullState
	 */
	public GetMembershipsOfEntityResponse(Memberships memberships, Entity entity, PullState pullState)
	{
		// No PullState is created here; a null argument is returned as is by getPullState.
		this.memberships = memberships;
		this.entity = entity;
		this.pullState = pullState;
	}

	/**
	 * Constructor specifying the Memberships, the pageFields, and the pullState.
	 *
	 * @param memberships the collection of Membership objects.
	 * @param entity       the Entity that was queried.
	 * @param pageFields   the paging fields.
	 * @param pullState    the pullState
	 */
	public GetMembershipsOfEntityResponse(Memberships memberships, Entity entity, PageFields pageFields, PullState pullState)
	{
		super(pageFields);

		this.memberships = memberships;
		this.entity = entity;
		this.pullState = pullState;
	}

	/**
	 * Gets the collection of Membership objects..
	 *
	 * @return memberships the collection of Membership objects.
	 */
	public Memberships getMemberships()
	{
		return memberships;
	}

	/**
	 * Returns the Entity
	 *
	 * @return entity the Entity that was queried.
	 */
	public Entity getEntity()
	{
		return this.entity;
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

	/*
	 * ===================================================================
	 * Response Overrides
	 * ===================================================================
	 */

	@JsonIgnore
	@Override
	public CapabilityType getCapabilityType()
	{
		// Jackson skips this value because it is fixed by the class.
		return CapabilityType.GET_MEMBERSHIPS_OF_ENTITY;
	}
}
