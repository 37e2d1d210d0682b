/*
 * Checks a plug-in built without any configuration or server: the connection field descriptors,
 * the plug-in id and description, the attribute codes from getFieldInfo, and the default mappings.
 */
package com.teltatec.provisioner.saas.google;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.sourceid.saml20.adapter.gui.CheckBoxFieldDescriptor;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;
import org.sourceid.saml20.adapter.gui.TextFieldDescriptor;

import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

/**
 * Jobs 9 and 10: what the plug-in tells the host about its settings and attributes.
 */
class DescribeTest
{
	private final ProvisionerSDKPlugin plugin = new ProvisionerSDKPlugin();

	@Test
	void describesTheConnectionSettings()
	{
		List<String> names = new ArrayList<String>();
		for (FieldDescriptor descriptor : plugin.getConnectionParameterDescriptors())
		{
			names.add(descriptor.getName());
			// The two create and update switches must be checkboxes with no validators; every
			// other field must be a text field with exactly one validator.
			boolean flag = descriptor.getName().equals("createNewUsers") || descriptor.getName().equals("updateNewUsers");
			assertEquals(flag, descriptor instanceof CheckBoxFieldDescriptor, descriptor.getName());
			assertEquals(!flag, descriptor.getValidators().size() == 1, descriptor.getName());
			if (!flag)
			{
				// clientSecret and any name ending in "Token", here accessToken and refreshToken,
				// must be encrypted text fields.
				boolean secret = descriptor.getName().equals("clientSecret") || descriptor.getName().endsWith("Token");
				assertEquals(secret, ((TextFieldDescriptor) descriptor).isEncrypted(), descriptor.getName());
			}
		}
		// The expected list is alphabetical, so the descriptors must come back in exactly that
		// order.
		assertEquals("[accessToken, applicationName, clientId, clientSecret, createNewUsers, domain, refreshToken, updateNewUsers]",
				names.toString());
		assertEquals("GoogleWorkspace", plugin.getId());
		assertEquals("Google Workspace Provisioner", plugin.getDescription());
	}

	@Test
	void describesTheAttributesAndTheirDefaultMappings() throws Exception
	{
		List<String> codes = new ArrayList<String>();
		for (SaasPluginFieldInfo field : plugin.getFieldInfo())
		{
			codes.add(field.getCode());
		}
		// Exactly 32 attribute codes, including primaryEmail and aliases but not suspended or id.
		assertEquals(32, codes.size());
		assertTrue(codes.contains("primaryEmail") && codes.contains("aliases"));
		assertFalse(codes.contains("suspended") || codes.contains("id"));

		// Keys are "saas." or "directory.activedirectory." followed by the attribute code; for
		// example, directory.activedirectory.locality maps to "l".
		Properties mappings = plugin.loadDefaultMappings();
		assertEquals("primaryEmail", mappings.getProperty("saas.primaryEmail"));
		assertEquals("mail", mappings.getProperty("directory.activedirectory.primaryEmail"));
		assertEquals("l", mappings.getProperty("directory.activedirectory.locality"));
		// suspended and isAdmin get no default saas mapping.
		assertFalse(mappings.containsKey("saas.suspended") || mappings.containsKey("saas.isAdmin"));
	}
}
