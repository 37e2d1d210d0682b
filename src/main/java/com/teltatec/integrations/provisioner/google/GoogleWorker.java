/*
 * Translates provisioning requests into calls on a SaasUserGroupApi and wraps each outcome in the
 * matching response object. The info, connection-profile and attribute requests return whatever
 * the builders produce and make no SaaS call. Each single-resource user, group or membership
 * operation takes the first item of the request, adds exactly one attempt to the response, and
 * then calls the wrapper. A ServiceException is recorded on the response as a whole and ends the
 * method, while a ResourceException is recorded on that attempt. User and group reads first look
 * up by unique id and can fall back to a lookup keyed by an email attribute, ending in a not-found
 * error when both fail.
 */
package com.teltatec.integrations.provisioner.google;

import com.teltatec.integrations.provisioner.metadata.attribute.google.AttributeBuilder;
import com.teltatec.integrations.provisioner.metadata.attribute.google.ConnectionProfilesBuilder;
import com.teltatec.integrations.provisioner.metadata.attribute.google.GoogleConnectionProfileBuilder;
import com.teltatec.integrations.provisioner.metadata.attribute.google.GoogleGroupAttributeBuilder;
import com.teltatec.integrations.provisioner.metadata.attribute.google.GoogleMembershipAttributeBuilder;
import com.teltatec.integrations.provisioner.metadata.attribute.google.GoogleUserAttributeBuilder;
import com.teltatec.integrations.provisioner.metadata.capability.google.CapabilityBuilder;
import com.teltatec.integrations.provisioner.metadata.capability.google.GoogleCapabilityBuilder;
import com.teltatec.integrations.provisioner.metadata.enhancement.google.EnhancementBuilder;
import com.teltatec.integrations.provisioner.metadata.enhancement.google.GoogleEnhancementBuilder;
import com.teltatec.integrations.provisioner.metadata.google.AttributeMetadataBuilder;
import com.teltatec.integrations.provisioner.metadata.google.GoogleAttributeMetadataBuilder;
import com.teltatec.integrations.provisioner.metadata.google.GoogleProvisionerInformationBuilder;
import com.teltatec.integrations.provisioner.metadata.google.ProvisionerInformationBuilder;
import com.teltatec.io.cpl.google.Worker;
import com.teltatec.io.cpl.google.exception.ResourceException;
import com.teltatec.io.cpl.google.exception.ResourceNotFoundException;
import com.teltatec.io.cpl.google.exception.ServiceException;
import com.teltatec.io.cpl.google.metadata.AttributeMetadata;
import com.teltatec.io.cpl.google.metadata.ConnectionProfiles;
import com.teltatec.io.cpl.google.metadata.ProvisionerInformation;
import com.teltatec.io.cpl.google.request.CheckConnectionRequest;
import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.io.cpl.google.request.CreateGroupsRequest;
import com.teltatec.io.cpl.google.request.CreateMembershipsRequest;
import com.teltatec.io.cpl.google.request.CreateUsersRequest;
import com.teltatec.io.cpl.google.request.DeleteGroupsRequest;
import com.teltatec.io.cpl.google.request.DeleteMembershipsRequest;
import com.teltatec.io.cpl.google.request.DeleteUsersRequest;
import com.teltatec.io.cpl.google.request.GetAllGroupsRequest;
import com.teltatec.io.cpl.google.request.GetAllUsersRequest;
import com.teltatec.io.cpl.google.request.GetAttributesRequest;
import com.teltatec.io.cpl.google.request.GetConnectionProfilesRequest;
import com.teltatec.io.cpl.google.request.GetGroupsRequest;
import com.teltatec.io.cpl.google.request.GetInfoRequest;
import com.teltatec.io.cpl.google.request.GetMembersOfGroupRequest;
import com.teltatec.io.cpl.google.request.GetMembershipsRequest;
import com.teltatec.io.cpl.google.request.GetUsersRequest;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.request.UpdateGroupsRequest;
import com.teltatec.io.cpl.google.request.UpdateUsersRequest;
import com.teltatec.io.cpl.google.resource.Group;
import com.teltatec.io.cpl.google.resource.Groups;
import com.teltatec.io.cpl.google.resource.Membership;
import com.teltatec.io.cpl.google.resource.Memberships;
import com.teltatec.io.cpl.google.resource.ResourceAttributes;
import com.teltatec.io.cpl.google.resource.ResourceUniqueId;
import com.teltatec.io.cpl.google.resource.User;
import com.teltatec.io.cpl.google.resource.Users;
import com.teltatec.io.cpl.google.response.CheckConnectionResponse;
import com.teltatec.io.cpl.google.response.CreateGroupsResponse;
import com.teltatec.io.cpl.google.response.CreateMembershipsResponse;
import com.teltatec.io.cpl.google.response.CreateUsersResponse;
import com.teltatec.io.cpl.google.response.DeleteGroupsResponse;
import com.teltatec.io.cpl.google.response.DeleteMembershipsResponse;
import com.teltatec.io.cpl.google.response.DeleteUsersResponse;
import com.teltatec.io.cpl.google.response.GetAllGroupsResponse;
import com.teltatec.io.cpl.google.response.GetAllUsersResponse;
import com.teltatec.io.cpl.google.response.GetAttributesResponse;
import com.teltatec.io.cpl.google.response.GetConnectionProfilesResponse;
import com.teltatec.io.cpl.google.response.GetGroupsResponse;
import com.teltatec.io.cpl.google.response.GetInfoResponse;
import com.teltatec.io.cpl.google.response.GetMembersOfGroupResponse;
import com.teltatec.io.cpl.google.response.GetMembershipsResponse;
import com.teltatec.io.cpl.google.response.GetUsersResponse;
import com.teltatec.io.cpl.google.response.GroupAttempt;
import com.teltatec.io.cpl.google.response.MembershipAttempt;
import com.teltatec.io.cpl.google.response.UpdateGroupsResponse;
import com.teltatec.io.cpl.google.response.UpdateUsersResponse;
import com.teltatec.io.cpl.google.response.UserAttempt;
import com.teltatec.provisioner.ProvisioningMessage;
import com.teltatec.saas.definition.google.SaasGroup;
import com.teltatec.saas.definition.google.SaasMembership;
import com.teltatec.saas.definition.google.SaasUser;
import com.teltatec.saas.definition.google.SaasUserGroupApi;
import com.teltatec.shaded.google.common.adptlogger.AdptLogger;
import com.teltatec.shaded.google.common.adptlogger.Event;
import com.teltatec.shaded.google.common.adptlogger.LoggerConfiguration;

