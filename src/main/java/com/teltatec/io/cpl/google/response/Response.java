/*
 * Abstract base for every response the connector returns; Jackson reads and writes the concrete
 * subclass through a "type" property, so JSON carrying "type":"UPDATE_USERS" is read back as an
 * UpdateUsersResponse. Each instance owns one ServiceExceptions list and one ConnectionFields
 * holder, both created with the object and only changed in place by the add methods. Subclasses
 * supply the capability they answer. Callers check hasServiceExceptions or isRetryable after a
 * request to decide whether the call failed at service level and whether to try again.
 */
package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.teltatec.io.cpl.google.exception.ServiceException;
import com.teltatec.io.cpl.google.exception.ServiceExceptions;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.request.ConnectionFields;

import java.io.Serializable;
import java.util.List;

/**
 * The type id is written as an ordinary property named "type" beside the other fields; the names
 * listed below map each id to its subclass, and an id not listed cannot be read back.
 */
@JsonTypeInfo(
  use = JsonTypeInfo.Id.NAME,
  include = JsonTypeInfo.As.PROPERTY,
  property = "type")
@JsonSubTypes({
  @JsonSubTypes.Type(value = GetUsersResponse.class, name = "GET_USERS"),
  @JsonSubTypes.Type(value = GetGroupsResponse.class, name = "GET_GROUPS"),
  @JsonSubTypes.Type(
    value = GetMembershipsResponse.class,
    name = "GET_MEMBERSHIPS"),
  @JsonSubTypes.Type(value = CreateUsersResponse.class, name = "CREATE_USERS"),
  @JsonSubTypes.Type(
    value = CreateGroupsResponse.class,
    name = "CREATE_GROUPS"),
  @JsonSubTypes.Type(
    value = CreateMembershipsResponse.class,
    name = "CREATE_MEMBERSHIPS"),
  @JsonSubTypes.Type(value = UpdateUsersResponse.class, name = "UPDATE_USERS"),
  @JsonSubTypes.Type(
    value = UpdateGroupsResponse.class,
    name = "UPDATE_GROUPS"),
  @JsonSubTypes.Type(
    value = UpdateMembershipsResponse.class,
    name = "UPDATE_MEMBERSHIPS"),
  @JsonSubTypes.Type(value = DeleteUsersResponse.class, name = "DELETE_USERS"),
  @JsonSubTypes.Type(
    value = DeleteGroupsResponse.class,
    name = "DELETE_GROUPS"),
  @JsonSubTypes.Type(
    value = DeleteMembershipsResponse.class,
    name = "DELETE_MEMBERSHIPS"),
  @JsonSubTypes.Type(value = GetAllUsersResponse.class, name = "GET_ALL_USERS"),
  @JsonSubTypes
    .Type(value = GetAllGroupsResponse.class, name = "GET_ALL_GROUPS"),
  @JsonSubTypes.Type(
    value = GetAllMembershipsResponse.class,
    name = "GET_ALL_MEMBERSHIPS"),
  @JsonSubTypes.Type(value = GetInfoResponse.class, name = "GET_INFO"),
  @JsonSubTypes.Type(
    value = GetConnectionProfilesResponse.class,
    name = "GET_CONNECTION_PROFILES"),
  @JsonSubTypes.Type(
    value = GetAttributesResponse.class,
    name = "GET_ATTRIBUTES"),
  @JsonSubTypes.Type(
    value = GetMembersOfGroupResponse.class,
    name = "GET_ALL_MEMBERS"),
  @JsonSubTypes.Type(
    value = GetMembershipsOfEntityResponse.class,
    name = "GET_ALL_MEMBER_OFS"),
  @JsonSubTypes.Type(value = GetChangedResponse.class, name = "GET_CHANGED"),
  @JsonSubTypes.Type(
    value = GetChangedUsersResponse.class,
    name = "GET_CHANGED_USERS"),
  @JsonSubTypes.Type(
    value = GetChangedGroupsResponse.class,
    name = "GET_CHANGED_GROUPS"),
  @JsonSubTypes.Type(
    value = GetChangedMembershipsResponse.class,
    name = "GET_CHANGED_MEMBERSHIPS"),
  @JsonSubTypes.Type(
    value = CheckConnectionResponse.class,
    name = "CHECK_CONNECTION")
})
public abstract class Response implements Serializable {
  private static final long serialVersionUID = 8695367633116237704L;

  // Final and created per instance, so the add methods never meet a null list; the getter hands
  // out this same list, so changes made through it show here.
  private final ServiceExceptions exceptions = new ServiceExceptions();

  // Same ownership as the exceptions list: one holder per response, filled through the two add
  // methods below.
  private final ConnectionFields connectionFields = new ConnectionFields();

  protected Response() {
  }

  // Each subclass shown returns a fixed constant and marks it JsonIgnore, so the capability is not
  // written as a field; the "type" id carries that information instead.
  public abstract CapabilityType getCapabilityType();

  public ConnectionFields getConnectionFields() {
    return connectionFields;
  }

  // Merges the given fields into the held holder rather than replacing it, so earlier entries stay
  // unless the given fields hold the same key.
  public void addConnectionFields(final ConnectionFields connectionFields) {
    this.connectionFields.putAll(connectionFields);
  }

  // Returns whatever the held fields' put returns for this key.
  public String addConnectionField(final String key, final String value) {
    return connectionFields.put(key, value);
  }

  public void addServiceException(final ServiceException e) {
    exceptions.add(e);
  }

  public void addServiceExceptions(final List<ServiceException> serviceExceptions) {
    exceptions.addAll(serviceExceptions);
  }
  
  public ServiceExceptions getServiceExceptions() {
    return exceptions;
  }
  
  public boolean hasServiceExceptions() {
    return exceptions != null && !exceptions.isEmpty();
  }
  
  // JsonIgnore keeps this derived flag out of the serialized form.
  @JsonIgnore
  public boolean isRetryable() {
    // No exceptions means nothing failed, so there is nothing to retry.
    if (exceptions.isEmpty()) {
      return false;
    }
    // Only the first exception decides: with [retryable, not retryable] the result is true, and
    // with the order swapped it is false.
    return exceptions.get(0).isRetryable();
  }
}
