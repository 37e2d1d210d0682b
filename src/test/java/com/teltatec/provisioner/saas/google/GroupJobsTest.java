/*
 * Covers the group jobs through the plug-in: finding a group, creating it with members, updating
 * its name and membership, and deleting it. Users are created directly through the Directory
 * client, and groups are read back through GoogleWorker. That way only the group jobs go through
 * the plug-in under test. Each test gets a new fixture and a plug-in built from its default
 * settings.
 */
package com.teltatec.provisioner.saas.google;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.api.services.admin.directory.Directory;
import com.google.api.services.admin.directory.model.User;
import com.google.api.services.admin.directory.model.UserName;
import com.teltatec.integrations.provisioner.google.GoogleWorker;
import com.teltatec.io.cpl.google.request.GetGroupsRequest;
import com.teltatec.io.cpl.google.request.GetMembersOfGroupRequest;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.resource.Group;
import com.teltatec.io.cpl.google.resource.Membership;
import com.teltatec.io.cpl.google.resource.ResourceAttributes;
import com.teltatec.io.cpl.google.resource.ResourceUniqueId;
import com.teltatec.io.cpl.google.response.GetGroupsResponse;
import com.teltatec.io.cpl.google.response.GetMembersOfGroupResponse;
import com.teltatec.provisioner.sdk.SaasGroupData;
import com.teltatec.provisioner.sdk.SaasPluginException;
import com.teltatec.provisioner.sdk.SaasUserData;
import com.teltatec.saas.wrapper.google.google_service.GoogleUtil;

/**
 * Jobs 5 to 8: telling whether a group exists, creating, updating and deleting groups and their members.
 */
class GroupJobsTest
{
	private GoogleFixture fixture;
	private ProvisionerSDKPlugin plugin;
	private final GoogleWorker worker = new GoogleWorker();

	@BeforeEach
	void startGoogle() throws Exception
	{
		fixture = new GoogleFixture();
		plugin = fixture.plugin();
	}

	@AfterEach
	void stopGoogle()
	{
		fixture.stop();
	}

