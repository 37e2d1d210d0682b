package com.teltatec.io.cpl.google.resource;

import java.io.Serializable;

/**
 * A class to uniquely identify any resource.
 */
@SuppressWarnings("WeakerAccess")
public final class ResourceUniqueId implements Serializable {
	private static final long serialVersionUID = 8626654441223020291L;
	private final String id;

	/**
	 * Creates an empty resource unique id.
	 */
	public ResourceUniqueId() {
		// Uses the empty string rather than null, so getId never returns null for an id made here.
		this("");
	}

	/**
	 * Creates the resource unique id.
	 *
	 * @param id uniquely identifies a resource
	 */
	public ResourceUniqueId(String id) {
		this.id = id;
	}

	/**
	 * Returns the identifier of the resource.
	 *
	 * @return a {@code String}
	 */
	public String getId() {
		return id;
	}
}

//  End of File
