/*
 * Adds group create, get, update and delete on top of the user operations it inherits. Each method
 * wraps the group data and connection fields in GroupRequestParameters, asks the group builder
 * factory for the builder of one capability, sends the built Request through the shared IWorker
 * and casts the reply to the matching response type. The first service exception is thrown before
 * any attempt is read; then the first resource exception of the first group attempt is thrown.
 * Reads turn a not-found result into null and map the group into SaasGroupData, using the
 * group-name attribute, which defaults to "name".
 */
package com.teltatec.prov.saas.google;

import com.teltatec.io.cpl.google.IWorker;
import com.teltatec.io.cpl.google.exception.ResourceException;
import com.teltatec.io.cpl.google.exception.ResourceNotFoundException;
import com.teltatec.io.cpl.google.exception.ServiceException;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.io.cpl.google.request.Request;
import com.teltatec.io.cpl.google.resource.Group;
import com.teltatec.io.cpl.google.resource.Values;
import com.teltatec.io.cpl.google.response.CreateGroupsResponse;
import com.teltatec.io.cpl.google.response.DeleteGroupsResponse;
import com.teltatec.io.cpl.google.response.GetGroupsResponse;
import com.teltatec.io.cpl.google.response.GroupAttempt;
import com.teltatec.io.cpl.google.response.UpdateGroupsResponse;
import com.teltatec.prov.saas.google.request.RequestBuilder;
import com.teltatec.prov.saas.google.request.RequestBuilderFactory;
import com.teltatec.prov.saas.google.request.RequestParameters;
import com.teltatec.prov.saas.google.request.groups.GroupRequestBuilderFactory;
import com.teltatec.prov.saas.google.request.groups.GroupRequestParameters;
import com.teltatec.provisioner.sdk.SaasGroupData;

public class CPLv3GroupsPluginWorker extends CPLv3PluginWorker implements GroupsPluginWorker {
  /**
   * References the same factory object passed to the superclass, kept here under its group type so
   * the group capabilities can be built from it.
   */
  protected final GroupRequestBuilderFactory groupRequestBuilderFactory;
  /**
   * Left null by the two-argument constructor; getGroupNameAttributeName then falls back to
   * "name".
   */
  protected String groupNameAttributeName;
  
  public CPLv3GroupsPluginWorker(IWorker worker, GroupRequestBuilderFactory requestBuilderFactory) {
    super(worker, (RequestBuilderFactory) requestBuilderFactory);
    this.groupRequestBuilderFactory = requestBuilderFactory;
  }

  /**
   * Constructor for CPLv3 implementation of the Google plugin worker.
   *
   * @param worker the interface that does work
   * @param requestBuilderFactory the builder factory
   * @param groupNameAttributeName the attribute name holding the group name
   */
  public CPLv3GroupsPluginWorker(IWorker worker, GroupRequestBuilderFactory requestBuilderFactory, 
                                String groupNameAttributeName) {
    super(worker, (RequestBuilderFactory) requestBuilderFactory);
    this.groupRequestBuilderFactory = requestBuilderFactory;
    this.groupNameAttributeName = groupNameAttributeName;
  }
  
  @Override
  public String executeCreateGroup(final SaasGroupData groupData, final ConnectionFields connectionFields) 
      throws ServiceException, ResourceException {
    RequestParameters reqParams = new GroupRequestParameters(connectionFields, groupData);
    Request request = groupRequestBuilderFactory
        .make(CapabilityType.CREATE_GROUPS).build(reqParams);
    // The cast holds only if the worker answers CREATE_GROUPS with a CreateGroupsResponse; any
    // other type throws ClassCastException.
    CreateGroupsResponse response = (CreateGroupsResponse) worker.doWork(request);

    // A service-level failure is thrown before any group attempt is inspected.
    if (response.hasServiceExceptions()) {
      throw response.getServiceExceptions().get(0);
    }

    // The request carries one group, so only the first attempt is read.
    GroupAttempt attempt = response.getGroupAttempts().get(0);

    if (attempt.getResourceExceptions().size() > 0) {
      throw attempt.getResourceExceptions().get(0);
    }

    Group createdGroup = attempt.getGroup();

    // Returns the id the service assigned, taken from the group's unique id.
    return createdGroup.getResourceUniqueId().getId();
  }

