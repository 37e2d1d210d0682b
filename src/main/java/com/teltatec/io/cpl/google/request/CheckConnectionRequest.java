package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

/**
 * <p>
 * Request class used to perform a CPL check connection call.
 * </p>
 */
public final class CheckConnectionRequest extends Request {

	private static final long serialVersionUID = -9001031707462359428L;

	/**
	 * Starts with an empty ConnectionFields map.
	 */
	public CheckConnectionRequest() {
		super(new ConnectionFields());
	}

	public CheckConnectionRequest(final ConnectionFields connectionFields) {
		super(connectionFields);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@JsonIgnore
	@Override
	public CapabilityType getCapabilityType() {
		// JsonIgnore keeps this out of serialized output; the class alone fixes the capability as
		// CHECK_CONNECTION.
		return CapabilityType.CHECK_CONNECTION;
	}

}
