/*
 * Paged request for the memberships held by one Entity, tagged GET_MEMBERSHIPS_OF_ENTITY. It
 * carries a PullState next to the page fields. Each constructor without a PullState argument
 * starts with an empty one, whose strings are empty. Jackson uses the four-argument creator,
 * matching properties by name.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.resource.Entity;
import com.teltatec.io.cpl.google.resource.User;

public final class GetMembershipsOfEntityRequest extends PagedRequest
{
	private static final long serialVersionUID = -2940348124438862788L;
	private final Entity entity;
	private final PullState pullState;

	/**
	 * With no data given, the entity is a new User. Page fields are passed explicitly, but the
	 * result matches PagedRequest's one-argument path: an empty map.
	 */
	public GetMembershipsOfEntityRequest()
	{
		super(new ConnectionFields(), new PageFields());
		this.entity = new User();
		pullState = new PullState();
	}

	public GetMembershipsOfEntityRequest(final ConnectionFields connectionFields, final Entity entity)
	{
		super(connectionFields);
		this.entity = entity;
		pullState = new PullState();
	}

	public GetMembershipsOfEntityRequest(final ConnectionFields connectionFields, final Entity entity, final PageFields pageFields)
	{
		super(connectionFields, pageFields);
		this.entity = entity;
		pullState = new PullState();
	}

	public GetMembershipsOfEntityRequest(final ConnectionFields connectionFields, final Entity entity, final PullState pullState)
	{
		super(connectionFields);
		this.entity = entity;
		this.pullState = pullState;
	}

	/**
	 * Missing JSON properties reach this constructor as null, so entity, pullState or pageFields
	 * can end up null.
	 */
	@JsonCreator
	public GetMembershipsOfEntityRequest(
		@JsonProperty("connectionFields") final ConnectionFields connectionFields,
		@JsonProperty("entity") final Entity entity,
		@JsonProperty("pullState") final PullState pullState,
		@JsonProperty("pageFields") final PageFields pageFields)
	{
		super(connectionFields, pageFields);
		this.entity = entity;
		this.pullState = pullState;
	}

	public Entity getEntity()
	{
		return entity;
	}

	public final PullState getPullState()
	{
		return pullState;
	}

	/**
	 * Excluded from JSON. On the wire the subclass is named GET_ALL_MEMBER_OFS by the table on
	 * Request.
	 */
	@JsonIgnore
	@Override
	public CapabilityType getCapabilityType()
	{
		return CapabilityType.GET_MEMBERSHIPS_OF_ENTITY;
	}

}