/**
 * Every request method follows the same pattern of a debug log line, a wrapper call, and response
 * assembly, so a new operation should route its failures the same way: service failures go on the
 * response and resource failures go on the attempt.
 */
public class GoogleWorker extends Worker {

    /**
     * The three builders and the wrapper are set once by a constructor and are not reassigned
     * afterwards, so each request uses the same instances.
     */
    private ProvisionerInformationBuilder provisionerInformationBuilder;
    private ConnectionProfilesBuilder connectionProfilesBuilder;
    private AttributeMetadataBuilder attributeMetadataBuilder;
    /**
     * Every operation that touches the target system goes through this wrapper, including the
     * connection check, reads, writes and paging.
     */
    private SaasUserGroupApi saasWrapper;
    /**
     * The logger configuration is built with the "SGOG" label before either constructor body runs,
     * so both constructors get the same logger setup.
     */
    private LoggerConfiguration loggerConfiguration = new LoggerConfiguration.LoggerConfigurationBuilder("SGOG").build();
    /**
     * The logger is named after ProvisioningMessage instead of this class, so entries from this
     * worker appear under that name.
     */
    private AdptLogger adptLogger = new AdptLogger(ProvisioningMessage.class.getName(), loggerConfiguration);

    /**
     * Initialize builders and associated builder resources
     */
    public GoogleWorker() {
    	// These builders are local because only the attribute metadata builder keeps them, and
    	// they are passed to it below.
    	final CapabilityBuilder capabilitiesBuilder = new GoogleCapabilityBuilder();
    	final EnhancementBuilder enhancementBuilder = new GoogleEnhancementBuilder();
    	final AttributeBuilder userAttributes = new GoogleUserAttributeBuilder();
    	final AttributeBuilder groupAttributes = new GoogleGroupAttributeBuilder();
    	final AttributeBuilder membershipAttributes = new GoogleMembershipAttributeBuilder();

    	this.provisionerInformationBuilder = new GoogleProvisionerInformationBuilder();
        this.connectionProfilesBuilder = new GoogleConnectionProfileBuilder();
        // The builders passed here are in a fixed order of capabilities, enhancements, then user,
        // group and membership attributes, which must match the parameter order of this
        // constructor.
        this.attributeMetadataBuilder = new GoogleAttributeMetadataBuilder(capabilitiesBuilder,
        		enhancementBuilder,
                userAttributes,
                groupAttributes,
                membershipAttributes);

        // The default constructor gets its SaaS wrapper from the factory, whereas the other
        // constructor takes it from the caller, which lets tests supply a replacement.
        this.saasWrapper = new GoogleWorkerFactory().make();
    }

