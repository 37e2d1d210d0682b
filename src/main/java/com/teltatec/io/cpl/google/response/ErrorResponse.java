/*
 * A response with no capability type. getCapabilityType returns null, so callers reading it must
 * allow for null.
 */
package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

@SuppressWarnings("WeakerAccess")
public final class ErrorResponse extends Response {
	private static final long serialVersionUID = -7458757899084471607L;

	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType() {
		return null;
	}

}

//  End of File
