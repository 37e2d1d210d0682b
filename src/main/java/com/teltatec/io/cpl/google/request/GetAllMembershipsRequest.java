/*
 * Requests all memberships page by page: PagedRequest holds the connection and page fields, this
 * class adds a PullState, and the capability type is GET_ALL_MEMBERSHIPS.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

/**
 * <p>
 * A CPL Request used to get all {@link Memberships} from a CPL
 * Implementation.
 * </p>
 */
public class GetAllMembershipsRequest extends PagedRequest {
	
	private static final long serialVersionUID = 6055381750051088746L;
	
	private final PullState pullState;
	
	public GetAllMembershipsRequest() {
		super(new ConnectionFields(), new PageFields());
		pullState = new PullState();
	}
	
	/**
	 * Supplies a fresh PageFields and PullState around the given connection fields.
	 */
	public GetAllMembershipsRequest(final ConnectionFields connectionFields) {
		super(connectionFields, new PageFields());
		pullState = new PullState();
	}
	
	/**
	 * Used by Jackson to deserialize; each argument is stored as given, so an absent pullState
	 * property leaves pullState null.
	 */
	@JsonCreator
	public GetAllMembershipsRequest(@JsonProperty("connectionFields") final ConnectionFields connectionFields,
			@JsonProperty("pageFields") final PageFields pageFields, @JsonProperty("pullState") final PullState pullState) {
		super(connectionFields, pageFields);
		this.pullState = pullState;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType() {
		return CapabilityType.GET_ALL_MEMBERSHIPS;
	}

	public PullState getPullState() {
		return pullState;
	}
}
