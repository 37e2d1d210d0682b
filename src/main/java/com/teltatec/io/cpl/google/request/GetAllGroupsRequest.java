/*
 * Asks for every group in pages, combining connection and page fields held by PagedRequest with a
 * PullState of its own; the capability type is GET_ALL_GROUPS.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

/**
 * <p>
 * {@link Request} for performing a get all groups operation on a CPL
 * Implementation.
 * </p>
 */
public class GetAllGroupsRequest extends PagedRequest {
	
	private static final long serialVersionUID = -7585771637613755687L;
	
	private final PullState pullState;
	
	/**
	 * Hand-built requests get empty connection and page fields and a new PullState, so none of the
	 * three starts null.
	 */
	public GetAllGroupsRequest() {
		super(new ConnectionFields(), new PageFields());
		pullState = new PullState();
	}
	
	public GetAllGroupsRequest(final ConnectionFields connectionFields) {
		super(connectionFields, new PageFields());
		pullState = new PullState();
	}
	
	/**
	 * Jackson builds instances from the connectionFields, pageFields and pullState properties; a
	 * missing pullState is not replaced.
	 */
	@JsonCreator
	public GetAllGroupsRequest(@JsonProperty("connectionFields") final ConnectionFields connectionFields, @JsonProperty("pageFields") final PageFields pageFields, @JsonProperty("pullState") final PullState pullState) {
		super(connectionFields, pageFields);
		this.pullState = pullState;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@JsonIgnore
	@Override
	public CapabilityType getCapabilityType() {
		return CapabilityType.GET_ALL_GROUPS;
	}

	public PullState getPullState() {
		return pullState;
	}
}
