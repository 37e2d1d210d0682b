package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

/**
 * <p>
 * Request to get all {@link Memberships} changed since the last request call
 * to GetChanged. This class extends {@link PagedRequest} which provides a
 * {@link PageFields}
 * </p>
 */

public class GetChangedMembershipsRequest extends PagedRequest {

	private static final long serialVersionUID = 49690039898355187L;
	
	private final PullState pullState;
	
	/**
	 * Only this constructor creates a fresh PullState; the others use the one passed in.
	 */
	public GetChangedMembershipsRequest() {
		super(new ConnectionFields(), new PageFields());
		pullState = new PullState();
	}
	
	/**
	 * Passes no PageFields, so paging is left to the one-argument PagedRequest constructor.
	 */
	public GetChangedMembershipsRequest(final ConnectionFields connectionFields,final PullState pullState) {
		super(connectionFields);
		this.pullState = pullState;
	}
	
	/**
	 * A property missing from the JSON arrives as null. Here pullState comes before pageFields,
	 * the reverse of the GetAll requests.
	 */
	@JsonCreator
	public GetChangedMembershipsRequest(@JsonProperty("connectionFields") final ConnectionFields connectionFields, @JsonProperty("pullState") final PullState pullState,
			@JsonProperty("pageFields") final PageFields pageFields) {
		super(connectionFields, pageFields);
		this.pullState = pullState;
	}

	/**
	 * {@inheritDoc}
	 */
	@JsonIgnore
	@Override
	public CapabilityType getCapabilityType() {
		return CapabilityType.GET_CHANGED_MEMBERSHIPS;
	}

	public PullState getPullState() {
		return pullState;
	}
}
