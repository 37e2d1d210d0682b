/*
 * Implements the user, group and membership API by delegation. Each create, get or update call
 * sends the connection fields and the CPL resource to the resource service. It then passes the
 * Google answer, together with the original request resource, to the builder, which turns them
 * into a SaasUser, SaasGroup or SaasMembership. Listing calls hand the page fields to both the
 * service and the builder so the result can carry the paging state. Check and delete calls go to
 * the service only and return nothing. Every exception the service or builder throws passes
 * straight to the caller.
 */
package com.teltatec.saas.wrapper.google;

import com.teltatec.io.cpl.google.exception.ResourceException;
import com.teltatec.io.cpl.google.exception.ServiceException;
import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.resource.Group;
import com.teltatec.io.cpl.google.resource.Groups;
import com.teltatec.io.cpl.google.resource.Membership;
import com.teltatec.io.cpl.google.resource.Memberships;
import com.teltatec.io.cpl.google.resource.User;
import com.teltatec.io.cpl.google.resource.Users;
import com.teltatec.saas.definition.google.SaasGroup;
import com.teltatec.saas.definition.google.SaasMembership;
import com.teltatec.saas.definition.google.SaasResourceService;
import com.teltatec.saas.definition.google.SaasUser;
import com.teltatec.saas.definition.google.SaasUserGroupApi;
import com.teltatec.saas.definition.google.SaasUserGroupBuilder;

/**
 * The Google implementation of the user and group API: each call goes to the resource service and its
 * answer is built into CPL resources.
 */
public class GoogleUserGroupApi implements SaasUserGroupApi {
    /**
     * Does the Google calls; it is the only collaborator that talks to the Directory API here.
     */
    private final SaasResourceService service;
    /**
     * Turns Google answers into CPL-side resources; it never calls Google itself.
     */
    private final SaasUserGroupBuilder builder;

    public GoogleUserGroupApi(SaasResourceService service, SaasUserGroupBuilder builder) {
        this.service = service;
        this.builder = builder;
    }

    @Override
    public void checkConnection(ConnectionFields connectionFields) throws ServiceException {
        // The service throws a ServiceException when the connection fails; nothing is returned on
        // success.
        service.checkConnection(connectionFields);
    }

    @Override
    public SaasUser createUser(ConnectionFields connectionFields, User user) throws ServiceException, ResourceException {
        // The request user goes to the builder along with Google's answer, so the builder has both
        // the sent and the returned data.
        return builder.buildUser(service.createUser(connectionFields, user), user);
    }

    @Override
    public SaasUser getUserBySaasGuid(ConnectionFields connectionFields, User user) throws ServiceException, ResourceException {
        return builder.buildUser(service.getUser(connectionFields, user), user);
    }

    /**
     * Gets the user by its primary email: the service falls back on it when the id is empty.
     */
    @Override
    public SaasUser getUserBySecondaryId(ConnectionFields connectionFields, User user) throws ServiceException, ResourceException {
        // Rebuilds the user from its attributes alone, without the unique id the caller's user
        // carries, and then goes through the same lookup as getUserBySaasGuid.
        return getUserBySaasGuid(connectionFields, new User(user.getResourceAttributes()));
    }

    @Override
    public Users getAllUsers(ConnectionFields connectionFields, PageFields pageFields) throws ServiceException {
        // The same page fields go to the builder, which uses them when it builds the Users page
        // from the service's answer.
        return builder.buildUsers(service.getAllUsers(connectionFields, pageFields), pageFields);
    }

    @Override
    public SaasUser updateUser(ConnectionFields connectionFields, User user) throws ServiceException, ResourceException {
        return builder.buildUser(service.updateUser(connectionFields, user), user);
    }

    @Override
    public void deleteUser(ConnectionFields connectionFields, User user) throws ServiceException, ResourceException {
        // Returns nothing, so a failed delete shows only as a ServiceException or
        // ResourceException.
        service.deleteUser(connectionFields, user);
    }

    @Override
    public SaasGroup createGroup(ConnectionFields connectionFields, Group group) throws ServiceException, ResourceException {
        return builder.buildGroup(service.createGroup(connectionFields, group), group);
    }

    @Override
    public SaasGroup getGroupBySaasGuid(ConnectionFields connectionFields, Group group) throws ServiceException, ResourceException {
        return builder.buildGroup(service.getGroup(connectionFields, group), group);
    }

    /**
     * Gets the group by its email: the service falls back on it when the id is empty.
     */
    @Override
    public SaasGroup getGroupBySecondaryId(ConnectionFields connectionFields, Group group) throws ServiceException, ResourceException {
        // Drops the group's unique id in the same way as getUserBySecondaryId before it reuses the
        // guid lookup.
        return getGroupBySaasGuid(connectionFields, new Group(group.getResourceAttributes()));
    }

    @Override
    public Groups getAllGroups(ConnectionFields connectionFields, PageFields pageFields) throws ServiceException {
        return builder.buildGroups(service.getAllGroups(connectionFields, pageFields), pageFields);
    }

    @Override
    public SaasGroup updateGroup(ConnectionFields connectionFields, Group group) throws ServiceException, ResourceException {
        return builder.buildGroup(service.updateGroup(connectionFields, group), group);
    }

    @Override
    public void deleteGroup(ConnectionFields connectionFields, Group group) throws ServiceException, ResourceException {
        service.deleteGroup(connectionFields, group);
    }

    @Override
    public SaasMembership createMembership(ConnectionFields connectionFields, Membership membership) throws ServiceException, ResourceException {
        // The request membership goes to the builder with Google's answer, in the same way as for
        // users and groups.
        return builder.buildMembership(service.createMembership(connectionFields, membership), membership);
    }

    @Override
    public void deleteMembership(ConnectionFields connectionFields, Membership membership) throws ServiceException, ResourceException {
        service.deleteMembership(connectionFields, membership);
    }

    @Override
    public SaasMembership getMembershipByUserAndGroupIds(ConnectionFields connectionFields, Membership membership) throws ServiceException, ResourceException {
        // Looks the membership up by its user and group ids, which the membership's attributes
        // hold.
        return builder.buildMembership(service.getMembership(connectionFields, membership), membership);
    }

    @Override
    public Memberships getAllMembersOfGroup(ConnectionFields connectionFields, Group group, PageFields pageFields) throws ServiceException {
        // The group is passed to both the service and the builder, so the built memberships can be
        // tied to that group.
        return builder.buildMemberships(service.getAllMembersOfGroup(connectionFields, group, pageFields), group, pageFields);
    }
}
