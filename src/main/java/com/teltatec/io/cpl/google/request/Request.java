/*
 * Root of the request types. It holds the ConnectionFields every subclass passes up, plus a
 * mutable attempt counter, and it makes each subclass report a CapabilityType. For JSON, Jackson
 * writes a "type" property naming the concrete class and reads it back to choose the class from
 * the table below. These names are separate from getCapabilityType, which the listed subclasses
 * shown here mark @JsonIgnore, and some of them differ from it. Instances are also
 * Java-serializable.
 */
package com.teltatec.io.cpl.google.request;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

import java.io.Serializable;

/**
 * The "type" value decides which subclass Jackson builds when reading JSON into a Request. A
 * subclass missing from this list cannot be read back that way.
 */
@JsonTypeInfo(
	use = JsonTypeInfo.Id.NAME,
	include = JsonTypeInfo.As.PROPERTY,
	property = "type")
@JsonSubTypes(
{
	// Each entry pairs a concrete class with its JSON name. Renaming an entry breaks reading JSON
	// written under the old name.
	@JsonSubTypes.Type(value = CheckConnectionRequest.class, name = "CHECK_CONNECTION"),
	@JsonSubTypes.Type(value = CreateUsersRequest.class, name = "CREATE_USERS"),
	@JsonSubTypes.Type(value = CreateGroupsRequest.class, name = "CREATE_GROUPS"),
	@JsonSubTypes.Type(value = CreateMembershipsRequest.class, name = "CREATE_MEMBERSHIPS"),
	@JsonSubTypes.Type(value = DeleteUsersRequest.class, name = "DELETE_USERS"),
	@JsonSubTypes.Type(value = DeleteGroupsRequest.class, name = "DELETE_GROUPS"),
	@JsonSubTypes.Type(value = DeleteMembershipsRequest.class, name = "DELETE_MEMBERSHIPS"),
	@JsonSubTypes.Type(value = GetUsersRequest.class, name = "GET_USERS"),
	@JsonSubTypes.Type(value = GetGroupsRequest.class, name = "GET_GROUPS"),
	@JsonSubTypes.Type(value = GetMembershipsRequest.class, name = "GET_MEMBERSHIPS"),
	@JsonSubTypes.Type(value = UpdateUsersRequest.class, name = "UPDATE_USERS"),
	@JsonSubTypes.Type(value = UpdateGroupsRequest.class, name = "UPDATE_GROUPS"),
	@JsonSubTypes.Type(value = UpdateMembershipsRequest.class, name = "UPDATE_MEMBERSHIPS"),
	@JsonSubTypes.Type(value = GetInfoRequest.class, name = "GET_INFO"),
	@JsonSubTypes.Type(value = GetConnectionProfilesRequest.class, name = "GET_CONNECTION_PROFILES"),
	@JsonSubTypes.Type(value = GetAttributesRequest.class, name = "GET_ATTRIBUTES"),

	@JsonSubTypes.Type(value = GetAllUsersRequest.class, name = "GET_ALL_USERS"),
	@JsonSubTypes.Type(value = GetAllGroupsRequest.class, name = "GET_ALL_GROUPS"),
	@JsonSubTypes.Type(value = GetAllMembershipsRequest.class, name = "GET_ALL_MEMBERSHIPS"),

	@JsonSubTypes.Type(value = GetChangedUsersRequest.class, name = "GET_CHANGED_USERS"),
	@JsonSubTypes.Type(value = GetChangedGroupsRequest.class, name = "GET_CHANGED_GROUPS"),
	@JsonSubTypes.Type(value = GetChangedMembershipsRequest.class, name = "GET_CHANGED_MEMBERSHIPS"),

	@JsonSubTypes.Type(value = GetMembersOfGroupRequest.class, name = "GET_ALL_MEMBERS"),
	@JsonSubTypes.Type(value = GetMembershipsOfEntityRequest.class, name = "GET_ALL_MEMBER_OFS"),
	@JsonSubTypes.Type(value = GetChangedRequest.class, name = "GET_CHANGED")
})

public abstract class Request implements Serializable
{
	// Changing this value makes previously Java-serialized requests fail to deserialize.
	private static final long serialVersionUID = -198514887538908755L;
	// Set once from the subclass constructor and kept as given, with no copy or null check.
	private final ConnectionFields connectionFields;

	// Starts at 0, the int default, since no constructor sets it. It is the only field that can be
	// changed after construction.
	private int attemptNumber;

	protected Request(final ConnectionFields connectionFields)
	{
		this.connectionFields = connectionFields;
	}

	// Each subclass shown returns one fixed constant, whatever its data.
	public abstract CapabilityType getCapabilityType();

	public ConnectionFields getConnectionFields()
	{
		return connectionFields;
	}

	public int getAttemptNumber()
	{
		return attemptNumber;
	}

	// Accepts any int, including zero and negatives, with no range check.
	public void setAttemptNumber(int attemptNumber)
	{
		this.attemptNumber = attemptNumber;
	}
}
