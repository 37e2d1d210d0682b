/*
 * Converts Google Directory API models into the internal user, group and membership types.
 * Single-item builders wrap the Google object in a profile. The list builders convert each item
 * and then update the caller's PageFields in place: they store the next page token when Google
 * returns one and clear the fields on the last page, so PageFields acts as the paging cursor
 * between calls. A null or empty item list yields an empty collection.
 */
package com.teltatec.saas.wrapper.google.resource_builder;

import com.google.api.services.admin.directory.model.Group;
import com.google.api.services.admin.directory.model.Member;
import com.google.api.services.admin.directory.model.Members;
import com.google.api.services.admin.directory.model.User;
import com.teltatec.integrations.provisioner.google.PageFieldsKey;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.resource.Groups;
import com.teltatec.io.cpl.google.resource.Membership;
import com.teltatec.io.cpl.google.resource.Memberships;
import com.teltatec.io.cpl.google.resource.Users;
import com.teltatec.saas.definition.google.SaasGroup;
import com.teltatec.saas.definition.google.SaasMembership;
import com.teltatec.saas.definition.google.SaasUser;
import com.teltatec.saas.definition.google.SaasUserGroupBuilder;
import com.teltatec.saas.wrapper.google.GroupProfile;
import com.teltatec.saas.wrapper.google.MembershipProfile;
import com.teltatec.saas.wrapper.google.UserProfile;

public class GoogleResourceBuilder implements SaasUserGroupBuilder {

	@Override
	public SaasUser buildUser(User googleResponse, com.teltatec.io.cpl.google.resource.User user) {
		// The internal user argument is not consulted; the profile is built only from the Google
		// response.
		return new UserProfile(googleResponse);
	}

	@Override
	public Users buildUsers(com.google.api.services.admin.directory.model.Users users, PageFields pageFields) {
		Users cplUsers = new Users();
		// A null list is treated like an empty one and gives an empty result.
		if (users.getUsers() != null && !users.getUsers().isEmpty()) {
			for (User user : users.getUsers()) {
				cplUsers.add(new UserProfile(user).getCplUser());
			}
		}

		// A stored token means another page can be fetched. Cleared fields mean this was the last
		// page.
		if (users.getNextPageToken() != null) {
			pageFields.put(PageFieldsKey.PAGE_TOKEN.getKey(), users.getNextPageToken());
		} else {
			pageFields.clear();
		}

		return cplUsers;
	}

	@Override
	public SaasGroup buildGroup(Group googleResponse, com.teltatec.io.cpl.google.resource.Group group) {
		// The internal group argument is not consulted; only the Google response is used.
		return new GroupProfile(googleResponse);
	}

	@Override
	public Groups buildGroups(com.google.api.services.admin.directory.model.Groups groups, PageFields pageFields) {
		Groups cplGroups = new Groups();
		if (groups.getGroups() != null && !groups.getGroups().isEmpty()) {
			for (Group group : groups.getGroups()) {
				cplGroups.add(new GroupProfile(group).getCplGroup());
			}
		}

		if (groups.getNextPageToken() != null) {
			pageFields.put(PageFieldsKey.PAGE_TOKEN.getKey(), groups.getNextPageToken());
		} else {
			pageFields.clear();
		}

		return cplGroups;
	}

	@Override
	public SaasMembership buildMembership(Member googleMember, Membership cplMembership) {
		// Only the group id is taken from the internal membership; the member details come from
		// the Google member.
		return new MembershipProfile(googleMember, cplMembership.getGroupId().getId());
	}

	@Override
	public Memberships buildMemberships(Members members, com.teltatec.io.cpl.google.resource.Group group,
			PageFields pageFields) {
		Memberships cplMemberships = new Memberships();
		if (members.getMembers() != null && !members.getMembers().isEmpty()) {
			for (Member member : members.getMembers()) {
				// Every membership gets the id of the group passed in, not an id read from the
				// member.
				cplMemberships
						.add(new MembershipProfile(member, group.getResourceUniqueId().getId()).getCplMembership());
			}
		}

		if (members.getNextPageToken() != null) {
			pageFields.put(PageFieldsKey.PAGE_TOKEN.getKey(), members.getNextPageToken());
		} else {
			pageFields.clear();
		}

		return cplMemberships;
	}

}