    /**
     * Creates a worker with the supplied dependencies.
     */
    public GoogleWorker(ProvisionerInformationBuilder provisionerInformationBuilder,
                        ConnectionProfilesBuilder connectionProfilesBuilder,
                        AttributeMetadataBuilder attributeMetadataBuilder,
                        SaasUserGroupApi saasWrapper) {
        // The arguments are stored as given without null checks, so a null here only shows up when
        // the first request uses that dependency.
        this.provisionerInformationBuilder = provisionerInformationBuilder;
        this.connectionProfilesBuilder = connectionProfilesBuilder;
        this.attributeMetadataBuilder = attributeMetadataBuilder;
        this.saasWrapper = saasWrapper;
    }

    /**
     * Gets information about the provisioner.
     */
    @Override
    public GetInfoResponse getInfo(GetInfoRequest request) {
    	// Each public operation logs its own method name at debug level before it does anything
    	// else.
    	adptLogger.debug(
				new Event()
				.setCode(ApplicationMessage.WARN.getCode())
                    .setMessage("GoogleWorker.getInfo"));

        // Information is rebuilt on every call rather than cached, so it always reflects the
        // builder's current output.
        ProvisionerInformation information = provisionerInformationBuilder.build();
        GetInfoResponse response = new GetInfoResponse();
        response.setInformation(information);

        return response;
    }

    /**
     * Gets connection profiles for the provisioner.
     */
    @Override
    public GetConnectionProfilesResponse getConnectionProfiles(GetConnectionProfilesRequest request) {
    	adptLogger.debug(
				new Event()
				.setCode(ApplicationMessage.WARN.getCode())
                .setMessage("GoogleWorker.getConnectionProfiles"));

        ConnectionProfiles connectionProfiles = connectionProfilesBuilder.build();
        GetConnectionProfilesResponse response = new GetConnectionProfilesResponse();
        response.setConnectionProfiles(connectionProfiles);

        return response;
    }

    /**
     * Gets attribute metadata for the provisioner.
     */
    @Override
    public GetAttributesResponse getAttributes(GetAttributesRequest request) {
    	adptLogger.debug(
    			new Event()
    			.setCode(ApplicationMessage.WARN.getCode())
	            .setMessage("GoogleWorker.getAttributes"));

        AttributeMetadata attributeMetadata = attributeMetadataBuilder.build();
        GetAttributesResponse response = new GetAttributesResponse();
        response.setAttributeMetadata(attributeMetadata);

        return response;
    }

    /**
     * Check if the supplied connection information is valid.
     */
    @Override
    public CheckConnectionResponse checkConnection(CheckConnectionRequest request) {
    	adptLogger.debug(
    			new Event()
    			.setCode(ApplicationMessage.WARN.getCode())
	            .setMessage("GoogleWorker.checkConnection"));

        // The connection fields come with the request, so credentials are supplied on each call
        // and are not held by the worker.
        ConnectionFields connectionFields = request.getConnectionFields();
        CheckConnectionResponse response = new CheckConnectionResponse();

        // A successful check leaves the response without exceptions, so callers detect failure
        // only by the presence of a service exception.
        try {
            saasWrapper.checkConnection(connectionFields);
        } catch (ServiceException e) {
            response.addServiceException(e);
        }

        return response;
    }


