package com.teltatec.io.cpl.google.resource;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * A basic representation of a resource. This also can utilized by child classes to customizable objects.
 */
@JsonTypeInfo(
		use = JsonTypeInfo.Id.NAME,
		include = JsonTypeInfo.As.PROPERTY,
		property = "type")
@JsonSubTypes({
		// These names match the ResourceType constant names. The "type" property in the JSON must
		// carry one of them to select the subclass when reading.
		@JsonSubTypes.Type(value = User.class, name = "USER"),
		@JsonSubTypes.Type(value = Group.class, name = "GROUP"),
		@JsonSubTypes.Type(value = Membership.class, name = "MEMBERSHIP")
})
public abstract class Resource implements Serializable {
	private static final long serialVersionUID = 2665582559628670917L;

	// Every field has a setter, so after construction the type need not match the concrete
	// subclass.
	private ResourceAttributes resourceAttributes;
	private ResourceUniqueId resourceUniqueId;
	private ResourceType resourceType;

	/**
	 * Creates a {@code Resource} with a set {@code ResourceType} and {@code ResourceUniqueId} with new
	 * {@code ResourceAttributes}.
	 *
	 * @param type the type of the resource
	 * @param id the way to identify the resource
	 */
	protected Resource(ResourceType type, ResourceUniqueId id) {
		resourceType = type;
		resourceUniqueId = id;
		resourceAttributes = new ResourceAttributes();
	}

	/**
	 * Create a {@code Resource} with a {@code ResourceType} of type user with a new {@code ResourceUniqueId} and
	 * {@code ResourceAttributes}.
	 */
	protected Resource() {
		// Defaults the type to USER, with an empty id and an empty attribute map.
		resourceAttributes = new ResourceAttributes();
		resourceUniqueId = new ResourceUniqueId();
		resourceType = ResourceType.USER;
	}

	/**
	 * The creation of a {@code Resource}. The abstract Resource is basically just a data structure to allow a resource
	 * to have dynamic attributes.
	 *
	 * @param resourceType An enum for the resource type, example is a user
	 * @param resourceAttributes {@code Map} of storing attribute name and their values(list)
	 * @param id the way to identify the resource
	 */
	protected Resource(ResourceType resourceType, ResourceAttributes resourceAttributes, ResourceUniqueId id) {
		// Stored as given, with no null checks. The attribute map is shared with the caller, so
		// the caller's later edits show up here.
		this.resourceAttributes = resourceAttributes;
		this.resourceUniqueId = id;
		this.resourceType = resourceType;
	}

	public ResourceAttributes getResourceAttributes() {
		return resourceAttributes;
	}

	public void setResourceAttributes(ResourceAttributes resourceAttributes) {
		this.resourceAttributes = resourceAttributes;
	}

	public ResourceUniqueId getResourceUniqueId() {
		return resourceUniqueId;
	}

	public void setResourceUniqueId(ResourceUniqueId resourceUniqueId) {
		this.resourceUniqueId = resourceUniqueId;
	}

	public ResourceType getResourceType() {
		return resourceType;
	}

	public void setResourceType(ResourceType resourceType) {
		this.resourceType = resourceType;
	}
}

//  End of File
