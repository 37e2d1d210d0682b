package com.teltatec.io.cpl.google.resource;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This class represents a membership in Google. It is a wrapper that is an extension of {@code Resource}. To get and
 * set attributes on a resource see the {@code Resource} classes {@code getResourceAttributes} method. The class
 * allows this resource to be identified from other resources in the JSON body, like {@code User} or {@code Group}.
 */
@SuppressWarnings("WeakerAccess")
public final class Membership extends Resource {
	private static final long serialVersionUID = -4860130771909364006L;
	/**
	 * Group and member ids are final. A membership built without them keeps empty ids, not null,
	 * for its whole life.
	 */
	private final ResourceUniqueId memberId;
	private final ResourceUniqueId groupId;
	private final ResourceType memberType;

	/**
	 * Creates a membership with new {@code ResourceUniqueId}, new {@code ResourceAttributes}, and a {@code ResourceType}
	 * of {@code ResourceType.USER}.
	 */
	public Membership() {
		// Every id is empty and the member type defaults to USER.
		this(new ResourceAttributes(), new ResourceUniqueId(), new ResourceUniqueId(),
				new ResourceUniqueId(), ResourceType.USER);
	}

	/**
	 * Creates a membership with the passed in id, new {@code ResourceAttributes}, and empty group and member ids.
	 *
	 * @param id         uniquely identifies the membership
	 * @param memberType Type of resource the member is
	 */
	public Membership(ResourceUniqueId id, ResourceType memberType) {
		// Group and member ids are empty here and cannot be set later, since the fields are final.
		this(new ResourceAttributes(), id, new ResourceUniqueId(), new ResourceUniqueId(), memberType);
	}

	/**
	 * Creates a membership with new {@code ResourceUniqueId}, new {@code ResourceAttributes}, and with an active
	 * relationship between the member and group.
	 *
	 * @param groupId uniquely identifies the group
	 * @param memberId Uniquely identifies the member
	 * @param memberType Type of resource the member is
	 */
	public Membership(ResourceUniqueId groupId, ResourceUniqueId memberId, ResourceType memberType) {
		this(new ResourceAttributes(), new ResourceUniqueId(), groupId, memberId, memberType);
	}

	/**
	 * Creates a membership with new {@code ResourceUniqueId} and with an active relationship between the member and
	 * group.
	 *
	 * @param resourceAttributes attributes to represent the membership resource
	 * @param groupId uniquely identifies the group
	 * @param memberId uniquely identifies the member
	 * @param memberType type of resource the member is
	 */
	public Membership(ResourceAttributes resourceAttributes, ResourceUniqueId groupId, ResourceUniqueId memberId,
	                  ResourceType memberType) {
		this(resourceAttributes, new ResourceUniqueId(), groupId, memberId, memberType);
	}

	/**
	 * Creates a membership with new {@code ResourceAttributes} and with an active relationship between the member and
	 * group.
	 *
	 * @param id uniquely identifies the membership
	 * @param groupId uniquely identifies the group
	 * @param memberId uniquely identifies the member
	 * @param memberType type of resource the member is
	 */
	public Membership(ResourceUniqueId id, ResourceUniqueId groupId, ResourceUniqueId memberId,
	                  ResourceType memberType) {
		this(new ResourceAttributes(), id, groupId, memberId, memberType);
	}

	/**
	 * Creates a membership and with an active relationship between the member and group.
	 *
	 * @param resourceAttributes attributes to represent the membership resource
	 * @param id uniquely identifies the membership
	 * @param groupId uniquely identifies the group
	 * @param memberId uniquely identifies the member
	 * @param memberType type of resource the member is
	 */
	@JsonCreator
	public Membership(
			@JsonProperty("resourceAttributes") ResourceAttributes resourceAttributes,
			@JsonProperty("id") ResourceUniqueId id,
			@JsonProperty("groupId") ResourceUniqueId groupId,
			@JsonProperty("memberId") ResourceUniqueId memberId,
			@JsonProperty("memberType") ResourceType memberType) {

		// The resource type is always MEMBERSHIP. memberType is stored separately and describes
		// only the member side of the relationship.
		super(ResourceType.MEMBERSHIP, resourceAttributes, id);

		// No argument is checked. When Jackson reads JSON that lacks one of these properties, the
		// matching field is left null.
		this.memberId = memberId;
		this.groupId = groupId;
		this.memberType = memberType;
	}

	/**
	 * Returns the unique identifier of the member of this membership relationship.
	 *
	 * @return a {@code ResourceUniqueId}
	 */
	public ResourceUniqueId getMemberId() {
		return memberId;
	}

	/**
	 * Returns the unique identifier of the group of this membership relationship.
	 *
	 * @return a {@code ResourceUniqueId}
	 */
	public ResourceUniqueId getGroupId() {
		return groupId;
	}

	/**
	 * Returns the {@code ResourceType} for the member on a membership relationship. The possible values are of user type
	 * or group type.
	 *
	 * @return a {@code ResourceType}
	 */
	public ResourceType getMemberType() {
		return memberType;
	}
}

//  End of File
