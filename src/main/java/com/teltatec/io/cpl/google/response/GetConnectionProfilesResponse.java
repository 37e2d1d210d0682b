/*
 * Holds the connection profiles returned for a connection-profiles request in one settable field,
 * and names its capability type with a fixed value.
 */
package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.metadata.ConnectionProfiles;

/**
 * Response object for a {@link com.teltatec.io.cpl.google.capability.request.GetConnectionProfilesRequest}.
 *
 * @see com.teltatec.io.cpl.google.capability.request.GetConnectionProfilesRequest
 * @see ConnectionProfiles
 */
public final class GetConnectionProfilesResponse extends Response
{
	/*
	 * ===================================================================
	 * Instance Attributes
	 * ===================================================================
	 */

	private static final long serialVersionUID = 7765025940419075471L;

	/**
	 * No constructor sets this field, so it stays null until setConnectionProfiles is called;
	 * callers of the getter must allow for null.
	 */
	private ConnectionProfiles connectionProfiles;

	/**
	 * Gets the ConnectionProfiles.
	 *
	 * @return the ConnectionProfiles.
	 */
	public ConnectionProfiles getConnectionProfiles()
	{
		// Returns the stored reference itself, so changes a caller makes to it show in this
		// response.
		return this.connectionProfiles;
	}

	/**
	 * Sets the ConnectionProfiles.
	 *
	 * @param connectionProfiles the ConnectionProfiles.
	 */
	public void setConnectionProfiles(ConnectionProfiles connectionProfiles)
	{
		// Stores the given reference as is, null included, with no copy or check.
		this.connectionProfiles = connectionProfiles;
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
		// @JsonIgnore keeps this fixed value out of the JSON form.
		return CapabilityType.GET_CONNECTION_PROFILES;
	}
}
