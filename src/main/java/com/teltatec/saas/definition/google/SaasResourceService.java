/*
 * Contract for a low-level Google Directory client: each call takes the ConnectionFields to use
 * and a CPL resource naming the target, and returns Google Directory model objects rather than CPL
 * types. Users and groups have get, create, update and delete operations, memberships have create,
 * get and delete, and collections are read one page at a time through PageFields. The listing and
 * connection-check calls declare only ServiceException, while the calls that name a single user,
 * group or membership also declare ResourceException.
 */
package com.teltatec.saas.definition.google;

import com.google.api.services.admin.directory.model.Group;
import com.google.api.services.admin.directory.model.Groups;
import com.google.api.services.admin.directory.model.Member;
import com.google.api.services.admin.directory.model.Members;
import com.google.api.services.admin.directory.model.User;
import com.google.api.services.admin.directory.model.Users;
import com.teltatec.io.cpl.google.exception.ResourceException;
import com.teltatec.io.cpl.google.exception.ServiceException;
import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.resource.Membership;

public interface SaasResourceService {
    /**
     * Returns nothing, so a failed check can only be reported through ServiceException.
     */
    void checkConnection(ConnectionFields connectionFields) throws ServiceException;

    User getUser(ConnectionFields connectionFields,
                 com.teltatec.io.cpl.google.resource.User user) throws ServiceException, ResourceException;

    User createUser(ConnectionFields connectionFields,
                    com.teltatec.io.cpl.google.resource.User user) throws ServiceException, ResourceException;

    User updateUser(ConnectionFields connectionFields,
                    com.teltatec.io.cpl.google.resource.User user) throws ServiceException, ResourceException;

    void deleteUser(ConnectionFields connectionFields,
                    com.teltatec.io.cpl.google.resource.User user) throws ServiceException, ResourceException;

    /**
     * Returns the Directory Users model for the page chosen by pageFields, not a CPL Users
     * collection.
     */
    Users getAllUsers(ConnectionFields connectionFields, PageFields pageFields) throws ServiceException;

    Group getGroup(ConnectionFields connectionFields,
                   com.teltatec.io.cpl.google.resource.Group group) throws ServiceException, ResourceException;

    Group createGroup(ConnectionFields connectionFields,
                      com.teltatec.io.cpl.google.resource.Group group) throws ServiceException, ResourceException;

    Group updateGroup(ConnectionFields connectionFields,
                      com.teltatec.io.cpl.google.resource.Group group) throws ServiceException, ResourceException;

    void deleteGroup(ConnectionFields connectionFields,
                     com.teltatec.io.cpl.google.resource.Group group) throws ServiceException, ResourceException;

    Groups getAllGroups(ConnectionFields connectionFields, PageFields pageFields) throws ServiceException;

    Member createMembership(ConnectionFields connectionFields, Membership membership) throws ServiceException, ResourceException;

    void deleteMembership(ConnectionFields connectionFields, Membership membership) throws ServiceException, ResourceException;

    Member getMembership(ConnectionFields connectionFields, Membership membership) throws ServiceException, ResourceException;

    /**
     * Lists the members of the given CPL group as a Directory Members page, chosen by pageFields
     * like the other list calls.
     */
    Members getAllMembersOfGroup(ConnectionFields connectionFields, com.teltatec.io.cpl.google.resource.Group group, PageFields pageFields) throws ServiceException;
}
