/*
 * A response with no payload of its own that reports the CHECK_CONNECTION capability.
 */
package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

@SuppressWarnings("WeakerAccess")
public final class CheckConnectionResponse extends Response {
	private static final long serialVersionUID = 8509290286601498168L;

	/**
	 * JsonIgnore keeps the capability type out of the serialized JSON.
	 */
	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType() {
		return CapabilityType.CHECK_CONNECTION;
	}

}

//  End of File
