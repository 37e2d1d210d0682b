/*
 * Checks the connection with new plug-ins built from the fixture's settings. Good settings pass,
 * and an expired access token alone still passes. The check throws only once the refresh token is
 * revoked as well. Each fixture.plugin() call reads the current settings, so a change is seen by
 * the next plug-in built.
 */
package com.teltatec.provisioner.saas.google;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.teltatec.provisioner.sdk.SaasPluginException;

/**
 * Job 1: checking the connection settings against Google.
 */
class CheckConnectionTest
{
	private GoogleFixture fixture;

	@BeforeEach
	void startGoogle() throws Exception
	{
		fixture = new GoogleFixture();
	}

	@AfterEach
	void stopGoogle()
	{
		fixture.stop();
	}

	@Test
	void goodSettingsPassAndARefusedTokenGivesAnAuthenticationError() throws Exception
	{
		fixture.plugin().checkSaasConnection();

		fixture.settings.put("accessToken", "expired");
		// Passes while the refresh token is still the one the fixture started the server with.
		fixture.plugin().checkSaasConnection();

		fixture.settings.put("refreshToken", "revoked");
		// Both tokens are now refused, and the error text names the credentials.
		SaasPluginException e = assertThrows(SaasPluginException.class, () -> fixture.plugin().checkSaasConnection());
		assertTrue(e.getMessage().contains("Credentials are missing or invalid"), e.getMessage());
	}
}
