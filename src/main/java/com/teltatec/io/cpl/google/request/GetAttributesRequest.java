/*
 * Asks for the attribute schema, reporting GET_ATTRIBUTES as its capability type, with an optional
 * baseUrl beside the connection fields.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

/**
 * <p>
 * Request for retrieving the attribute schema definition.
 * </p>
 */
public final class GetAttributesRequest extends Request {

	private static final long serialVersionUID = 3260622504614892846L;

	/**
	 * Neither constructor sets this; it stays null until setBaseUrl is called, and Jackson writes
	 * it as baseUrl through its getter.
	 */
	private String baseUrl;
	
	public GetAttributesRequest() {
		super(new ConnectionFields());
	}
	
	public GetAttributesRequest(final ConnectionFields connectionFields) {
		super(connectionFields);
	}
	
	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(final String baseUrl) {
		this.baseUrl = baseUrl;
	}

	@JsonIgnore
	@Override
	public CapabilityType getCapabilityType() {
		return CapabilityType.GET_ATTRIBUTES;
	}	
}
