/*
 * Adds group and membership conversions to SaasUserBuilder, each pairing a Directory model object
 * with a CPL resource: a Directory Group with a CPL Group gives a SaasGroup, a Directory Member
 * with a CPL Membership gives a SaasMembership, and paged Directory lists become CPL Groups or
 * Memberships. Unlike the user conversions, none of these methods declare checked exceptions.
 */
package com.teltatec.saas.definition.google;

import com.google.api.services.admin.directory.model.Group;
import com.google.api.services.admin.directory.model.Member;
import com.google.api.services.admin.directory.model.Members;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.resource.Groups;
import com.teltatec.io.cpl.google.resource.Membership;
import com.teltatec.io.cpl.google.resource.Memberships;

public interface SaasUserGroupBuilder extends SaasUserBuilder {
    SaasGroup buildGroup(Group directoryGroup,
                      com.teltatec.io.cpl.google.resource.Group group);

    Groups buildGroups(com.google.api.services.admin.directory.model.Groups directoryGroups,
                       PageFields pageFields);

    SaasMembership buildMembership(Member directoryMember,
                                 Membership membership);

    Memberships buildMemberships(Members directoryGroupMembers,
                                 com.teltatec.io.cpl.google.resource.Group group,
                                 PageFields pageFields);
}
