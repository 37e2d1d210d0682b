/*
 * Routes a Request to one handler method chosen by its capability type and turns any exception
 * raised on the way into a response carrying a ServiceException instead of letting it escape.
 * Subclasses override only the handlers for the capabilities they support. Each handler left as is
 * throws an UnsupportedOperationException naming the capability, which doWork catches and reports
 * like any other failure. Before calling a handler, doWork stores a blank response of the matching
 * type, so a failing capability is reported on the response type the caller expects. A failure
 * before any case is chosen is reported on an ErrorResponse. doWork is final, so subclasses cannot
 * remove this catch-and-report wrapper.
 */
package com.teltatec.io.cpl.google;

import com.teltatec.io.cpl.google.exception.ServiceException;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.request.CheckConnectionRequest;
import com.teltatec.io.cpl.google.request.CreateGroupsRequest;
import com.teltatec.io.cpl.google.request.CreateMembershipsRequest;
import com.teltatec.io.cpl.google.request.CreateUsersRequest;
import com.teltatec.io.cpl.google.request.DeleteGroupsRequest;
import com.teltatec.io.cpl.google.request.DeleteMembershipsRequest;
import com.teltatec.io.cpl.google.request.DeleteUsersRequest;
import com.teltatec.io.cpl.google.request.GetAllGroupsRequest;
import com.teltatec.io.cpl.google.request.GetAllMembershipsRequest;
import com.teltatec.io.cpl.google.request.GetAllUsersRequest;
import com.teltatec.io.cpl.google.request.GetAttributesRequest;
import com.teltatec.io.cpl.google.request.GetChangedGroupsRequest;
import com.teltatec.io.cpl.google.request.GetChangedMembershipsRequest;
import com.teltatec.io.cpl.google.request.GetChangedRequest;
import com.teltatec.io.cpl.google.request.GetChangedUsersRequest;
import com.teltatec.io.cpl.google.request.GetConnectionProfilesRequest;
import com.teltatec.io.cpl.google.request.GetGroupsRequest;
import com.teltatec.io.cpl.google.request.GetInfoRequest;
import com.teltatec.io.cpl.google.request.GetMembersOfGroupRequest;
import com.teltatec.io.cpl.google.request.GetMembershipsOfEntityRequest;
import com.teltatec.io.cpl.google.request.GetMembershipsRequest;
import com.teltatec.io.cpl.google.request.GetUsersRequest;
import com.teltatec.io.cpl.google.request.Request;
import com.teltatec.io.cpl.google.request.UpdateGroupsRequest;
import com.teltatec.io.cpl.google.request.UpdateMembershipsRequest;
import com.teltatec.io.cpl.google.request.UpdateUsersRequest;
import com.teltatec.io.cpl.google.response.CheckConnectionResponse;
import com.teltatec.io.cpl.google.response.CreateGroupsResponse;
import com.teltatec.io.cpl.google.response.CreateMembershipsResponse;
import com.teltatec.io.cpl.google.response.CreateUsersResponse;
import com.teltatec.io.cpl.google.response.DeleteGroupsResponse;
import com.teltatec.io.cpl.google.response.DeleteMembershipsResponse;
import com.teltatec.io.cpl.google.response.DeleteUsersResponse;
import com.teltatec.io.cpl.google.response.ErrorResponse;
import com.teltatec.io.cpl.google.response.GetAllGroupsResponse;
import com.teltatec.io.cpl.google.response.GetAllMembershipsResponse;
import com.teltatec.io.cpl.google.response.GetAllUsersResponse;
import com.teltatec.io.cpl.google.response.GetAttributesResponse;
import com.teltatec.io.cpl.google.response.GetChangedGroupsResponse;
import com.teltatec.io.cpl.google.response.GetChangedMembershipsResponse;
import com.teltatec.io.cpl.google.response.GetChangedResponse;
import com.teltatec.io.cpl.google.response.GetChangedUsersResponse;
import com.teltatec.io.cpl.google.response.GetConnectionProfilesResponse;
import com.teltatec.io.cpl.google.response.GetGroupsResponse;
import com.teltatec.io.cpl.google.response.GetInfoResponse;
import com.teltatec.io.cpl.google.response.GetMembersOfGroupResponse;
import com.teltatec.io.cpl.google.response.GetMembershipsOfEntityResponse;
import com.teltatec.io.cpl.google.response.GetMembershipsResponse;
import com.teltatec.io.cpl.google.response.GetUsersResponse;
import com.teltatec.io.cpl.google.response.Response;
import com.teltatec.io.cpl.google.response.UpdateGroupsResponse;
import com.teltatec.io.cpl.google.response.UpdateMembershipsResponse;
import com.teltatec.io.cpl.google.response.UpdateUsersResponse;

/**
 * Worker is an abstract class that can be extended in order to provide support for specific {@link
 * Request} objects. Worker provides a separate method for each {@link Request} type, named after
 * it.
 */
public abstract class Worker implements IWorker {

