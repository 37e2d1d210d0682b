package com.teltatec.saas.wrapper.google.google_service;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.util.ArrayMap;
import com.google.api.services.admin.directory.Directory;
import com.google.api.services.admin.directory.model.Alias;
import com.google.api.services.admin.directory.model.Aliases;
import com.google.api.services.admin.directory.model.Group;
import com.google.api.services.admin.directory.model.Groups;
import com.google.api.services.admin.directory.model.Member;
import com.google.api.services.admin.directory.model.Members;
import com.google.api.services.admin.directory.model.UserMakeAdmin;
import com.google.api.services.admin.directory.model.Users;
import com.teltatec.integrations.provisioner.google.ApplicationMessage;
import com.teltatec.integrations.provisioner.google.ConnectionFieldKey;
import com.teltatec.integrations.provisioner.google.PageFieldsKey;
import com.teltatec.integrations.provisioner.google.ResourceFieldKey;
import com.teltatec.io.cpl.google.exception.ResourceException;
import com.teltatec.io.cpl.google.exception.ResourceNotFoundException;
import com.teltatec.io.cpl.google.exception.ResourceNotModifiedException;
import com.teltatec.io.cpl.google.exception.ServiceAuthenticationException;
import com.teltatec.io.cpl.google.exception.ServiceException;
import com.teltatec.io.cpl.google.exception.ServiceUnknownStateException;
import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.resource.Membership;
import com.teltatec.io.cpl.google.resource.ResourceUniqueId;
import com.teltatec.io.cpl.google.resource.User;
import com.teltatec.saas.definition.google.SaasResourceService;
import com.teltatec.saas.wrapper.google.GroupProfile;
import com.teltatec.saas.wrapper.google.MembershipProfile;
import com.teltatec.saas.wrapper.google.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter from the SaasResourceService contract to the Admin SDK Directory client. Every public
 * method follows the same error mapping. An API error response goes to the validator. A
 * NullPointerException inside the call is reported as invalid connection fields. Where it is
 * caught, an IllegalArgumentException is reported as a bad request on the resource. Anything else
 * is reported as an unknown connection state.
 */
public class GoogleResourceService implements SaasResourceService {
    private GoogleUtil googleUtil;
    private GoogleValidator validator;
    /**
     * "%1s" is a minimum width of 1, not an argument index, so both templates consume their
     * arguments in order like plain "%s".
     */
    private static final String INVALID_CREDS = "%1s One or more connectionFields are invalid or null.";
    private static final String COULD_NOT_CONNECT = "%1s Could not connect to Google API. Received exception: %2s";

    /**
     * Init class with GoogleUtil and GoogleValidator classes
     */
    public GoogleResourceService(GoogleUtil googleUtil, GoogleValidator validator)
    {
        this.googleUtil = googleUtil;
        this.validator = validator;
    }

