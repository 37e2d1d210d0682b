package com.teltatec.io.cpl.google.resource;

/**
 * This class represents a group in Google. It is a wrapper that is an extension of {@code Resource} and a base
 * abstract class called {@code Entity}. To get and set attributes on a resource see the {@code Resource} classes
 * {@code getResourceAttributes} method. The class allows this resource to be identified from other resources in the
 * JSON body, like {@code User} or {@code Membership}.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class Group extends Entity {
	private static final long serialVersionUID = 7869516441024739502L;

	/**
	 * Creates a group with a new {@code ResourceUniqueId} and new {@code ResourceAttributes}.
	 */
	public Group() {
		// Chains through the id constructor, so the group gets an empty id and a fresh, empty
		// attribute map.
		this(new ResourceUniqueId());
	}

	/**
	 * Creates a group with a passed in {@code ResourceUniqueId}.
	 *
	 * @param id uniquely identify the group
	 */
	public Group(ResourceUniqueId id) {
		this(new ResourceAttributes(), id);
	}

	/**
	 * Creates a group with a passed in {@code ResourceAttributes}.
	 *
	 * @param resourceAttributes contains the group attributes values and names
	 */
	public Group(ResourceAttributes resourceAttributes) {
		this(resourceAttributes, new ResourceUniqueId());
	}

	@SuppressWarnings("WeakerAccess")
	public Group(ResourceAttributes resourceAttributes, ResourceUniqueId id) {
		// The type is always GROUP here, which matches the GROUP subtype name that Resource uses
		// for JSON type info.
		super(ResourceType.GROUP, resourceAttributes, id);
	}

}

//  End of File
