/*
 * Carries the attribute metadata of a get-attributes request and reports the GET_ATTRIBUTES
 * capability. The metadata can be replaced through its setter.
 */
package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.AttributeMetadata;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

@SuppressWarnings("WeakerAccess")
public final class GetAttributesResponse extends Response {
	private static final long serialVersionUID = 7054855868582810767L;

	private AttributeMetadata attributeMetadata;

	/**
	 * Starts with a new AttributeMetadata, so the getter gives a non-null value until the setter
	 * is passed null.
	 */
	public GetAttributesResponse() {
		setAttributeMetadata(new AttributeMetadata());
	}

	public AttributeMetadata getAttributeMetadata() {
		return attributeMetadata;
	}

	public void setAttributeMetadata(AttributeMetadata attributeMetadata) {
		this.attributeMetadata = attributeMetadata;
	}

	/**
	 * JsonIgnore keeps the capability type out of the serialized JSON.
	 */
	@Override
	@JsonIgnore
	public CapabilityType getCapabilityType() {
		return CapabilityType.GET_ATTRIBUTES;
	}

}

//  End of File
