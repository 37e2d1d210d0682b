/*
 * Runs user create, get, update, delete and the connection check. Each method wraps the user data
 * and connection fields in UserRequestParameters, gets the builder for one capability from the
 * factory, sends the built Request through the IWorker and casts the reply to the matching
 * response type. The first service exception is always thrown first; the user methods then throw
 * the first resource exception of the first user attempt. The get path maps the returned user into
 * SaasUserData and turns not-found into null. The protected worker and factory are shared with the
 * groups subclass.
 */
package com.teltatec.prov.saas.google;

import com.teltatec.io.cpl.google.IWorker;
import com.teltatec.io.cpl.google.exception.ResourceException;
import com.teltatec.io.cpl.google.exception.ResourceNotFoundException;
import com.teltatec.io.cpl.google.exception.ServiceException;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.io.cpl.google.request.Request;
import com.teltatec.io.cpl.google.resource.ResourceAttributes;
import com.teltatec.io.cpl.google.resource.ResourceUniqueId;
import com.teltatec.io.cpl.google.resource.User;
import com.teltatec.io.cpl.google.response.CheckConnectionResponse;
import com.teltatec.io.cpl.google.response.CreateUsersResponse;
import com.teltatec.io.cpl.google.response.DeleteUsersResponse;
import com.teltatec.io.cpl.google.response.GetUsersResponse;
import com.teltatec.io.cpl.google.response.UpdateUsersResponse;
import com.teltatec.io.cpl.google.response.UserAttempt;
import com.teltatec.prov.saas.google.request.RequestBuilderFactory;
import com.teltatec.prov.saas.google.request.RequestParameters;
import com.teltatec.prov.saas.google.request.UserRequestParameters;
import com.teltatec.provisioner.sdk.SaasUserData;

public class CPLv3PluginWorker implements PluginWorker {

  /**
   * Sends every built request and returns the matching Response; the subclass uses it too.
   */
  protected final IWorker worker;
  protected final RequestBuilderFactory requestBuilderFactory;

  /**
   * Constructor for CPLv3 implementation of the Google plugin worker.
   *
   * @param worker the interface that does work
   * @param requestBuilderFactory the builder factory
   */
  public CPLv3PluginWorker(IWorker worker, RequestBuilderFactory requestBuilderFactory) {
    this.worker = worker;
    this.requestBuilderFactory = requestBuilderFactory;
  }

  @Override
  public String executeCreateUser(final SaasUserData userData, final ConnectionFields connectionFields) 
          throws ServiceException, ResourceException {
    RequestParameters reqParams = new UserRequestParameters(connectionFields, userData);
    Request request = requestBuilderFactory
        .make(CapabilityType.CREATE_USERS).build(reqParams);
    // The cast assumes the worker answers CREATE_USERS with a CreateUsersResponse; otherwise
    // ClassCastException is thrown.
    CreateUsersResponse response = (CreateUsersResponse) worker.doWork(request);

    // Service-level failures win over per-user results.
    if (response.hasServiceExceptions()) {
      throw response.getServiceExceptions().get(0);
    }

    // Only the first attempt is read, matching the single user in the request.
    UserAttempt attempt = response.getUserAttempts().get(0);

    if (attempt.getResourceExceptions().size() > 0) {
      throw attempt.getResourceExceptions().get(0);
    }

    User createdUser = attempt.getUser();

    // Returns the id the service assigned to the new user.
    return createdUser.getResourceUniqueId().getId();
  }

  @Override
  public SaasUserData executeGetUser(final SaasUserData saasUserData, final ConnectionFields connectionFields)
      throws ServiceException, ResourceException {
    RequestParameters reqParams = new UserRequestParameters(connectionFields, saasUserData);
    Request request = requestBuilderFactory
        .make(CapabilityType.GET_USERS).build(reqParams);
    GetUsersResponse response = (GetUsersResponse) worker.doWork(request);

    if (response.hasServiceExceptions()) {
      throw response.getServiceExceptions().get(0);
    }

    UserAttempt attempt = response.getUserAttempts().get(0);

    if (attempt.getResourceExceptions().size() > 0) {
      ResourceException e = attempt.getResourceExceptions().get(0);
      // A missing user yields null rather than an exception; any other resource failure is thrown.
      if (e instanceof ResourceNotFoundException) {
        return null;
      } else {
        throw e;
      }
    }

    User createdUser = attempt.getUser();

    return convertCplUser(createdUser);
  }

  @Override
  public String executeUpdateUser(final SaasUserData newUserData, final ConnectionFields connectionFields)
      throws ServiceException, ResourceException {
    RequestParameters reqParams = new UserRequestParameters(connectionFields, newUserData);
    Request request = requestBuilderFactory
        .make(CapabilityType.UPDATE_USERS).build(reqParams);
    UpdateUsersResponse response = (UpdateUsersResponse) worker.doWork(request);

    if (response.hasServiceExceptions()) {
      throw response.getServiceExceptions().get(0);
    }

    UserAttempt attempt = response.getUserAttempts().get(0);

    if (attempt.getResourceExceptions().size() > 0) {
      throw attempt.getResourceExceptions().get(0);
    }

    User updatedUser = attempt.getUser();

    // Returns the id of the user the update answered with.
    return updatedUser.getResourceUniqueId().getId();
  }

  @Override
  public void executeDeleteUser(final SaasUserData userData, final ConnectionFields connectionFields)
      throws ServiceException, ResourceException {
    RequestParameters reqParams = new UserRequestParameters(connectionFields, userData);
    Request request = requestBuilderFactory
        .make(CapabilityType.DELETE_USERS).build(reqParams);
    DeleteUsersResponse response = (DeleteUsersResponse) worker.doWork(request);

    if (response.hasServiceExceptions()) {
      throw response.getServiceExceptions().get(0);
    }

    // Delete reads the first attempt too, so a resource failure such as a missing user is thrown
    // rather than ignored.
    UserAttempt attempt = response.getUserAttempts().get(0);

    if (attempt.getResourceExceptions().size() > 0) {
      throw attempt.getResourceExceptions().get(0);
    }
  }

  @Override
  public void executeCheckConnection(ConnectionFields connectionFields) throws ServiceException {
    // Built with null user data; the outcome is judged only by service exceptions.
    RequestParameters reqParams = new UserRequestParameters(connectionFields, null);
    Request request = requestBuilderFactory
        .make(CapabilityType.CHECK_CONNECTION).build(reqParams);
    CheckConnectionResponse response = (CheckConnectionResponse) worker.doWork(request);
    if (response.hasServiceExceptions()) {
      throw response.getServiceExceptions().get(0);
    }
  }
  
  
  
  private SaasUserData convertCplUser(User user) {
    
    // Copies the id from the user's unique id, then each attribute key with all of its values.
    ResourceUniqueId id = user.getResourceUniqueId();
    SaasUserData saasUser = new SaasUserData(id.getId());
    ResourceAttributes resourceAttributes = user.getResourceAttributes();
    for (String key : resourceAttributes.keySet()) {
      // getAll carries every value for the key, so multi-valued attributes keep all of their
      // entries.
      saasUser.addAttribute(key, resourceAttributes.getAll(key));
    }
    
    return saasUser;  
  }
}
