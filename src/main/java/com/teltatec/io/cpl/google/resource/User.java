package com.teltatec.io.cpl.google.resource;

/**
 * This class represents a User in Google. It is a wrapper that is an extension of {@code Resource} and a base
 * abstract class called {@code Entity}. To get and set attributes on a resource see the {@code Resource} classes
 * {@code getResourceAttributes} method. The class allows this resource to be identified from other resources in the
 * JSON body, like {@code Group} or {@code Membership}.
 */
@SuppressWarnings("unused")
public final class User extends Entity {
	private static final long serialVersionUID = 1908207329609506559L;

	/**
	 * Creates a user with a new {@code ResourceUniqueId} and {@code ResourceAttributes}.
	 */
	public User() {
		// Chains through the id constructor, so the user gets an empty id and a fresh, empty
		// attribute map.
		this(new ResourceUniqueId());
	}

	/**
	 * Creates a user with a passed in {@code ResourceUniqueId}.
	 *
	 * @param id uniquely identify the user resource
	 */
	public User(ResourceUniqueId id) {
		this(new ResourceAttributes(), id);
	}

	/**
	 * Creates a user with a passed in {@code ResourceAttributes}.
	 *
	 * @param resourceAttributes contains the user attributes values and names
	 */
	public User(ResourceAttributes resourceAttributes) {
		this(resourceAttributes, new ResourceUniqueId());
	}

	/**
	 * Creates a user with a passed in {@code ResourceAttributes} and {@code ResourceUniqueId}.
	 *
	 * @param resourceAttributes contains the user attributes values and names
	 * @param id uniquely identify the user resource
	 */
	public User(ResourceAttributes resourceAttributes, ResourceUniqueId id) {
		// The type is always USER here, which matches the USER subtype name that Resource uses for
		// JSON type info.
		super(ResourceType.USER, resourceAttributes, id);
	}
}

//  End of File