    /**
     * Gets user on the target system.
     */
    @Override
    public GetUsersResponse getUsers(GetUsersRequest request) {
    	adptLogger.debug(
    			new Event()
    			.setCode(ApplicationMessage.WARN.getCode())
	            .setMessage("GoogleWorker.getUsers"));

        ConnectionFields connectionFields = request.getConnectionFields();
        // Only the first user in the request is read, and any further users get no attempt and no
        // result.
        User requestUser = request.getUsers().get(0);
        ResourceUniqueId resourceUniqueId = requestUser.getResourceUniqueId();
        GetUsersResponse response = new GetUsersResponse();
        // The primary email, when present in the request attributes, decides whether a failed
        // lookup by unique id may retry by that secondary key.
        String secondaryGetAttribute = null;

        ResourceAttributes attributes = requestUser.getResourceAttributes();
        if (attributes != null) {
            // Both the map and the key are checked because the attributes object can be null or
            // can lack the email entry, and in either case the fallback stays disabled.
            if (attributes.containsKey(ResourceFieldKey.PRIMARY_EMAIL.getLabel())) {
                secondaryGetAttribute = attributes.getValueOf(ResourceFieldKey.PRIMARY_EMAIL.getLabel());
            }
        }

        SaasUser user = null;
        String id = null;
        // The attempt is added to the response before any lookup so that add404UserToResponse can
        // fetch it at index 0, and so that even a service failure returns a response that holds
        // one attempt.
        UserAttempt userAttempt = new UserAttempt();
        response.addUserAttempt(userAttempt);

        // A missing unique id object and an empty id string are treated alike below: both skip the
        // lookup by id and go straight to the secondary lookup.
        if (resourceUniqueId != null) {
            id = resourceUniqueId.getId();
        }

        try {
            boolean attemptSecondaryGet = false;
            // Decision table: with a non-empty id, the lookup by id is tried first. If that finds
            // nothing, the method falls back to the secondary lookup only when an email is known,
            // and otherwise it reports a not-found error.
            if (id != null && !id.isEmpty()) {
                try {
                    user = saasWrapper.getUserBySaasGuid(connectionFields, requestUser);
                } catch (ResourceNotFoundException e) {
                    if (secondaryGetAttribute != null && !secondaryGetAttribute.isEmpty()){
                        attemptSecondaryGet = true;
                    } else {
                        // The not-found error carries only the requested unique id, and the
                        // request's other attributes are not copied into it.
                        return add404UserToResponse(resourceUniqueId, response);
                    }
                }
            } else {
                // Without a usable id, the secondary lookup runs even when no primary email was
                // found in the attributes, and the wrapper receives the whole request user.
                attemptSecondaryGet = true;
            }

            // This block runs either as a fallback after a failed lookup by id or as the only
            // lookup when there was no id.
            if (attemptSecondaryGet) {
                try {
                    user = saasWrapper.getUserBySecondaryId(connectionFields, requestUser);
                } catch (ResourceNotFoundException e) {
                    // When the unique id object exists, including one whose id string is empty,
                    // the standard not-found error is built. Only a missing unique id object
                    // returns the wrapper's own exception instead.
                    if (resourceUniqueId != null) {
                        response = add404UserToResponse(resourceUniqueId, response);
                        return response;
                    } else {
                        // The caught exception is attached as is, so its message and resource come
                        // from the wrapper and not from the standard not-found format.
                        userAttempt.addResourceException(e);
                        return response;
                    }
                }
            }

            // A null user here leaves the attempt without a user and without an exception, so the
            // caller sees an empty result instead of an error.
            if (user != null) {
                userAttempt.setUser(user.getCplUser());
            }

        } catch (ServiceException e) {
            // Returning right away leaves the attempt added earlier in the response with neither a
            // user nor an exception, and the service exception is on the response itself.
            response.addServiceException(e);
            return response;
        } catch (ResourceException e) {
            // Any other resource failure from either lookup ends up on the attempt, and the method
            // still returns normally.
            userAttempt.addResourceException(e);
        }

        return response;
    }

    /**
     * Gets all users on the target system.
     */
    @Override
    public GetAllUsersResponse getAllUsers(GetAllUsersRequest request) {
    	adptLogger.debug(
    			new Event()
    			.setCode(ApplicationMessage.WARN.getCode())
	                .setMessage("GoogleWorker.getAllUsers"));

        ConnectionFields connectionFields = request.getConnectionFields();
        PageFields pageFields = request.getPageFields();
        Users users = new Users();

        GetAllUsersResponse response = null;
        try {
            // The Users value set above is always replaced on success and is not used on failure,
            // so its initial value has no effect.
            users = saasWrapper.getAllUsers(connectionFields, pageFields);
            response = new GetAllUsersResponse(users, pageFields);
        } catch (ServiceException e) {
            // On a service failure the response is built without users or page fields, so the
            // caller gets only the exception and no paging state.
            response = new GetAllUsersResponse();
            response.addServiceException(e);
        }

        return response;
    }

