package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

/**
 * Carries no resources, only a base URL that can still be changed after construction.
 */
public final class GetConnectionProfilesRequest extends Request
{
	private static final long serialVersionUID = 7061838253351636407L;
	/**
	 * Null until setBaseUrl is called.
	 */
	private String baseUrl;

	public GetConnectionProfilesRequest()
	{
		super(new ConnectionFields());
	}

	@JsonIgnore
	@Override
	public CapabilityType getCapabilityType()
	{
		return CapabilityType.GET_CONNECTION_PROFILES;
	}

	public String getBaseUrl()
	{
		return this.baseUrl;
	}

	/**
	 * @param baseUrl the base URL at which the connection profiles are to be found
	 */
	public void setBaseUrl(String baseUrl)
	{
		this.baseUrl = baseUrl;
	}

}
