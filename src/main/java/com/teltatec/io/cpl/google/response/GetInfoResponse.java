package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.metadata.ProvisionerInformation;

/**
 * Response object for a {@link com.teltatec.io.cpl.google.capability.request.GetInfoRequest} call.  This contains a {@link ProvisionerInformation} object.
 *
 * @see com.teltatec.io.cpl.google.capability.request.GetInfoRequest
 * @see ProvisionerInformation
 */
public final class GetInfoResponse extends Response
{
	/*
	 * ===================================================================
	 * Instance Attributes
	 * ===================================================================
	 */

	private static final long serialVersionUID = -8585040609160393873L;

	private ProvisionerInformation information;

	/**
	 * Default constructor.
	 */
	public GetInfoResponse()
	{
		// Starts with an empty ProvisionerInformation, so getInformation returns a value until
		// setInformation is given null.
		information = new ProvisionerInformation();
	}

	/**
	 * Gets the ProvisionerInformation.
	 *
	 * @return the ProvisionerInformation.
	 */
	public ProvisionerInformation getInformation()
	{
		return this.information;
	}

	/**
	 * Sets the ProvisionerInformation.
	 *
	 * @param information the ProvisionerInformation.
	 */
	public void setInformation(ProvisionerInformation information)
	{
		// Null is accepted and replaces the default object.
		this.information = information;
	}

	/*
	 * ===================================================================
	 * Response Overrides
	 * ===================================================================
	 */

	@JsonIgnore
	@Override
	public CapabilityType getCapabilityType()
	{
		// Jackson skips this because the class alone decides the capability type.
		return CapabilityType.GET_INFO;
	}
}