    /**
     * Create user on the target system.
     */
    @Override
    public CreateUsersResponse createUsers(CreateUsersRequest request) {
    	adptLogger.debug(
    			new Event()
    			.setCode(ApplicationMessage.WARN.getCode())
	                .setMessage("GoogleWorker.createUsers"));

        ConnectionFields connectionFields = request.getConnectionFields();
        // As with reads, only the first user in the request is created.
        User requestUser = request.getUsers().get(0);
        CreateUsersResponse response = new CreateUsersResponse();

        // Each create request has a subsequent userAttempt response
        UserAttempt userAttempt = new UserAttempt();
        // The attempt is attached before the create call, so a service failure still returns a
        // response containing one empty attempt.
        response.addUserAttempt(userAttempt);
        SaasUser user = null;

        try {
            // The wrapper's returned SaasUser is converted back to the request model, so the
            // attempt reports the user as the target system returned it rather than as it was
            // requested.
            user = saasWrapper.createUser(connectionFields, requestUser);
            userAttempt.setUser(user.getCplUser());
        } catch (ServiceException e) {
            // A service failure is reported on the response, not on the attempt, and no user is
            // set.
            response.addServiceException(e);
            return response;
        } catch (ResourceException e) {
            // A resource failure leaves the attempt with an exception and no user, and the method
            // still returns normally.
            userAttempt.addResourceException(e);
        }

        return response;
    }

    /**
     * Update user on the target system.
     */
    @Override
    public UpdateUsersResponse updateUsers(UpdateUsersRequest request) {
    	adptLogger.debug(
    			new Event()
    			.setCode(ApplicationMessage.WARN.getCode())
	                .setMessage("GoogleWorker.updateUsers"));

        ConnectionFields connectionFields = request.getConnectionFields();
        // Only the first user is updated, and its contents are passed to the wrapper unchanged.
        User user = request.getUsers().get(0);
        UpdateUsersResponse response = new UpdateUsersResponse();

        UserAttempt userAttempt = new UserAttempt();
        response.addUserAttempt(userAttempt);
        SaasUser saasUser = null;

        try {
            // The attempt receives the user that the wrapper returns after the update, not the
            // user from the request.
            saasUser = saasWrapper.updateUser(connectionFields, user);
            userAttempt.setUser(saasUser.getCplUser());
        } catch (ServiceException e) {
            response.addServiceException(e);
            return response;
        } catch (ResourceException e) {
            userAttempt.addResourceException(e);
        }

        return response;
    }

    /**
     * Delete user on the target system.
     */
    @Override
    public DeleteUsersResponse deleteUsers(DeleteUsersRequest request) {
    	adptLogger.debug(
    			new Event()
    			.setCode(ApplicationMessage.WARN.getCode())
	                .setMessage("GoogleWorker.deleteUsers"));

        ConnectionFields connectionFields = request.getConnectionFields();
        // Only the first user in the request is deleted.
        User user = request.getUsers().get(0);
        DeleteUsersResponse response = new DeleteUsersResponse();

        UserAttempt userAttempt = new UserAttempt();
        response.addUserAttempt(userAttempt);

        try {
            // Deletion returns no value, so a successful attempt carries neither a user nor an
            // exception.
            saasWrapper.deleteUser(connectionFields, user);
        } catch (ServiceException e) {
            response.addServiceException(e);
            return response;
        } catch (ResourceException e) {
            // A failed delete is recorded on the attempt, and the response itself carries no
            // service exception.
            userAttempt.addResourceException(e);
        }

        return response;
    }