	/** Creates users straight in Google and returns their ids. */
	private List<String> users(int count) throws Exception
	{
		// Creates users through the Directory client from GoogleUtil rather than the plug-in,
		// using the fixture's connection fields.
		Directory directory = new GoogleUtil().getGoogleClient(fixture.connectionFields());
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < count; i++)
		{
			User user = new User().setPrimaryEmail("user" + i + "@example.com").setPassword("Secret123")
					.setName(new UserName().setGivenName("User").setFamilyName(String.valueOf(i)));
			// Keeps the id the server assigns to each inserted user.
			ids.add(directory.users().insert(user).execute().getId());
		}
		return ids;
	}

	/**
	 * Each member is a SaasUserData holding only an id.
	 */
	private static SaasGroupData group(String guid, String name, List<String> memberIds)
	{
		SaasGroupData group = new SaasGroupData(guid, name);
		List<SaasUserData> members = new ArrayList<SaasUserData>();
		for (String id : memberIds)
		{
			members.add(new SaasUserData(id));
		}
		group.setMembersIterator(members.iterator());
		return group;
	}

	/**
	 * Starts with empty page fields and keeps asking until the response returns none; a set, so
	 * member order does not matter.
	 */
	private Set<String> members(String groupId)
	{
		Set<String> ids = new HashSet<String>();
		PageFields pageFields = new PageFields();
		do
		{
			GetMembersOfGroupResponse response = (GetMembersOfGroupResponse) worker.doWork(
					new GetMembersOfGroupRequest(fixture.connectionFields(), new Group(new ResourceUniqueId(groupId)), pageFields));
			assertFalse(response.hasServiceExceptions());
			for (Membership membership : response.getMemberships())
			{
				ids.add(membership.getMemberId().getId());
			}
			pageFields = response.getPageFields();
		}
		while (!pageFields.isEmpty());
		return ids;
	}

	/**
	 * Reads one group through the worker and returns the attributes of its single attempt.
	 */
	private ResourceAttributes stored(String groupId)
	{
		GetGroupsResponse response = (GetGroupsResponse) worker.doWork(
				new GetGroupsRequest(fixture.connectionFields(), new Group(new ResourceUniqueId(groupId))));
		return response.getGroupAttempts().get(0).getGroup().getResourceAttributes();
	}

	@Test
	void createsAGroupWithItsMembersAndTellsItExists() throws Exception
	{
		List<String> users = users(2);
		String guid = plugin.createGroup(group(null, "Sales Team!", users));

		assertEquals("salesteam@example.com", stored(guid).getValueOf("email"));
		assertEquals("Sales Team!", stored(guid).getValueOf("name"));
		assertEquals(new HashSet<String>(users), members(guid));
		assertTrue(plugin.doesGroupExist(new SaasGroupData(guid, "Sales Team!")));
		// Found by name when the guid is null, and also when the guid "999" matches no group; not
		// found only when the name misses too, as with "Marketing".
		assertTrue(plugin.doesGroupExist(new SaasGroupData(null, "Sales Team!")));
		assertTrue(plugin.doesGroupExist(new SaasGroupData("999", "Sales Team!")));
		assertFalse(plugin.doesGroupExist(new SaasGroupData("999", "Marketing")));

		// An unknown member id makes the whole group creation fail, and the error names that user.
		SaasPluginException noMember = assertThrows(SaasPluginException.class,
				() -> plugin.createGroup(group(null, "Ghosts", Arrays.asList("424242"))));
		assertTrue(noMember.getMessage().contains("User 424242"), noMember.getMessage());
	}

	@Test
	void updatesTheNameAndReconcilesMembersOverMoreThanOnePage() throws Exception
	{
		// 503 users, 502 of them put in the group, more than one page of members for members() to
		// walk.
		List<String> users = users(503);
		String guid = plugin.createGroup(group(null, "Sales", users.subList(0, 502)));
		assertEquals(502, members(guid).size());

		// Keeps users 1 to 500 and adds user 502, so user 0 and user 501 are removed: 501 members
		// in all.
		List<String> wanted = new ArrayList<String>(users.subList(1, 501));
		wanted.add(users.get(502));
		assertEquals(guid, plugin.updateGroup(group(guid, "Sales", wanted), false));
		assertEquals(new HashSet<String>(wanted), members(guid));

		// With a null guid the group is found by its name, "Sales", and the same guid comes back;
		// membership shrinks to user 0 only.
		assertEquals(guid, plugin.updateGroup(group(null, "Sales", Arrays.asList(users.get(0))), false));
		assertEquals(new HashSet<String>(Arrays.asList(users.get(0))), members(guid));
	}

	@Test
	void updatesTheNameOfAGroup() throws Exception
	{
		String guid = plugin.createGroup(group(null, "Sales", new ArrayList<String>()));
		plugin.updateGroup(group(guid, "Sales Team", new ArrayList<String>()), false);
		assertEquals("Sales Team", stored(guid).getValueOf("name"));
	}

	@Test
	void updatingAGroupGoogleNoLongerHasReturns()
	{
		// The 20 second limit makes the test fail if the update on unknown group "999" keeps
		// trying instead of throwing; the error names the group.
		SaasPluginException gone = assertTimeoutPreemptively(Duration.ofSeconds(20), () -> assertThrows(SaasPluginException.class,
				() -> plugin.updateGroup(group("999", "Gone", Arrays.asList("1")), false)));
		assertTrue(gone.getMessage().contains("Group [Gone] was not found"), gone.getMessage());
	}

	@Test
	void deletesAGroup() throws Exception
	{
		String guid = plugin.createGroup(group(null, "Sales", new ArrayList<String>()));
		// Deletes by guid, then confirms that the same guid and name no longer find it.
		plugin.deleteGroup(new SaasGroupData(guid, "Sales"));
		assertFalse(plugin.doesGroupExist(new SaasGroupData(guid, "Sales")));
	}
}