    /**
     * Checks credentials and connection with Google API
     *
     * @param fields Detail set of connection items
     * @throws ServiceException Exception raised in case of authentication or connection issues
     */
    @Override
    public void checkConnection(ConnectionFields fields) throws ServiceException {
        Directory service = googleUtil.getGoogleClient(fields);
        // One result is enough to prove that the credentials and domain work. The returned page is
        // discarded, and success means only that no exception was thrown.
        int maxResources = 1;
        // The specific catches must stay ahead of catch (Exception). GoogleJsonResponseException
        // is an IOException, and the generic block would otherwise swallow it and the runtime
        // exceptions.
        try {
            Directory.Users.List usersRequest = service.users().list().setMaxResults(maxResources);
            usersRequest.setDomain(fields.get(ConnectionFieldKey.DOMAIN.getKey()));
            usersRequest.execute();
        }
        catch (GoogleJsonResponseException e){
            // No concrete resource exists for a connection check, so an empty User is passed only
            // to type the validation. If the validator returns without throwing, the check counts
            // as passed.
            validator.validateServiceResponse(e.getDetails(), new User());
        }
        catch (NullPointerException e){
            // A null client from getGoogleClient, or a null domain, surfaces here as a
            // NullPointerException and is reported as forbidden. It is not reported as an unknown
            // state.
            throw new ServiceAuthenticationException(String.format(INVALID_CREDS, ApplicationMessage.ERR_FORBIDDEN.getCode()));
        }
        catch (Exception e) {
            throw new ServiceUnknownStateException(String.format(COULD_NOT_CONNECT, ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), e.getMessage()));
        }
    }

    /**
     * Gets an existing Google User
     *
     * @param user User resource
     * @param fields Detail set of connection items
     * @return The requested Google user
     * @throws ResourceException Exception raised in case of resource issues
     * @throws ServiceException Exception raised in case of authentication or connection issues
     */
    @Override
    public com.google.api.services.admin.directory.model.User getUser(ConnectionFields fields, User user) throws ServiceException, ResourceException {
        Directory service = googleUtil.getGoogleClient(fields);

        ResourceUniqueId resourceUniqueId = user.getResourceUniqueId();
        String userLogin = null;
        if (resourceUniqueId != null)
        {
            userLogin = resourceUniqueId.getId();
        }
        // An empty id is treated the same as a missing one, so the lookup falls through to the
        // email attribute.
        if (userLogin == null || userLogin.isEmpty())
        {
            // No Unique ID = should use primary email as userLogin
            userLogin = user.getResourceAttributes().getValueOf(ResourceFieldKey.PRIMARY_EMAIL.getLabel());
        }

        com.google.api.services.admin.directory.model.User googleUser = null;
        try {
            googleUser = service.users().get(userLogin).execute();
        }
        catch (GoogleJsonResponseException e){
            // If the validator returns instead of throwing, googleUser stays null and the
            // not-found branch below reports the resource as missing.
            validator.validateFullResponse(e.getDetails(), user);
        }
        catch (NullPointerException e){
            throw new ServiceAuthenticationException(String.format(INVALID_CREDS, ApplicationMessage.ERR_FORBIDDEN.getCode()));
        }
        catch (Exception e) {
            throw new ServiceUnknownStateException(String.format(COULD_NOT_CONNECT, ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), e.getMessage()));
        }

        // This is reached only when the call produced no user and the validator did not throw. The
        // message names the primary email even when the lookup used the unique id.
        if (googleUser == null) {
            throw new ResourceNotFoundException(user, String.format("%s Resource Not Found", ApplicationMessage.ERR_RESOURCE_NOT_FOUND.getCode()), user.getResourceAttributes().getValueOf(ResourceFieldKey.PRIMARY_EMAIL.getLabel()));
        }
        return googleUser;
    }

    /**
     * Creates a new Google User
     *
     * @param user User resource
     * @param fields Detail set of connection items
     * @return The newly created Google User
     * @throws ResourceException Exception raised in case of resource issues
     * @throws ServiceException Exception raised in case of authentication or connection issues
     */
    @Override
    public com.google.api.services.admin.directory.model.User createUser(ConnectionFields fields, User user) throws ServiceException, ResourceException {
        Directory service = googleUtil.getGoogleClient(fields);

        UserProfile userProfile = new UserProfile(user.getResourceAttributes());
        com.google.api.services.admin.directory.model.User googleUser = userProfile.getGoogleUser();
        com.google.api.services.admin.directory.model.User newGoogleUser = null;
        try {
            newGoogleUser = service.users().insert(googleUser).execute();
            // This must run before the alias and admin steps, because both read the unique id from
            // the user. On create, that id exists only after the insert returns.
            user.setResourceUniqueId(new ResourceUniqueId(newGoogleUser.getId()));
            // The user already exists in Google at this point. A failure in the alias or admin
            // step is still reported through the catches below, even though the insert succeeded.
            processUserAliases(user, service);
            processMakeAdmin(user, service);
        }
        catch (GoogleJsonResponseException e){
            validator.validateFullResponse(e.getDetails(), user);
        }
        catch (NullPointerException e){
            throw new ServiceAuthenticationException(String.format(INVALID_CREDS, ApplicationMessage.ERR_FORBIDDEN.getCode()));
        }
        catch (IllegalArgumentException e){
            throw new ResourceNotModifiedException(user, String.format("%1s Google responded with the message: %2s", ApplicationMessage.ERR_BAD_REQUEST.getCode(), e.getMessage()), user.getResourceAttributes().getValueOf(ResourceFieldKey.PRIMARY_EMAIL.getLabel()));
        }
        catch (Exception e) {
            throw new ServiceUnknownStateException(String.format(COULD_NOT_CONNECT, ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), e.getMessage()));
        }
        return newGoogleUser;
    }

    /**
     * Updates an existing Google User
     *
     * @param user User resource
     * @param fields Detail set of connection items
     * @return The updated Google User
     * @throws ResourceException Exception raised in case of resource issues
     * @throws ServiceException Exception raised in case of authentication or connection issues
     */
    @Override
    public com.google.api.services.admin.directory.model.User updateUser(ConnectionFields fields, User user) throws ServiceException, ResourceException {
        Directory service = googleUtil.getGoogleClient(fields);

        // Precondition: the user must carry a unique id. This dereference is outside the try, so a
        // null here is not mapped to an authentication error.
        String userLogin = user.getResourceUniqueId().getId();
        UserProfile userProfile = new UserProfile(user.getResourceAttributes());
        com.google.api.services.admin.directory.model.User googleUser = userProfile.getGoogleUser();
        com.google.api.services.admin.directory.model.User updatedGoogleUser = null;
        try {
            // Aliases and admin status are applied before the profile update. If either fails, the
            // update call is never made.
            processUserAliases(user, service);
            processMakeAdmin(user, service);
            updatedGoogleUser = service.users().update(userLogin, googleUser).execute();
        }
        catch (GoogleJsonResponseException e){
            validator.validateFullResponse(e.getDetails(), user);
        }
        catch (NullPointerException e){
            throw new ServiceAuthenticationException(String.format(INVALID_CREDS, ApplicationMessage.ERR_FORBIDDEN.getCode()));
        }
        catch (IllegalArgumentException e){
            throw new ResourceNotModifiedException(user, String.format("%1s Google responded with the message: %2s", ApplicationMessage.ERR_BAD_REQUEST.getCode(), e.getMessage()), user.getResourceAttributes().getValueOf(ResourceFieldKey.PRIMARY_EMAIL.getLabel()));
        }
        catch (Exception e) {
            throw new ServiceUnknownStateException(String.format(COULD_NOT_CONNECT, ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), e.getMessage()));
        }
        return updatedGoogleUser;
    }

    /**
     * Deletes an existing Google User
     *
     * @param user User resource
     * @param fields Detail set of connection items
     * @throws ResourceException Exception raised in case of resource issues
     * @throws ServiceException Exception raised in case of authentication or connection issues
     */
    @Override
    public void deleteUser(ConnectionFields fields, User user) throws ServiceException, ResourceException {
        Directory service = googleUtil.getGoogleClient(fields);

        // Precondition: the unique id must be set. The delete targets only that id and never falls
        // back to the email.
        String userLogin = user.getResourceUniqueId().getId();
        try {
            service.users().delete(userLogin).execute();
        }
        catch (GoogleJsonResponseException e){
            validator.validateFullResponse(e.getDetails(), user);
        }
        catch (NullPointerException e){
            throw new ServiceAuthenticationException(String.format(INVALID_CREDS, ApplicationMessage.ERR_FORBIDDEN.getCode()));
        }
        catch (Exception e) {
            throw new ServiceUnknownStateException(String.format(COULD_NOT_CONNECT, ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), e.getMessage()));
        }
    }

    /**
     * Gets a list of users
     *
     * @param fields Detail set of connection items
     * @param pageFields Detail set of page items
     * @return A list of users
     * @throws ServiceException Exception raised in case of authentication or connection issues
     */
    @Override
    public Users getAllUsers(ConnectionFields fields, PageFields pageFields) throws ServiceException {
        Directory service = googleUtil.getGoogleClient(fields);

        // The default page size is 500. A MAX_RESOURCES of "0" or "-5" keeps 500, and "50" gives
        // 50.
        int maxResources = 500;
        if (pageFields.get(PageFieldsKey.MAX_RESOURCES.getKey()) != null) {
            // The value is parsed outside the try. A non-numeric value therefore escapes as a
            // NumberFormatException and is not mapped to a service exception.
            if (Integer.parseInt(pageFields.get(PageFieldsKey.MAX_RESOURCES.getKey())) > 0) {
                maxResources = Integer.parseInt(pageFields.get(PageFieldsKey.MAX_RESOURCES.getKey()));
            }
        }
        Users users = null;
        try {
            Directory.Users.List usersRequest = service.users().list().setMaxResults(maxResources);
            String pageToken = pageFields.get(PageFieldsKey.PAGE_TOKEN.getKey());
            // A null or empty token requests the first page. Callers page by feeding back the
            // token from the previous response.
            if (pageToken != null && !pageToken.isEmpty())
            {
                usersRequest.setPageToken(pageToken);
            }
            // Listing is scoped to the configured domain. A null domain becomes a
            // NullPointerException inside the try and is reported as invalid credentials.
            usersRequest.setDomain(fields.get(ConnectionFieldKey.DOMAIN.getKey()));
            users = usersRequest.execute();
        }
        catch (GoogleJsonResponseException e){
            validator.validateServiceResponse(e.getDetails(), new User());
        }
        catch (NullPointerException e){
            throw new ServiceAuthenticationException(String.format(INVALID_CREDS, ApplicationMessage.ERR_FORBIDDEN.getCode()));
        }
        catch (Exception e) {
            throw new ServiceUnknownStateException(String.format(COULD_NOT_CONNECT, ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), e.getMessage()));
        }
        return users;
    }

    /**
     * Gets an existing Google group
     *
     * @param group Group resource
     * @param fields Detail set of connection items
     * @return The requested Google group
     * @throws ResourceException Exception raised in case of resource issues
     * @throws ServiceException Exception raised in case of authentication or connection issues
     */
    @Override
    public Group getGroup(ConnectionFields fields, com.teltatec.io.cpl.google.resource.Group group) throws ServiceException, ResourceException {
        Directory service = googleUtil.getGoogleClient(fields);

        ResourceUniqueId resourceUniqueId = group.getResourceUniqueId();
        String groupLogin = null;
        if (resourceUniqueId != null)
        {
            groupLogin = resourceUniqueId.getId();
        }
        if (groupLogin == null || groupLogin.isEmpty())
        {
            // No Unique ID = should use group email as groupLogin
            groupLogin = group.getResourceAttributes().getValueOf(ResourceFieldKey.GROUP_EMAIL.getLabel());
        }

        Group googleGroup = null;
        try {
            googleGroup = service.groups().get(groupLogin).execute();
        }
        catch (GoogleJsonResponseException e){
            validator.validateFullResponse(e.getDetails(), group);
        }
        catch (NullPointerException e){
            throw new ServiceAuthenticationException(String.format(INVALID_CREDS, ApplicationMessage.ERR_FORBIDDEN.getCode()));
        }
        catch (Exception e) {
            throw new ServiceUnknownStateException(String.format(COULD_NOT_CONNECT, ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), e.getMessage()));
        }

        // The not-found message names the group by GROUP_NAME, while the lookup used the id or
        // GROUP_EMAIL.
        if (googleGroup == null) {
            throw new ResourceNotFoundException(group, String.format("%s Resource Not Found", ApplicationMessage.ERR_RESOURCE_NOT_FOUND.getCode()), group.getResourceAttributes().getValueOf(ResourceFieldKey.GROUP_NAME.getLabel()));
        }
        return googleGroup;
    }

    /**
     * Creates a new Google group
     *
     * @param group Group resource
     * @param fields Detail set of connection items
     * @return The newly created Google group
     * @throws ResourceException Exception raised in case of resource issues
     * @throws ServiceException Exception raised in case of authentication or connection issues
     */
    @Override
    public Group createGroup(ConnectionFields fields, com.teltatec.io.cpl.google.resource.Group group) throws ServiceException, ResourceException {
        Directory service = googleUtil.getGoogleClient(fields);

        GroupProfile groupProfile = new GroupProfile(group.getResourceAttributes());
        Group googleGroup = groupProfile.getGoogleGroup();
        Group newGoogleGroup = null;
        try {
            // Unlike createUser, the new group's id is not written back onto the resource.
            newGoogleGroup = service.groups().insert(googleGroup).execute();
        }
        catch (GoogleJsonResponseException e){
            validator.validateFullResponse(e.getDetails(), group);
        }
        catch (NullPointerException e){
            throw new ServiceAuthenticationException(String.format(INVALID_CREDS, ApplicationMessage.ERR_FORBIDDEN.getCode()));
        }
        catch (IllegalArgumentException e){
            throw new ResourceNotModifiedException(group, String.format("%1s Google responded with the message: %2s", ApplicationMessage.ERR_BAD_REQUEST.getCode(), e.getMessage()), group.getResourceAttributes().getValueOf(ResourceFieldKey.GROUP_NAME.getLabel()));
        }
        catch (Exception e) {
            throw new ServiceUnknownStateException(String.format(COULD_NOT_CONNECT, ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), e.getMessage()));
        }
        return newGoogleGroup;
    }

    /**
     * Updates an existing Google group
     *
     * @param group Group resource
     * @param fields Detail set of connection items
     * @return The updated Google group
     * @throws ResourceException Exception raised in case of resource issues
     * @throws ServiceException Exception raised in case of authentication or connection issues
     */
    @Override
    public Group updateGroup(ConnectionFields fields, com.teltatec.io.cpl.google.resource.Group group) throws ServiceException, ResourceException {
        Directory service = googleUtil.getGoogleClient(fields);

        String groupLogin = group.getResourceUniqueId().getId();
        GroupProfile groupProfile = new GroupProfile(group.getResourceAttributes());
        Group googleGroup = groupProfile.getGoogleGroup();
        Group updatedGoogleGroup = null;
        try {
            // Precondition: the unique id must be set. It is read outside the try, and there is no
            // fallback to GROUP_EMAIL.
            updatedGoogleGroup = service.groups().update(groupLogin, googleGroup).execute();
        }
        catch (GoogleJsonResponseException e){
            validator.validateFullResponse(e.getDetails(), group);
        }
        catch (NullPointerException e){
            throw new ServiceAuthenticationException(String.format(INVALID_CREDS, ApplicationMessage.ERR_FORBIDDEN.getCode()));
        }
        catch (IllegalArgumentException e){
            throw new ResourceNotModifiedException(group, String.format("%1s Google responded with the message: %2s", ApplicationMessage.ERR_BAD_REQUEST.getCode(), e.getMessage()), group.getResourceAttributes().getValueOf(ResourceFieldKey.GROUP_NAME.getLabel()));
        }
        catch (Exception e) {
            throw new ServiceUnknownStateException(String.format(COULD_NOT_CONNECT, ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), e.getMessage()));
        }
        return updatedGoogleGroup;
    }

    /**
     * Deletes an existing Google group
     *
     * @param fields Detail set of connection items
     * @param group Group resource
     * @throws ResourceException Exception raised in case of resource issues
     * @throws ServiceException Exception raised in case of authentication or connection issues
     */
    @Override
    public void deleteGroup(ConnectionFields fields, com.teltatec.io.cpl.google.resource.Group group) throws ServiceException, ResourceException {
        Directory service = googleUtil.getGoogleClient(fields);

        String groupLogin = group.getResourceUniqueId().getId();
        try {
            service.groups().delete(groupLogin).execute();
        }
        catch (GoogleJsonResponseException e){
            validator.validateFullResponse(e.getDetails(), group);
        }
        catch (NullPointerException e){
            throw new ServiceAuthenticationException(String.format(INVALID_CREDS, ApplicationMessage.ERR_FORBIDDEN.getCode()));
        }
        catch (Exception e) {
            throw new ServiceUnknownStateException(String.format(COULD_NOT_CONNECT, ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), e.getMessage()));
        }
    }

    /**
     * Gets a list of groups
     *
     * @param fields Detail set of connection items
     * @param pageFields Detail set of page items
     * @return A list of groups
     * @throws ServiceException Exception raised in case of authentication or connection issues
     */
    @Override
    public Groups getAllGroups(ConnectionFields fields, PageFields pageFields) throws ServiceException {
        Directory service = googleUtil.getGoogleClient(fields);

        int maxResources = 500;
        if (pageFields.get(PageFieldsKey.MAX_RESOURCES.getKey()) != null) {
            if (Integer.parseInt(pageFields.get(PageFieldsKey.MAX_RESOURCES.getKey())) > 0) {
                maxResources = Integer.parseInt(pageFields.get(PageFieldsKey.MAX_RESOURCES.getKey()));
            }
        }
        Groups groups = null;
        try {
            Directory.Groups.List groupsRequest = service.groups().list().setMaxResults(maxResources);
            String pageToken = pageFields.get(PageFieldsKey.PAGE_TOKEN.getKey());
            if (pageToken != null && !pageToken.isEmpty())
            {
                groupsRequest.setPageToken(pageToken);
            }
            groupsRequest.setDomain(fields.get(ConnectionFieldKey.DOMAIN.getKey()));
            groups = groupsRequest.execute();
        }
        catch (GoogleJsonResponseException e){
            validator.validateServiceResponse(e.getDetails(), new com.teltatec.io.cpl.google.resource.Group());
        }
        catch (NullPointerException e){
            throw new ServiceAuthenticationException(String.format(INVALID_CREDS, ApplicationMessage.ERR_FORBIDDEN.getCode()));
        }
        catch (Exception e) {
            throw new ServiceUnknownStateException(String.format(COULD_NOT_CONNECT, ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), e.getMessage()));
        }
        return groups;
    }

    /**
     * Gets an existing membership of a user in a group
     *
     * @param fields Detail set of connection items
     * @param membership Membership resource
     * @return The requested Google membership
     * @throws ResourceException Exception raised in case of resource issues
     * @throws ServiceException Exception raised in case of authentication or connection issues
     */
    @Override
    public Member getMembership(ConnectionFields fields, Membership membership) throws ServiceException, ResourceException {
        Directory service = googleUtil.getGoogleClient(fields);

        String groupId = membership.getGroupId().getId();
        String id = membership.getResourceUniqueId().getId();

        Member googleMembership = null;
        try {
            // The member is addressed by the membership's unique id. The error messages below name
            // it by getMemberId, so both must be set.
            googleMembership = service.members().get(groupId, id).execute();
        }
        catch (GoogleJsonResponseException e){
            validator.validateFullResponse(e.getDetails(), membership);
        }
        catch (NullPointerException e){
            throw new ServiceAuthenticationException(String.format(INVALID_CREDS, ApplicationMessage.ERR_FORBIDDEN.getCode()));
        }
        catch (IllegalArgumentException e){
            throw new ResourceNotModifiedException(membership, String.format("%1s Google responded with the message: %2s", ApplicationMessage.ERR_BAD_REQUEST.getCode(), e.getMessage()), "User " + membership.getMemberId().getId() + " of Group " + membership.getGroupId().getId());
        }
        catch (Exception e) {
            throw new ServiceUnknownStateException(String.format(COULD_NOT_CONNECT, ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), e.getMessage()));
        }

        // This is reached only when no member was returned and the validator did not throw.
        if (googleMembership == null) {
            throw new ResourceNotFoundException(membership, String.format("%s Resource Not Found", ApplicationMessage.ERR_RESOURCE_NOT_FOUND.getCode()), "User " + membership.getMemberId().getId() + " of Group " + membership.getGroupId().getId());
        }
        return googleMembership;
    }

    /**
     * Creates a new membership of a user in a group
     *
     * @param fields Detail set of connection items
     * @param membership Membership resource
     * @return The newly created Google membership
     * @throws ResourceException Exception raised in case of resource issues
     * @throws ServiceException Exception raised in case of authentication or connection issues
     */
    @Override
    public Member createMembership(ConnectionFields fields, Membership membership) throws ServiceException, ResourceException {
        Directory service = googleUtil.getGoogleClient(fields);

        String groupId = membership.getGroupId().getId();
        MembershipProfile member = new MembershipProfile(membership.getResourceAttributes());
        Member googleMember = member.getGoogleMembership();
        Member newGoogleMember = null;
        try {
            // Only the group id is needed for the URL. The member identity comes from the profile
            // built from the resource attributes.
            newGoogleMember = service.members().insert(groupId, googleMember).execute();
        }
        catch (GoogleJsonResponseException e){
            validator.validateFullResponse(e.getDetails(), membership);
        }
        catch (NullPointerException e){
            throw new ServiceAuthenticationException(String.format(INVALID_CREDS, ApplicationMessage.ERR_FORBIDDEN.getCode()));
        }
        catch (IllegalArgumentException e){
            throw new ResourceNotModifiedException(membership, String.format("%1s Google responded with the message: %2s", ApplicationMessage.ERR_BAD_REQUEST.getCode(), e.getMessage()), "User " + membership.getMemberId().getId() + " of Group " + membership.getGroupId().getId());
        }
        catch (Exception e) {
            throw new ServiceUnknownStateException(String.format(COULD_NOT_CONNECT, ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), e.getMessage()));
        }
        return newGoogleMember;
    }

    /**
     * Deletes an existing membership of a user in a group
     *
     * @param fields Detail set of connection items
     * @param membership Membership resource
     * @throws ResourceException Exception raised in case of resource issues
     * @throws ServiceException Exception raised in case of authentication or connection issues
     */
    @Override
    public void deleteMembership(ConnectionFields fields, Membership membership) throws ServiceException, ResourceException {
        Directory service = googleUtil.getGoogleClient(fields);

        String groupId = membership.getGroupId().getId();
        String id = membership.getResourceUniqueId().getId();
        try {
            service.members().delete(groupId, id).execute();
        }
        catch (GoogleJsonResponseException e){
            validator.validateFullResponse(e.getDetails(), membership);
        }
        catch (NullPointerException e){
            throw new ServiceAuthenticationException(String.format(INVALID_CREDS, ApplicationMessage.ERR_FORBIDDEN.getCode()));
        }
        catch (Exception e) {
            throw new ServiceUnknownStateException(String.format(COULD_NOT_CONNECT, ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), e.getMessage()));
        }
    }

    /**
     * Gets a list of members of a group
     *
     * @param fields Detail set of connection items
     * @param group Group resource
     * @param pageFields Detail set of page items
     * @return A list of members
     * @throws ServiceException Exception raised in case of authentication or connection issues
     */
    @Override
    public Members getAllMembersOfGroup(ConnectionFields fields, com.teltatec.io.cpl.google.resource.Group group, PageFields pageFields) throws ServiceException {
        Directory service = googleUtil.getGoogleClient(fields);

        int maxResources = 500;
        if (pageFields.get(PageFieldsKey.MAX_RESOURCES.getKey()) != null) {
            if (Integer.parseInt(pageFields.get(PageFieldsKey.MAX_RESOURCES.getKey())) > 0) {
                maxResources = Integer.parseInt(pageFields.get(PageFieldsKey.MAX_RESOURCES.getKey()));
            }
        }
        // The group must already carry a unique id. Members are listed per group, with no domain
        // scoping.
        String groupId = group.getResourceUniqueId().getId();
        Members members = null;
        try {
            Directory.Members.List membersRequest = service.members().list(groupId).setMaxResults(maxResources);
            String pageToken = pageFields.get(PageFieldsKey.PAGE_TOKEN.getKey());
            if (pageToken != null && !pageToken.isEmpty())
            {
                membersRequest.setPageToken(pageToken);
            }
            members = membersRequest.execute();
        }
        catch (GoogleJsonResponseException e){
            validator.validateServiceResponse(e.getDetails(), new Membership());
        }
        catch (NullPointerException e){
            throw new ServiceAuthenticationException(String.format(INVALID_CREDS, ApplicationMessage.ERR_FORBIDDEN.getCode()));
        }
        catch (Exception e) {
            throw new ServiceUnknownStateException(String.format(COULD_NOT_CONNECT, ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), e.getMessage()));
        }
        return members;
    }

    /**
     * Syncs the user's aliases to the EMAIL_ALIASES attribute by inserting the missing ones and
     * then deleting those no longer listed. The user's unique id must already be set.
     */
    private void processUserAliases(User user, Directory service) throws GoogleJsonResponseException, NullPointerException, Exception {
        List<String> aliases = user.getResourceAttributes().getAll(ResourceFieldKey.EMAIL_ALIASES.getLabel());
        String userId = user.getResourceUniqueId().getId();
        // An empty attribute list skips the sync entirely, so existing aliases are left untouched.
        // A list holding only blank entries still enters this block, and every existing alias is
        // then removed.
        if (aliases.size() > 0)
        {
            List<Alias> sourceAliases = new ArrayList<>();
            for (String alias: aliases)
            {
                // Null and empty entries are dropped before comparison, so they never produce an
                // insert.
                if (alias != null && !alias.equals(""))
                {
                    sourceAliases.add(new Alias().setAlias(alias));
                }
            }

            // The current aliases are read once, before any change. Both the insert and removal
            // sets are computed from this snapshot.
            Aliases targetAliases = service.users().aliases().list(userId).execute();
            // With desired [a@x, b@x] and current [b@x, c@x], this inserts a@x. The removal step
            // below then deletes c@x.
            List<Alias> aliasesToInsert = aliasesToInsert(sourceAliases, targetAliases.getAliases());
            for (Alias alias: aliasesToInsert)
            {
                service.users().aliases().insert(userId, alias).execute();
            }
            // The API may return no alias list at all. In that case there is nothing to remove.
            if (targetAliases.getAliases() != null && targetAliases.getAliases().size() > 0)
            {
                List<Alias> aliasesToRemove = aliasesToRemove(targetAliases.getAliases(), sourceAliases);
                for (Alias alias: aliasesToRemove)
                {
                    service.users().aliases().delete(userId, alias.getAlias()).execute();
                }
            }
        }
    }

    /**
     * Returns the desired aliases whose address is not already among the current ones. Matching
     * uses exact, case-sensitive String.equals.
     */
    private List<Alias> aliasesToInsert(List<Alias> aliases, List<Object> targetAliases)
    {
        List<Alias> aliasesToInsert = new ArrayList<>();
        //dupAlias in ArrayList is stored as an ArrayMap
        if (aliases == null || aliases.size() == 0)
        {
            return aliasesToInsert;
        }
        // When nothing exists yet, the input list itself is returned, not a copy.
        if (targetAliases == null || targetAliases.size() == 0)
        {
            return aliases;
        }
        List<Alias> uniqueAliases = new ArrayList<>();
        for (Alias alias: aliases)
        {
            boolean isUnique = true;
            for (Object duplicate: targetAliases)
            {
                // Each raw element is copied into an Alias so that getAlias can read the address
                // field. Any other element type fails this cast with a ClassCastException.
                @SuppressWarnings("unchecked")
                ArrayMap<String, Alias> map = (ArrayMap<String, Alias>)duplicate;
                Alias dupAlias = new Alias();
                dupAlias.putAll(map);
                // The desired alias is on the left, so a current entry without an address cannot
                // throw here.
                if (alias.getAlias().equals(dupAlias.getAlias()))
                {
                    isUnique = false;
                    break;
                }
            }
            if (isUnique)
            {
                uniqueAliases.add(alias);
            }
        }
        return uniqueAliases;
    }

    /**
     * Here "aliases" holds the current raw entries from the API and "targetAliases" the desired
     * ones. The result is every current alias whose address is not desired.
     */
    private List<Alias> aliasesToRemove(List<Object> aliases, List<Alias> targetAliases)
    {
        List<Alias> sourceAliases = new ArrayList<>();
        List<Alias> aliasesToRemove = new ArrayList<>();
        if (aliases == null || aliases.size() == 0)
        {
            return aliasesToRemove;
        }
        // All current entries are converted first, so the empty-target shortcut below can return
        // them all for deletion.
        for (Object alias: aliases)
        {
            @SuppressWarnings("unchecked")
            ArrayMap<String, Alias> map = (ArrayMap<String, Alias>)alias;
            Alias aAlias = new Alias();
            aAlias.putAll(map);
            sourceAliases.add(aAlias);
        }
        // An empty desired list means every current alias is returned for removal.
        if (targetAliases == null || targetAliases.size() == 0)
        {
            return sourceAliases;
        }

        List<Alias> uniqueAliases = new ArrayList<>();
        for (Alias alias: sourceAliases)
        {
            boolean isUnique = true;
            for (Alias duplicate: targetAliases)
            {
                // The current alias is on the left, so a current entry without an address field
                // would throw a NullPointerException here.
                if (alias.getAlias().equals(duplicate.getAlias()))
                {
                    isUnique = false;
                    break;
                }
            }
            if (isUnique)
            {
                uniqueAliases.add(alias);
            }
        }
        return uniqueAliases;
    }

    /**
     * Changes admin status only when IS_ADMIN is present. An absent attribute leaves the user's
     * admin status unchanged.
     */
    private void processMakeAdmin(User user, Directory service) throws GoogleJsonResponseException, NullPointerException, Exception {
        UserMakeAdmin adminMakeUser = new UserMakeAdmin();
        String userId = user.getResourceUniqueId().getId();
        if (user.getResourceAttributes().getValueOf(ResourceFieldKey.IS_ADMIN.getLabel()) != null)
        {
            // Boolean.parseBoolean yields true only for "true" in any letter case. Any other
            // value, such as "yes" or "1", sends a status of false.
            adminMakeUser.setStatus(Boolean.parseBoolean(user.getResourceAttributes().getValueOf(ResourceFieldKey.IS_ADMIN.getLabel())));
            service.users().makeAdmin(userId, adminMakeUser).execute();
        }
    }
}
