/*
 * Covers the user jobs through the plug-in: looking users up by guid or email, creating them, and
 * updating their attributes, aliases and suspension. It also covers the create and update switches
 * in the settings and the errors for an unknown user, a duplicate user and refused tokens. Tests
 * that change a setting build a second plug-in from the fixture and use the first one to check
 * what reached the server.
 */
package com.teltatec.provisioner.saas.google;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.teltatec.provisioner.sdk.SaasPluginException;
import com.teltatec.provisioner.sdk.SaasUserData;

/**
 * Jobs 2, 3 and 4: finding, creating, updating and suspending users through the plug-in.
 */
public class UserJobsTest
{
	private GoogleFixture fixture;
	private ProvisionerSDKPlugin plugin;

	@BeforeEach
	void startGoogle() throws Exception
	{
		fixture = new GoogleFixture();
		plugin = fixture.plugin();
		// getFieldInfo is called on this plug-in before any test runs a job with it.
		plugin.getFieldInfo();
	}

	@AfterEach
	void stopGoogle()
	{
		fixture.stop();
	}

	/**
	 * Shared with the worker tests: a user with an email, a given name, the family name "Lee" and
	 * a password.
	 */
	public static SaasUserData user(String guid, String email, String givenName)
	{
		SaasUserData user = new SaasUserData(guid);
		user.addAttribute("primaryEmail", email);
		user.addAttribute("givenName", givenName);
		user.addAttribute("familyName", "Lee");
		user.addAttribute("password", "Secret123");
		return user;
	}

	@Test
	void createsAUserWithAliasesAndAdminFlagAndFindsIt() throws Exception
	{
		SaasUserData ann = user(null, "ann@example.com", "Ann");
		// aliases holds a list and comes back as a list in the same order.
		ann.addAttribute("aliases", Arrays.asList("ann.lee@example.com", "al@example.com"));
		ann.addAttribute("isAdmin", "true");
		ann.addAttribute("workPhone", "555-0100");
		String guid = plugin.createUser(ann);
		assertNotNull(guid);

		SaasUserData found = plugin.getUser(guid, null);
		assertEquals(guid, found.getSaasUserGuid());
		assertEquals("Ann", found.getAttributeFirstValue("givenName"));
		assertEquals("555-0100", found.getAttributeFirstValue("workPhone"));
		assertEquals(Arrays.asList("ann.lee@example.com", "al@example.com"), found.getAttributeValues("aliases"));
		assertEquals("true", found.getAttributeFirstValue("isAdmin"));
		// Comes back not suspended, even though ann never set an account state.
		assertEquals("false", found.getAttributeFirstValue("suspended"));

		assertEquals(guid, plugin.getUser(null, "ann@example.com").getSaasUserGuid());
		// Looks up by email when the guid is null, and also when the guid "999" finds no user;
		// returns null only when both miss.
		assertEquals(guid, plugin.getUser("999", "ann@example.com").getSaasUserGuid());
		assertNull(plugin.getUser("999", "nobody@example.com"));
		assertNull(plugin.getUser(null, "nobody@example.com"));
	}

	@Test
	void createsNoUserWhenCreatingIsTurnedOff() throws Exception
	{
		fixture.settings.put("createNewUsers", "false");
		// With creating turned off, createUser returns null and the user is never made, which the
		// original plug-in confirms.
		assertNull(fixture.plugin().createUser(user(null, "ann@example.com", "Ann")));
		assertNull(plugin.getUser(null, "ann@example.com"));
	}

	@Test
	void updatesAttributesAndAliasesAndSuspendsADisabledAccount() throws Exception
	{
		SaasUserData ann = user(null, "ann@example.com", "Ann");
		ann.addAttribute("aliases", Arrays.asList("ann.lee@example.com", "al@example.com"));
		ann.addAttribute("includeInGlobalAddressList", "true");
		String guid = plugin.createUser(ann);

		SaasUserData changed = user(null, "ann@example.com", "Annie");
		changed.addAttribute("aliases", Arrays.asList("al@example.com", "annie@example.com"));
		assertEquals(guid, plugin.updateUser(new SaasUserData(guid), changed));
		SaasUserData found = plugin.getUser(guid, null);
		assertEquals("Annie", found.getAttributeFirstValue("givenName"));
		assertEquals(Arrays.asList("al@example.com", "annie@example.com"), found.getAttributeValues("aliases"));
		// includeInGlobalAddressList is absent from the changed data, and the value stored earlier
		// stays "true".
		assertEquals("true", found.getAttributeFirstValue("includeInGlobalAddressList"));

		changed.setAccountEnabled(false);
		plugin.updateUser(new SaasUserData(guid), changed);
		// Turning the account off and on again flips suspended to "true" and back to "false".
		assertEquals("true", plugin.getUser(guid, null).getAttributeFirstValue("suspended"));

		changed.setAccountEnabled(true);
		plugin.updateUser(new SaasUserData(guid), changed);
		assertEquals("false", plugin.getUser(guid, null).getAttributeFirstValue("suspended"));
	}

	@Test
	void updatesNothingWhenUpdatingIsTurnedOff() throws Exception
	{
		String guid = plugin.createUser(user(null, "ann@example.com", "Ann"));
		fixture.settings.put("updateNewUsers", "false");
		// With updating turned off, updateUser returns null and the given name stays "Ann".
		assertNull(fixture.plugin().updateUser(new SaasUserData(guid), user(null, "ann@example.com", "Annie")));
		assertEquals("Ann", plugin.getUser(guid, null).getAttributeFirstValue("givenName"));
	}

	@Test
	void reportsAnUnknownUserADuplicateAndARefusedToken() throws Exception
	{
		SaasPluginException notFound = assertThrows(SaasPluginException.class,
				() -> plugin.updateUser(new SaasUserData("999"), user(null, "ann@example.com", "Ann")));
		// An update for guid "999", which was never created, fails as not found.
		assertTrue(notFound.getMessage().contains("could not be found"), notFound.getMessage());

		plugin.createUser(user(null, "ann@example.com", "Ann"));
		SaasPluginException duplicate = assertThrows(SaasPluginException.class,
				() -> plugin.createUser(user(null, "ann@example.com", "Ann")));
		// A second create with the same email fails with "already exists".
		assertTrue(duplicate.getMessage().contains("already exists"), duplicate.getMessage());

		fixture.settings.put("accessToken", "expired");
		fixture.settings.put("refreshToken", "revoked");
		SaasPluginException refused = assertThrows(SaasPluginException.class,
				() -> fixture.plugin().getUser(null, "ann@example.com"));
		// With both tokens refused, even a lookup fails with the credentials error.
		assertTrue(refused.getMessage().contains("Credentials are missing or invalid"), refused.getMessage());
	}
}
