package com.teltatec.provisioner.sdk;

import java.io.IOException;
import java.util.List;
import java.util.Properties;

import org.sourceid.saml20.adapter.conf.Configuration;
import org.sourceid.saml20.adapter.conf.Field;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;

/**
 * Stand-in for the provisioning host's SDK: the base of a SaaS plug-in that provisions users and groups.
 * The host creates the plug-in, hands it the connection settings through {@link #configure} and calls
 * the operations below.
 */
public abstract class AbstractSaasPluginWithGroups
{
	protected Configuration _parameters = new Configuration();

	/** How the host hands over the connection settings. */
	public void configure(Configuration configuration)
	{
		_parameters = configuration;
	}

	public abstract String getSaasUserIdFieldName();

	public abstract String getSaasUsernameFieldCode();

	public abstract SaasUserData getUser(String saasUserGuid, String saasUsername) throws SaasPluginException;

	public abstract String createUser(SaasUserData userData) throws SaasPluginException;

	public abstract String updateUser(SaasUserData oldUserData, SaasUserData newUserData) throws SaasPluginException;

	public abstract boolean isUsingDnAsGroupName();

	public abstract boolean doesGroupExist(SaasGroupData saasGroup) throws SaasPluginException;

	public abstract String updateGroup(SaasGroupData saasGroup, boolean mergeMembership) throws SaasPluginException;

	public abstract String createGroup(SaasGroupData saasGroup) throws SaasPluginException;

	public abstract void deleteGroup(SaasGroupData saasGroup) throws SaasPluginException;

	public abstract boolean isConfiguredForGroups();

	public abstract void initSaasConnection(List<Field> fields) throws SaasPluginException;

	public abstract void checkSaasConnection() throws SaasPluginException;

	public abstract void closeSaasConnection() throws SaasPluginException;

	public abstract List<FieldDescriptor> getConnectionParameterDescriptors();

	public abstract String getId();

	public abstract String getDescription();

	public abstract List<SaasPluginFieldInfo> getFieldInfo() throws SaasPluginException;

	public abstract Properties loadDefaultMappings() throws IOException;

	public abstract int getDefaultMaxThreads();
}