  /**
   * Never throws an Exception to its caller, because every Exception is caught below. A subclass
   * of Error is not caught and still propagates. On success the handler's own response is returned
   * unchanged; the blank response assigned in each case is used only on failure.
   */
  @Override
  public final Response doWork(Request request) {
    // Fallback response for failures that happen before a case assigns a typed response. This
    // covers a null request, an exception from getCapabilityType, a null capability type
    // (switching on a null enum throws NullPointerException) and the default branch.
    Response response = new ErrorResponse();
    try {
      // The capability type alone picks the case, not the runtime class of the request. A request
      // whose class does not match its type fails the cast below with ClassCastException, which is
      // reported on the typed response already assigned in that case.
      CapabilityType capabilityType = request.getCapabilityType();
      // In every case the response is assigned before the handler call, and that order matters. If
      // the assignment came after the call, a throwing handler would leave the ErrorResponse in
      // place and the caller would get the wrong response type.
      switch (capabilityType) {
        case CHECK_CONNECTION:
          // Example with checkConnection not overridden: response becomes a
          // CheckConnectionResponse, and the handler throws UnsupportedOperationException with
          // message "CHECK_CONNECTION is not supported". The catch then returns that
          // CheckConnectionResponse holding a ServiceException whose message is "Exception:
          // java.lang.UnsupportedOperationException, Message: CHECK_CONNECTION is not supported".
          response = new CheckConnectionResponse();
          return checkConnection((CheckConnectionRequest) request);
        case CREATE_USERS:
          response = new CreateUsersResponse();
          return createUsers((CreateUsersRequest) request);
        case CREATE_GROUPS:
          response = new CreateGroupsResponse();
          return createGroups((CreateGroupsRequest) request);
        case CREATE_MEMBERSHIPS:
          response = new CreateMembershipsResponse();
          return createMemberships((CreateMembershipsRequest) request);
        case DELETE_USERS:
          response = new DeleteUsersResponse();
          return deleteUsers((DeleteUsersRequest) request);
        case DELETE_GROUPS:
          response = new DeleteGroupsResponse();
          return deleteGroups((DeleteGroupsRequest) request);
        case DELETE_MEMBERSHIPS:
          response = new DeleteMembershipsResponse();
          return deleteMemberships((DeleteMembershipsRequest) request);
        case GET_USERS:
          response = new GetUsersResponse();
          // Each case builds its blank response with a no-argument constructor. A constructor that
          // threw would leave the previous response (the ErrorResponse) in place for the catch.
          return getUsers((GetUsersRequest) request);
        case GET_GROUPS:
          response = new GetGroupsResponse();
          return getGroups((GetGroupsRequest) request);
        case GET_MEMBERSHIPS:
          response = new GetMembershipsResponse();
          return getMemberships((GetMembershipsRequest) request);
        case UPDATE_USERS:
          response = new UpdateUsersResponse();
          return updateUsers((UpdateUsersRequest) request);
        case UPDATE_GROUPS:
          response = new UpdateGroupsResponse();
          return updateGroups((UpdateGroupsRequest) request);
        case UPDATE_MEMBERSHIPS:
          response = new UpdateMembershipsResponse();
          return updateMemberships((UpdateMembershipsRequest) request);
        case GET_INFO:
          response = new GetInfoResponse();
          return getInfo((GetInfoRequest) request);
        case GET_CONNECTION_PROFILES:
          response = new GetConnectionProfilesResponse();
          return getConnectionProfiles((GetConnectionProfilesRequest) request);
        case GET_ATTRIBUTES:
          response = new GetAttributesResponse();
          return getAttributes((GetAttributesRequest) request);
        case GET_ALL_USERS:
          response = new GetAllUsersResponse();
          return getAllUsers((GetAllUsersRequest) request);
        case GET_ALL_GROUPS:
          response = new GetAllGroupsResponse();
          return getAllGroups((GetAllGroupsRequest) request);
        case GET_ALL_MEMBERSHIPS:
          response = new GetAllMembershipsResponse();
          return getAllMemberships((GetAllMembershipsRequest) request);
        case GET_CHANGED_USERS:
          response = new GetChangedUsersResponse();
          return getChangedUsers((GetChangedUsersRequest) request);
        case GET_CHANGED_GROUPS:
          response = new GetChangedGroupsResponse();
          return getChangedGroups((GetChangedGroupsRequest) request);
        case GET_CHANGED_MEMBERSHIPS:
          response = new GetChangedMembershipsResponse();
          return getChangedMemberships((GetChangedMembershipsRequest) request);
        case GET_CHANGED:
          response = new GetChangedResponse();
          // GET_CHANGED has its own case and handler, separate from the three entity-specific
          // changed-data cases above it, so overriding those three does not handle it.
          return getChanged((GetChangedRequest) request);
        case GET_MEMBERS_OF_GROUP:
          response = new GetMembersOfGroupResponse();
          return getMembersOfGroup((GetMembersOfGroupRequest) request);
        case GET_MEMBERSHIPS_OF_ENTITY:
          response = new GetMembershipsOfEntityResponse();
          return getMembershipsOfEntity((GetMembershipsOfEntityRequest) request);
        // Reached only for capability types without a case above. No typed response has been
        // assigned, so the failure is reported on the ErrorResponse. The message wording here
        // differs from the one built by buildUnsupportedOperationException.
        default:
          throw new UnsupportedOperationException(
              "Capability not supported: " + capabilityType.name());
      }
    } catch (Exception ex) {
      // The text records only the exception's class name and message, not its stack trace or
      // cause. An exception with a null message yields "Message: null".
      ServiceException serviceException =
          new ServiceException("Exception: " + ex.getClass().getName() + ", Message: " + ex.getMessage());
      // Adds the exception to whichever response was assigned last, either the typed blank one
      // from the matched case or the initial ErrorResponse.
      response.addServiceException(serviceException);
      return response;
    }
  }