  @Override
  public SaasGroupData executeGetGroup(SaasGroupData groupData, ConnectionFields connectionFields)
      throws ServiceException, ResourceException {
    RequestParameters reqParams = new GroupRequestParameters(connectionFields, groupData);
    RequestBuilder requestBuilder = groupRequestBuilderFactory.make(CapabilityType.GET_GROUPS);
    Request request = requestBuilder.build(reqParams);
    GetGroupsResponse response = (GetGroupsResponse) worker.doWork(request);

    if (response.hasServiceExceptions()) {
      throw response.getServiceExceptions().get(0);
    }

    GroupAttempt attempt = response.getGroupAttempts().get(0);

    if (attempt.getResourceExceptions().size() > 0) {
      ResourceException e = attempt.getResourceExceptions().get(0);
      // Not-found becomes null so callers can treat a missing group as absent; any other resource
      // exception is thrown.
      if (e instanceof ResourceNotFoundException) {
        return null;
      } else {
        throw e;
      }
    }

    Group createdGroup = attempt.getGroup();

    // Maps the service group into SaasGroupData with its id and name.
    return convertCplGroup(createdGroup);
  }

  @Override
  public String executeUpdateGroup(final SaasGroupData groupData, final ConnectionFields connectionFields)
      throws ServiceException, ResourceException {
    RequestParameters reqParams = new GroupRequestParameters(connectionFields, groupData);
    Request request = groupRequestBuilderFactory
      .make(CapabilityType.UPDATE_GROUPS).build(reqParams);

    UpdateGroupsResponse response = (UpdateGroupsResponse) worker.doWork(request);

    if (response.hasServiceExceptions()) {
      throw response.getServiceExceptions().get(0);
    }

    GroupAttempt attempt = response.getGroupAttempts().get(0);

    if (attempt.getResourceExceptions().size() > 0) {
      throw attempt.getResourceExceptions().get(0);
    }

    Group updatedGroup = attempt.getGroup();

    // Returns the id of the group the update answered with.
    return updatedGroup.getResourceUniqueId().getId();
  }

  @Override
  public void executeDeleteGroup(SaasGroupData groupData, ConnectionFields connectionFields)
      throws ServiceException {
    RequestParameters reqParams = new GroupRequestParameters(connectionFields, groupData);

    Request request = groupRequestBuilderFactory
      .make(CapabilityType.DELETE_GROUPS).build(reqParams);
    DeleteGroupsResponse response = (DeleteGroupsResponse) worker.doWork(request);

    // Only service exceptions are checked here; no group attempt is read.
    if (response.hasServiceExceptions()) {
      throw response.getServiceExceptions().get(0);
    }
  }

  private SaasGroupData convertCplGroup(Group group) {
    if (group == null) {
      return null;
    }
    
    String saasGuid = null;
    String groupName = null; 

    // A group without a unique id keeps a null id.
    if (group.getResourceUniqueId() != null) {
      saasGuid = group.getResourceUniqueId().getId();
    }
    // Keys match the group-name attribute ignoring case, and the loop stops at the first match:
    // with attributes {"Name": ["Sales", "Ops"]} and the default "name", the name becomes "Sales".
    // With no match or an empty value list the name stays null.
    for (String key : group.getResourceAttributes().keySet()) {
      if (key.equalsIgnoreCase(getGroupNameAttributeName())) {
        Values values = group.getResourceAttributes().get(key);
        if (values.size() > 0) {
          groupName = values.get(0);
        }
        break;
      }
    }
    return new SaasGroupData(saasGuid, groupName);
  }
  
  /**
   * Gives the configured attribute name, or "name" when none was configured.
   */
  protected String getGroupNameAttributeName() {
    if (groupNameAttributeName == null) {
      return "name";
    }
    
    return groupNameAttributeName;
  }
}
