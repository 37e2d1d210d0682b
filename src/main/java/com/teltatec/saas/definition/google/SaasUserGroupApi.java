/*
 * Extends the user contract with group and membership operations in the same style: each call
 * takes ConnectionFields, single results come back as SaasGroup or SaasMembership wrappers, and
 * lists come back as CPL Groups or Memberships paged by PageFields. Groups, like users, can be
 * looked up by SaaS GUID or by secondary id. A single membership is read through
 * getMembershipByUserAndGroupIds, which is given a CPL Membership.
 */
package com.teltatec.saas.definition.google;

import com.teltatec.io.cpl.google.exception.ResourceException;
import com.teltatec.io.cpl.google.exception.ServiceException;
import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.resource.Group;
import com.teltatec.io.cpl.google.resource.Groups;
import com.teltatec.io.cpl.google.resource.Membership;
import com.teltatec.io.cpl.google.resource.Memberships;

public interface SaasUserGroupApi extends SaasUserApi {
    SaasGroup createGroup(ConnectionFields connectionFields,
                          Group group) throws ServiceException, ResourceException;

    SaasGroup getGroupBySaasGuid(ConnectionFields connectionFields,
                                 Group group) throws ServiceException, ResourceException;

    SaasGroup getGroupBySecondaryId(ConnectionFields connectionFields,
                                    Group group) throws ServiceException, ResourceException;

    Groups getAllGroups(ConnectionFields connectionFields, PageFields pageFields) throws ServiceException;

    SaasGroup updateGroup(ConnectionFields connectionFields,
                          Group group) throws ServiceException, ResourceException;

    void deleteGroup(ConnectionFields connectionFields,
                     Group group) throws ServiceException, ResourceException;

    SaasMembership createMembership(ConnectionFields connectionFields,
                                    Membership membership) throws ServiceException, ResourceException;

    void deleteMembership(ConnectionFields connectionFields,
                          Membership membership) throws ServiceException, ResourceException;

    SaasMembership getMembershipByUserAndGroupIds(ConnectionFields connectionFields,
                                                 Membership membership) throws ServiceException, ResourceException;

    /**
     * Takes the CPL group whose members are listed and returns a CPL Memberships page rather than
     * the Directory Members model that SaasResourceService returns.
     */
    Memberships getAllMembersOfGroup(ConnectionFields connectionFields,
                                     Group group,
                                     PageFields pageFields) throws ServiceException;
}