    /**
     * Gets all groups on the target system.
     */
    @Override
    public GetAllGroupsResponse getAllGroups(GetAllGroupsRequest request) {
    	adptLogger.debug(
    			new Event()
    			.setCode(ApplicationMessage.WARN.getCode())
	                .setMessage("GoogleWorker.getAllGroups"));

        ConnectionFields connectionFields = request.getConnectionFields();
        Groups groups = null;
        GetAllGroupsResponse response = null;

        try {
            // The same page fields are passed to the wrapper and to the response, so the response
            // reflects the paging the caller asked for.
            groups = saasWrapper.getAllGroups(connectionFields, request.getPageFields());
            response = new GetAllGroupsResponse(groups, request.getPageFields());
        } catch (ServiceException e) {
            // On a service failure no groups or page fields are set on the response.
            response = new GetAllGroupsResponse();
            response.addServiceException(e);
        }

        return response;
    }

    /**
     * Create group on the target system.
     */
    @Override
    public CreateGroupsResponse createGroups(CreateGroupsRequest request) {
    	adptLogger.debug(
    			new Event()
    			.setCode(ApplicationMessage.WARN.getCode())
	                .setMessage("GoogleWorker.createGroups"));

        ConnectionFields connectionFields = request.getConnectionFields();
        // Only the first group of the request is created.
        Group requestGroup = request.getGroups().get(0);
        CreateGroupsResponse response = new CreateGroupsResponse();

        // Each create request has a subsequent groupAttempt response
        GroupAttempt groupAttempt = new GroupAttempt();
        response.addGroupAttempt(groupAttempt);
        SaasGroup group = null;

        try {
            // The attempt stores the group as returned by the wrapper, converted back to the
            // request model.
            group = saasWrapper.createGroup(connectionFields, requestGroup);
            groupAttempt.setGroup(group.getCplGroup());
        } catch (ServiceException e) {
            response.addServiceException(e);
            return response;
        } catch (ResourceException e) {
            groupAttempt.addResourceException(e);
        }

        return response;
    }

    /**
     * Gets group on the target system.
     */
    @Override
    public GetGroupsResponse getGroups(GetGroupsRequest request) {
    	adptLogger.debug(
    			new Event()
    			.setCode(ApplicationMessage.WARN.getCode())
	                .setMessage("GoogleWorker.getGroups"));

        ConnectionFields connectionFields = request.getConnectionFields();
        // Only the first group is looked up, and the lookup mirrors getUsers but uses the group
        // email as the fallback key.
        Group requestGroup = request.getGroups().get(0);
        ResourceUniqueId resourceUniqueId = requestGroup.getResourceUniqueId();
        String secondaryGetAttribute = null;

        ResourceAttributes attributes = requestGroup.getResourceAttributes();
        if (attributes != null) {
            // The group email is kept both to enable the secondary lookup and to be passed into
            // the not-found error when that lookup also fails.
            if (attributes.containsKey(ResourceFieldKey.GROUP_EMAIL.getLabel())) {
                secondaryGetAttribute = attributes.getValueOf(ResourceFieldKey.GROUP_EMAIL.getLabel());
            }
        }

        GetGroupsResponse response = new GetGroupsResponse();
        GroupAttempt groupAttempt = new GroupAttempt();
        response.addGroupAttempt(groupAttempt);
        // The attempt is already in the response here, which add404GroupToResponse relies on when
        // it fetches the attempt at index 0.
        SaasGroup group = null;
        String id = null;

        if (resourceUniqueId != null) {
            id = resourceUniqueId.getId();
        }

        try {
            boolean attemptSecondaryGet = false;
            // As in getUsers, a null unique id and an empty id string both skip the lookup by id
            // and go straight to the secondary lookup.
            if (id != null && !id.isEmpty()) {
                try {
                    group = saasWrapper.getGroupBySaasGuid(connectionFields, requestGroup);
                } catch (ResourceNotFoundException e) {
                    if (secondaryGetAttribute != null && !secondaryGetAttribute.isEmpty()){
                        attemptSecondaryGet = true;
                    } else {
                        // A null email is passed here because no secondary lookup was attempted.
                        return add404GroupToResponse(resourceUniqueId, response, null);
                    }
                }
            } else {
                attemptSecondaryGet = true;
            }

            if (attemptSecondaryGet) {
                try {
                    // This lookup runs even when no group email was found, whenever the id was
                    // missing or empty.
                    group = saasWrapper.getGroupBySecondaryId(connectionFields, requestGroup);
                } catch (ResourceNotFoundException e) {
                    if (resourceUniqueId != null) {
                        // Here the group email that was searched for is passed into the not-found
                        // error along with the unique id.
                        response = add404GroupToResponse(resourceUniqueId, response, secondaryGetAttribute);
                        return response;
                    } else {
                        // With no unique id object at all, the wrapper's own exception is attached
                        // unchanged.
                        groupAttempt.addResourceException(e);
                        return response;
                    }
                }
            }

            // A null group leaves the attempt empty, with no group and no exception.
            if (group != null) {
                groupAttempt.setGroup(group.getCplGroup());
            }
        } catch (ServiceException e) {
            response.addServiceException(e);
            return response;
        } catch (ResourceException e) {
            groupAttempt.addResourceException(e);
        }

        return response;
    }

