/*
 * Request whose only data is a fresh ConnectionFields, identifying itself as the GET_INFO
 * capability.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

public final class GetInfoRequest extends Request
{
	private static final long serialVersionUID = 9012149752026479809L;

	public GetInfoRequest()
	{
		super(new ConnectionFields());
	}

	@JsonIgnore
	@Override
	public CapabilityType getCapabilityType()
	{
		return CapabilityType.GET_INFO;
	}

}
