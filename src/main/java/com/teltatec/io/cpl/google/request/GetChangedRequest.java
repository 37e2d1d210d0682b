package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

/**
 * <p>
 * CPL Request to get all {@link Resource}s changed since the last request
 * call to GetChanged. This class extends {@link PagedRequest} which provides
 * a {@link PageFields}
 * </p>
 */

public final class GetChangedRequest extends PagedRequest {

	private static final long serialVersionUID = 1615379322775082240L;
	
	private final PullState pullState;
	
	/**
	 * Only this constructor creates a fresh PullState; the others use the one passed in.
	 */
	public GetChangedRequest() {
		super(new ConnectionFields(), new PageFields());
		pullState = new PullState();
	}
	
	/**
	 * Passes no PageFields, so paging is left to the one-argument PagedRequest constructor.
	 */
	public GetChangedRequest(final ConnectionFields connectionFields,final PullState pullState) {
		super(connectionFields);
		this.pullState = pullState;
	}
	
	/**
	 * A property missing from the JSON arrives as null. Here pullState comes before pageFields,
	 * the reverse of the GetAll requests.
	 */
	@JsonCreator
	public GetChangedRequest(@JsonProperty("connectionFields") final ConnectionFields connectionFields, @JsonProperty("pullState") final PullState pullState,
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
		return CapabilityType.GET_CHANGED;
	}

	public PullState getPullState() {
		return pullState;
	}
}
