/*
 * Requests all users in pages; connection and page fields go to PagedRequest while a PullState
 * stays here, and the capability type is GET_ALL_USERS.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

/**
 * <p>
 * {@link PagedRequest} for retrieving all {@link Users} with pagination
 * settings.
 * </p>
 */
public class GetAllUsersRequest extends PagedRequest {
	
	private static final long serialVersionUID = 6055381750051088746L;
	
	/**
	 * Final and assigned once per constructor; the two convenience constructors create a new
	 * PullState, while the JSON one takes whatever was deserialized.
	 */
	private final PullState pullState;
	
	public GetAllUsersRequest() {
		super(new ConnectionFields(), new PageFields());
		pullState = new PullState();
	}
	
	public GetAllUsersRequest(final ConnectionFields connectionFields) {
		super(connectionFields, new PageFields());
		pullState = new PullState();
	}
	
	@JsonCreator
	public GetAllUsersRequest(@JsonProperty("connectionFields") final ConnectionFields connectionFields,
			@JsonProperty("pageFields") final PageFields pageFields,
			@JsonProperty("pullState") final PullState pullState) {
		super(connectionFields, pageFields);
		this.pullState = pullState;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType() {
		return CapabilityType.GET_ALL_USERS;
	}

	/**
	 * Returns the same PullState object stored at construction, not a copy.
	 */
	public PullState getPullState() {
		return pullState;
	}
}
