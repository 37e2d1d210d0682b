/*
 * Sets up the Google side for the plug-in and worker tests. The constructor starts
 * DirectoryStandIn with a known access token and refresh token, and it sets the GoogleUtil root
 * and token URL system properties to that server's URLs. settings is a public, mutable map:
 * plugin() and connectionFields() each build a new object from its current contents, so a test
 * that changes a setting sees the change only in objects built afterwards. stop shuts the server
 * down.
 */
package com.teltatec.provisioner.saas.google;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.sourceid.saml20.adapter.conf.Configuration;
import org.sourceid.saml20.adapter.conf.Field;

import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.saas.wrapper.google.google_service.GoogleUtil;

import standin.google.DirectoryStandIn;

/**
 * Starts the Google stand-in on a free loopback port, points the connector at it and configures the
 * plug-in as the host does.
 */
public final class GoogleFixture
{
	static final String ACCESS_TOKEN = "test-access";
	static final String REFRESH_TOKEN = "test-refresh";

	private final DirectoryStandIn google;
	/**
	 * LinkedHashMap keeps insertion order, so the configuration and the connection fields list the
	 * settings in the order they were put.
	 */
	public final Map<String, String> settings = new LinkedHashMap<String, String>();

	public GoogleFixture() throws IOException
	{
		// The port is passed as 0, and the URLs are read back from the server rather than built
		// here.
		google = DirectoryStandIn.start(0, ACCESS_TOKEN, REFRESH_TOKEN);
		// Set in the constructor, before plugin() or connectionFields() can be called.
		System.setProperty(GoogleUtil.ROOT_URL_PROPERTY, google.getRootUrl());
		System.setProperty(GoogleUtil.TOKEN_URL_PROPERTY, google.getTokenUrl());
		settings.put("clientId", "test-client");
		settings.put("clientSecret", "test-secret");
		// These tokens match those given to the server at start, so connections succeed until a
		// test overwrites them.
		settings.put("accessToken", ACCESS_TOKEN);
		settings.put("refreshToken", REFRESH_TOKEN);
		settings.put("applicationName", "test");
		settings.put("domain", "example.com");
		// Creating and updating are both on unless a test turns them off.
		settings.put("createNewUsers", "true");
		settings.put("updateNewUsers", "true");
	}

	public ProvisionerSDKPlugin plugin()
	{
		Configuration configuration = new Configuration();
		for (Map.Entry<String, String> setting : settings.entrySet())
		{
			// One configuration field per setting, as the host would provide.
			configuration.addField(new Field(setting.getKey(), setting.getValue()));
		}
		ProvisionerSDKPlugin plugin = new ProvisionerSDKPlugin();
		plugin.configure(configuration);
		return plugin;
	}

	public ConnectionFields connectionFields()
	{
		ConnectionFields fields = new ConnectionFields();
		// A new object on each call, filled from the settings as they are now.
		fields.putAll(settings);
		return fields;
	}

	public void stop()
	{
		google.stop();
	}
}