  /** Execute the {@link GetInfoRequest} request. */
  protected GetInfoResponse getInfo(GetInfoRequest request) {
    // Every default handler below has this same body: it throws instead of returning, and doWork
    // converts the throw into a ServiceException on the typed response. Overriding a handler is
    // the only way to make its capability succeed.
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link GetConnectionProfilesRequest} request. */
  protected GetConnectionProfilesResponse getConnectionProfiles(
      GetConnectionProfilesRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link GetAttributesRequest} request. */
  protected GetAttributesResponse getAttributes(GetAttributesRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link CheckConnectionRequest} request. */
  protected CheckConnectionResponse checkConnection(CheckConnectionRequest request) {
    // The message is built from the request's own capability type, so it names whatever type the
    // request reports.
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link GetMembershipsRequest} request. */
  protected GetMembershipsResponse getMemberships(GetMembershipsRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link GetUsersRequest} request. */
  protected GetUsersResponse getUsers(GetUsersRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link GetGroupsRequest} request. */
  protected GetGroupsResponse getGroups(GetGroupsRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link CreateUsersRequest} request. */
  protected CreateUsersResponse createUsers(CreateUsersRequest request) {
    // An override may also throw to signal failure. doWork then returns a fresh, empty
    // CreateUsersResponse holding the ServiceException, so any results built inside the override
    // before the throw are not returned.
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link CreateGroupsRequest} request. */
  protected CreateGroupsResponse createGroups(CreateGroupsRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link CreateMembershipsRequest} request. */
  protected CreateMembershipsResponse createMemberships(CreateMembershipsRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link UpdateUsersRequest} request. */
  protected UpdateUsersResponse updateUsers(UpdateUsersRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link UpdateGroupsRequest} request. */
  protected UpdateGroupsResponse updateGroups(UpdateGroupsRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link UpdateMembershipsRequest} request. */
  protected UpdateMembershipsResponse updateMemberships(UpdateMembershipsRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link DeleteUsersRequest} request. */
  protected DeleteUsersResponse deleteUsers(DeleteUsersRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link DeleteGroupsRequest} request. */
  protected DeleteGroupsResponse deleteGroups(DeleteGroupsRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link DeleteMembershipsRequest} request. */
  protected DeleteMembershipsResponse deleteMemberships(DeleteMembershipsRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link GetAllUsersRequest} request. */
  protected GetAllUsersResponse getAllUsers(GetAllUsersRequest request) {
    // Called only for GET_ALL_USERS. A subclass overriding getUsers does not thereby support
    // GET_ALL_USERS, because each capability type maps to exactly one handler.
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link GetChangedUsersRequest} request. */
  protected GetChangedUsersResponse getChangedUsers(GetChangedUsersRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link GetAllGroupsRequest} request. */
  protected GetAllGroupsResponse getAllGroups(GetAllGroupsRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link GetAllMembershipsRequest} request. */
  protected GetAllMembershipsResponse getAllMemberships(GetAllMembershipsRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link GetChangedGroupsRequest} request. */
  protected GetChangedGroupsResponse getChangedGroups(GetChangedGroupsRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link GetMembersOfGroupRequest} request. */
  protected GetMembersOfGroupResponse getMembersOfGroup(GetMembersOfGroupRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link GetMembershipsOfEntityRequest} request. */
  protected GetMembershipsOfEntityResponse getMembershipsOfEntity(
      GetMembershipsOfEntityRequest request) {
    // Reached through the GET_MEMBERSHIPS_OF_ENTITY case. A subclass that overrides
    // getMembersOfGroup still needs its own override here for that capability to succeed.
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link GetChangedMembershipsRequest} request. */
  protected GetChangedMembershipsResponse getChangedMemberships(
      GetChangedMembershipsRequest request) {
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }

  /** Execute the {@link GetChangedRequest} request. */
  protected GetChangedResponse getChanged(GetChangedRequest request) {
    // If an override returns null, doWork passes that null through to its caller, since only
    // thrown exceptions are turned into a response.
    throw buildUnsupportedOperationException(request.getCapabilityType().name());
  }


  /**
   * Builds but does not throw the exception, so each handler can write "throw" in front of the
   * call and the compiler accepts the handler without a return statement.
   */
  private UnsupportedOperationException buildUnsupportedOperationException(String capabilityName) {
    // The message is the capability name followed by " is not supported", which doWork then wraps
    // after "Message: " in the ServiceException text.
    return new UnsupportedOperationException(capabilityName + " is not supported");
  }
}
