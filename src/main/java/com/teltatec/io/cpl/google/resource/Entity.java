package com.teltatec.io.cpl.google.resource;

/**
 * This is a base abstract class for resources which are of type group or user.
 */
@SuppressWarnings("WeakerAccess")
public abstract class Entity extends Resource {
	private static final long serialVersionUID = 8823447792271712998L;

	/**
	 * Each subclass passes its own fixed type. The attributes and id are stored as given, without
	 * copies or checks.
	 */
	public Entity(ResourceType entityType, ResourceAttributes resourceAttributes, ResourceUniqueId id) {
		super(entityType, resourceAttributes, id);
	}
}

//  End of File