    /**
     * Update group on the target system.
     */
    @Override
    public UpdateGroupsResponse updateGroups(UpdateGroupsRequest request) {
    	adptLogger.debug(
    			new Event()
    			.setCode(ApplicationMessage.WARN.getCode())
	                .setMessage("GoogleWorker.updateGroups"));

        ConnectionFields connectionFields = request.getConnectionFields();
        // Only the first group in the request is updated.
        Group group = request.getGroups().get(0);
        UpdateGroupsResponse response = new UpdateGroupsResponse();

        GroupAttempt groupAttempt = new GroupAttempt();
        response.addGroupAttempt(groupAttempt);
        SaasGroup saasGroup = null;

        try {
            // The attempt receives the group returned by the wrapper, which may differ from the
            // one requested.
            saasGroup = saasWrapper.updateGroup(connectionFields, group);
            groupAttempt.setGroup(saasGroup.getCplGroup());
        } catch (ServiceException e) {
            response.addServiceException(e);
            return response;
        } catch (ResourceException e) {
            groupAttempt.addResourceException(e);
        }

        return response;
    }

    /**
     * Delete group on the target system.
     */
    @Override
    public DeleteGroupsResponse deleteGroups(DeleteGroupsRequest request) {
    	adptLogger.debug(
    			new Event()
    			.setCode(ApplicationMessage.WARN.getCode())
	                .setMessage("GoogleWorker.deleteGroups"));

        ConnectionFields connectionFields = request.getConnectionFields();
        // Only the first group in the request is deleted.
        Group group = request.getGroups().get(0);
        DeleteGroupsResponse response = new DeleteGroupsResponse();

        GroupAttempt groupAttempt = new GroupAttempt();
        response.addGroupAttempt(groupAttempt);

        try {
            // A successful delete leaves the attempt without a group and without an exception.
            saasWrapper.deleteGroup(connectionFields, group);
        } catch (ServiceException e) {
            response.addServiceException(e);
            return response;
        } catch (ResourceException e) {
            groupAttempt.addResourceException(e);
        }

        return response;
    }

    /**
     * Create membership on the target system.
     */
    @Override
    public CreateMembershipsResponse createMemberships(CreateMembershipsRequest request) {
    	adptLogger.debug(
    			new Event()
    			.setCode(ApplicationMessage.WARN.getCode())
	                .setMessage("GoogleWorker.createMemberships"));

        ConnectionFields connectionFields = request.getConnectionFields();
        // Only the first membership in the request is created.
        Membership requestMembership = request.getMemberships().get(0);
        CreateMembershipsResponse response = new CreateMembershipsResponse();

        MembershipAttempt membershipAttempt = new MembershipAttempt();
        response.addMembershipAttempt(membershipAttempt);
        SaasMembership membership = null;

        try {
            // The attempt records the membership returned by the wrapper, converted to the request
            // model.
            membership = saasWrapper.createMembership(connectionFields, requestMembership);
            membershipAttempt.setMembership(membership.getCplMembership());
        } catch (ServiceException e) {
            response.addServiceException(e);
            return response;
        } catch (ResourceException e) {
            membershipAttempt.addResourceException(e);
        }

        return response;
    }

    /**
     * Gets membership on the target system.
     */
    @Override
    public GetMembershipsResponse getMemberships(GetMembershipsRequest request) {
    	adptLogger.debug(
    			new Event()
    			.setCode(ApplicationMessage.WARN.getCode())
	                .setMessage("GoogleWorker.getMemberships"));

        ConnectionFields connectionFields = request.getConnectionFields();
        // Only the first membership is read, and it is matched by its user and group ids. There is
        // no fallback lookup here.
        Membership requestMembership = request.getMemberships().get(0);
        GetMembershipsResponse response = new GetMembershipsResponse();

        MembershipAttempt membershipAttempt = new MembershipAttempt();
        response.addMembershipAttempt(membershipAttempt);
        SaasMembership membership = null;

        try {
            // Unlike the user and group reads, there is no null check on the result before it is
            // converted.
            membership = saasWrapper.getMembershipByUserAndGroupIds(connectionFields, requestMembership);
            membershipAttempt.setMembership(membership.getCplMembership());
        } catch (ServiceException e) {
            response.addServiceException(e);
            return response;
        } catch (ResourceException e) {
            membershipAttempt.addResourceException(e);
        }

        return response;
    }

    /**
     * Delete group membership on the target system.
     */
    @Override
    public DeleteMembershipsResponse deleteMemberships(DeleteMembershipsRequest request) {
    	adptLogger.debug(
    			new Event()
    			.setCode(ApplicationMessage.WARN.getCode())
	                .setMessage("GoogleWorker.deleteMemberships"));

        ConnectionFields connectionFields = request.getConnectionFields();
        // Only the first membership in the request is deleted.
        Membership membership = request.getMemberships().get(0);
        DeleteMembershipsResponse response = new DeleteMembershipsResponse();

        MembershipAttempt membershipAttempt = new MembershipAttempt();
        response.addMembershipAttempt(membershipAttempt);

        try {
            // A successful delete leaves the attempt empty, and resource failures are recorded on
            // the attempt.
            saasWrapper.deleteMembership(connectionFields, membership);
        } catch (ServiceException e) {
            response.addServiceException(e);
            return response;
        } catch (ResourceException e) {
            membershipAttempt.addResourceException(e);
        }

        return response;
    }

    /**
     * Gets members of a group on the target system.
     */
    @Override
    public GetMembersOfGroupResponse getMembersOfGroup(GetMembersOfGroupRequest request) {
    	adptLogger.debug(
    			new Event()
    			.setCode(ApplicationMessage.WARN.getCode())
	                .setMessage("GoogleWorker.getMembersOfGroup"));

        ConnectionFields connectionFields = request.getConnectionFields();
        // This request carries a single group rather than a list, so no index-based selection is
        // needed.
        Group requestGroup = request.getGroup();
        Memberships memberships = null;
        GetMembersOfGroupResponse response = null;

        try {
            // The requested group and page fields are passed into the response with the
            // memberships, so callers can tell which group and page the result belongs to.
            memberships = saasWrapper.getAllMembersOfGroup(connectionFields, requestGroup, request.getPageFields());
            response = new GetMembersOfGroupResponse(memberships, requestGroup, request.getPageFields());
        } catch (ServiceException e) {
            // On a service failure the response has no memberships, group or page fields, only the
            // exception.
            response = new GetMembersOfGroupResponse();
            response.addServiceException(e);
        }

        return response;
    }

    /**
     * Builds a not-found error for the user with the given unique id and attaches it to the first
     * user attempt. The caller must add that attempt first, and each caller in getUsers does so
     * before any lookup.
     */
    private GetUsersResponse add404UserToResponse(ResourceUniqueId resourceUniqueId, GetUsersResponse response) {
        ResourceNotFoundException ex =
                new ResourceNotFoundException(
                        new User(resourceUniqueId),
                        String.format("%s User Not Found", ApplicationMessage.ERR_RESOURCE_NOT_FOUND.getCode())
                );
        // Using index 0 matches the single attempt that getUsers creates, and the same response
        // object is returned so that callers can return it directly.
        response.getUserAttempts().get(0).addResourceException(ex);
        return response;
    }

    /**
     * This is the group counterpart of add404UserToResponse, and it also carries the group email
     * that was searched for. That email is null when only the lookup by id was tried.
     */
    private GetGroupsResponse add404GroupToResponse(ResourceUniqueId resourceUniqueId, GetGroupsResponse response, String email) {
        ResourceNotFoundException ex =
                new ResourceNotFoundException(
                        new Group(resourceUniqueId),
                        String.format("%s Group Not Found", ApplicationMessage.ERR_RESOURCE_NOT_FOUND.getCode()),
                        email
                );
        // It requires the attempt that getGroups adds before any lookup, since it reads the
        // attempt at index 0 of the response.
        response.getGroupAttempts().get(0).addResourceException(ex);
        return response;
    }
}
