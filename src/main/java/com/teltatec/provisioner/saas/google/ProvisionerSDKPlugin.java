/*
 * Connects the SDK's user and group provisioning callbacks to a target directory service through
 * two collaborators. User operations, connection checks and group deletion are handed to a
 * GroupsPluginWorker. Group reads, creates and updates are built here as single-group requests and
 * sent through cplWorker.doWork. After a group is created or updated, its membership is
 * reconciled: the target's current members are read page by page, then missing users are added and
 * extra users removed, one request per user. Every operation builds a fresh ConnectionFields map
 * from the inherited _parameters, so no connection state is kept between calls.
 */
package com.teltatec.provisioner.saas.google;

import com.teltatec.integrations.provisioner.google.ConnectionFieldKey;
import com.teltatec.integrations.provisioner.google.GoogleWorker;
import com.teltatec.integrations.provisioner.google.ResourceFieldKey;
import com.teltatec.io.cpl.google.exception.ResourceException;
import com.teltatec.io.cpl.google.exception.ResourceNotFoundException;
import com.teltatec.io.cpl.google.exception.ServiceException;
import com.teltatec.io.cpl.google.metadata.AttributeMetadata;
import com.teltatec.io.cpl.google.metadata.ConnectionProfile;
import com.teltatec.io.cpl.google.metadata.ProvisionerInformation;
import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.io.cpl.google.request.CreateGroupsRequest;
import com.teltatec.io.cpl.google.request.CreateMembershipsRequest;
import com.teltatec.io.cpl.google.request.DeleteMembershipsRequest;
import com.teltatec.io.cpl.google.request.GetAttributesRequest;
import com.teltatec.io.cpl.google.request.GetConnectionProfilesRequest;
import com.teltatec.io.cpl.google.request.GetGroupsRequest;
import com.teltatec.io.cpl.google.request.GetInfoRequest;
import com.teltatec.io.cpl.google.request.GetMembersOfGroupRequest;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.request.UpdateGroupsRequest;
import com.teltatec.io.cpl.google.resource.Group;
import com.teltatec.io.cpl.google.resource.Membership;
import com.teltatec.io.cpl.google.resource.ResourceAttributes;
import com.teltatec.io.cpl.google.resource.ResourceType;
import com.teltatec.io.cpl.google.resource.ResourceUniqueId;
import com.teltatec.io.cpl.google.resource.User;
import com.teltatec.io.cpl.google.resource.Values;
import com.teltatec.io.cpl.google.response.CreateGroupsResponse;
import com.teltatec.io.cpl.google.response.CreateMembershipsResponse;
import com.teltatec.io.cpl.google.response.DeleteMembershipsResponse;
import com.teltatec.io.cpl.google.response.GetGroupsResponse;
import com.teltatec.io.cpl.google.response.GetMembersOfGroupResponse;
import com.teltatec.io.cpl.google.response.GroupAttempt;
import com.teltatec.io.cpl.google.response.MembershipAttempt;
import com.teltatec.io.cpl.google.response.UpdateGroupsResponse;
import com.teltatec.prov.saas.google.GroupsPluginWorker;
import com.teltatec.prov.saas.google.metadata.MetadataService;
import com.teltatec.prov.saas.google.metadata.MetadataServiceFactory;
import com.teltatec.prov.saas.google.request.groups.GroupRequestBuilderFactory;
import com.teltatec.prov.saas.google.request.groups.GroupUserRequestBuilderFactory;
import com.teltatec.provisioner.saas.SaasException;
import com.teltatec.provisioner.sdk.AbstractSaasPluginWithGroups;
import com.teltatec.provisioner.sdk.SaasGroupData;
import com.teltatec.provisioner.sdk.SaasPluginException;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;
import com.teltatec.provisioner.sdk.SaasUserData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.sourceid.saml20.adapter.conf.Field;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;

/**
 * Answers the SDK's plugin metadata queries (id, description, connection and attribute
 * descriptors, default mappings) from metadataService. The CPL classes report their failures as
 * exceptions inside response objects, and the plugin converts them into SaasPluginException.
 */
public class ProvisionerSDKPlugin extends AbstractSaasPluginWithGroups
{
	private static final long serialVersionUID = -2088797560933737361L;

	/**
	 * getDefaultMaxThreads reports this value, so the SDK's default is a single provisioning
	 * thread.
	 */
	private static final int MAX_THREADS = 1;
	/**
	 * Handles users, the connection check and group deletion; the group and membership requests
	 * below bypass it and use cplWorker directly.
	 */
	private GroupsPluginWorker worker;
	/**
	 * Low-level client whose doWork takes a request and returns a response that holds service
	 * exceptions and per-resource attempts.
	 */
	private GoogleWorker cplWorker;
	private MetadataService metadataService;

	/**
	 * Static and set by each constructor, so every instance logs through whichever logger was set
	 * last.
	 */
	private static Logger logger;

	/**
	 * Builds the plugin metadata from the client itself: provider information, the first
	 * connection profile and the attribute metadata. get(0) fails if the client reports no
	 * profiles. The factory has to exist before both the request builder factory and
	 * metadataService are made from it.
	 */
	public ProvisionerSDKPlugin()
	{
		setLogger(Logger.getLogger(this.getClass()));
		cplWorker = new GoogleWorker();
		ProvisionerInformation info = cplWorker.getInfo(new GetInfoRequest()).getInformation();
		ConnectionProfile profile = cplWorker.getConnectionProfiles(new GetConnectionProfilesRequest()).getConnectionProfiles().get(0);
		AttributeMetadata attributeMetadata = cplWorker.getAttributes(new GetAttributesRequest()).getAttributeMetadata();
		MetadataServiceFactory metadataServiceFactory = new GoogleMetadataServiceFactory(info, profile, attributeMetadata);
		GroupRequestBuilderFactory requestBuilderFactory = new GroupUserRequestBuilderFactory(
				metadataServiceFactory,
				ResourceFieldKey.SUSPENDED.getLabel(),
				false,
				ResourceFieldKey.GROUP_NAME.getLabel());
		worker = new GooglePluginWorker(
				cplWorker,
				requestBuilderFactory,
				ResourceFieldKey.GROUP_NAME.getLabel());
		metadataService = metadataServiceFactory.make();


	}

	/**
	 * Lets callers inject the worker and metadata service. cplWorker is still a new GoogleWorker,
	 * so group reads, writes and membership reconciliation always go through a real client, even
	 * with this constructor.
	 */
	public ProvisionerSDKPlugin(Logger log, GroupsPluginWorker worker, MetadataService uiService)
	{
		setLogger(log);
		cplWorker = new GoogleWorker();
		this.worker = worker;
		this.metadataService = uiService;

	}

	public static Logger getLogger()
	{
		return logger;
	}

	public static void setLogger(Logger logger)
	{
		ProvisionerSDKPlugin.logger = logger;
	}

	public String getSaasUserIdFieldName()
	{
		return ResourceFieldKey.IMMUTABLE_ID.getLabel();
	}

	public String getSaasUsernameFieldCode()
	{
		return ResourceFieldKey.PRIMARY_EMAIL.getLabel();
	}

	/**
	 * Looks a user up by the GUID plus the username, which is stored under the primary email
	 * label. Returns whatever the worker returns, and that is null when the user is not in the
	 * target. Both CPL exception kinds become SaasPluginException.
	 */
	public SaasUserData getUser(String saasUserGuid, String saasUsername) throws SaasPluginException
	{
		getLogger().debug("+ getUser()");

		ConnectionFields connectionFields = makeConnectionFields();

		// A null GUID is replaced with an empty string before it reaches the SaasUserData
		// constructor.
		if (saasUserGuid == null)
			saasUserGuid = "";

		SaasUserData saasUserData = new SaasUserData(saasUserGuid);

		getLogger().info(String.format("Using %s: [%s] for getUser()", getSaasUsernameFieldCode(), saasUsername));
		saasUserData.addAttribute(getSaasUsernameFieldCode(), saasUsername);

		try
		{
			saasUserData = worker.executeGetUser(saasUserData, connectionFields);
		}
		catch (ServiceException e)
		{
			throw new SaasPluginException(e.getFormattedMessage());
		}
		catch (ResourceException e)
		{
			throw new SaasPluginException(e.getFormattedMessage());
		}

		if (saasUserData == null)
		{
			getLogger().info("User [" + saasUsername + "] was not found in target");
		}
		else
		{
			getLogger().info("User [" + saasUsername + "] was found in target");
		}

		getLogger().debug("- getUser()");

		return saasUserData;
	}

	/**
	 * Returns the new user's GUID. It returns null, with only a warning, when creation is switched
	 * off.
	 */
	public String createUser(SaasUserData userData) throws SaasPluginException
	{
		getLogger().debug("+ createUser()");

		String userGuid = null;

		ConnectionFields connectionFields = makeConnectionFields();

		// Creation is skipped only when the flag is present and its value is not "true" in any
		// case. "FALSE" skips, "True" creates, and a missing key also creates.
		if(connectionFields.containsKey(ConnectionFieldKey.CREATE_NEW_USERS.getKey())
				&& !connectionFields.get(ConnectionFieldKey.CREATE_NEW_USERS.getKey()).equalsIgnoreCase("true"))
		{
			getLogger().warn("Unable to create user as the Create Users flag is set to false. User details: " + userData.getAttributeFirstValue(ResourceFieldKey.PRIMARY_EMAIL.getLabel()));
		}
		else
		{
			try
			{
				userGuid = worker.executeCreateUser(userData, connectionFields);
				getLogger().info("User was successfully created in target");
			}
			catch (ServiceException e)
			{
				throw new SaasPluginException(e.getFormattedMessage());
			}
			catch (ResourceException e)
			{
				throw new SaasPluginException(e.getFormattedMessage());
			}
		}

		getLogger().debug("- createUser()");

		return userGuid;
	}

	/**
	 * The target GUID always comes from oldUserData. A disabled account is deleted when the
	 * metadata supports deletion, and is disabled otherwise if that is supported. In both of those
	 * branches the old data is used, not the new attributes. Any other case runs a normal update,
	 * which can return null when updates are switched off.
	 */
	public String updateUser(SaasUserData oldUserData, SaasUserData newUserData) throws SaasPluginException
	{
		String id = oldUserData.getSaasUserGuid();

		// Re-keys the new data onto the target's GUID, so the worker addresses the existing user
		// whatever GUID newUserData carried.
		newUserData = cloneSaasUserDataWithSaasUserGuid(oldUserData.getSaasUserGuid(), newUserData);

		if(!newUserData.isAccountEnabled() && metadataService.supportsDelete())
		{
			// After a delete, id keeps the old GUID and the method returns it.
			deleteUser(oldUserData);
		}
		else if(!newUserData.isAccountEnabled() && metadataService.supportsDisable())
		{
			id = disableUser(oldUserData);
		}
		else
		{
			id = executeUpdateUser(newUserData);
		}

		return id;
	}

	@Override
	public boolean isUsingDnAsGroupName()
	{
		return false;
	}

	/**
	 * Looks the group up by name and GUID. Returns true only when a group object comes back. A
	 * not-found result gives false, and other failures become SaasPluginException.
	 */
	@Override
	public boolean doesGroupExist(SaasGroupData saasGroup) throws SaasPluginException
	{
		getLogger().debug("+ getGroup()");


		SaasGroupData data = null;

		boolean groupFound = false;

		try
		{
			data = executeGetGroup(saasGroup, makeConnectionFields());
		}
		catch (ServiceException e)
		{
			throw new SaasPluginException(e.getFormattedMessage());
		}
		catch (ResourceException e)
		{
			if (!(e instanceof ResourceNotFoundException))
			{
				throw new SaasPluginException(e.getFormattedMessage());
			}
			else
			{
				getLogger().info("Group [" + saasGroup.getName() + "] was not found in target");
			}
		}

		if (data != null)
		{
			getLogger().info("Group [" + saasGroup.getName() + "] was found in target");
			groupFound = true;
		}
		else
		{
			getLogger().info("Group [" + saasGroup.getName() + "] was not found in target");
		}

		getLogger().debug("- getGroup()");

		return groupFound;
	}

	/**
	 * A group without a GUID is first resolved by name, so the update and the membership
	 * reconciliation both address the target's id. The group is updated before members are
	 * reconciled, because reconciliation needs the id that the update returns.
	 */
	@Override
	public String updateGroup(SaasGroupData saasGroup, boolean mergeMembership) throws SaasPluginException
	{
		getLogger().debug("+ updateGroup()");

		ConnectionFields connectionFields = makeConnectionFields();
		SaasGroupData updateSaasGroup = saasGroup;

		if (!saasGroup.hasGuid())
		{
			try
			{
				// getGroupGuid throws SaasPluginException itself when nothing matches, and that
				// exception passes straight through this method.
				String groupGuid = getGroupGuid(connectionFields, saasGroup);
				// The replacement carries only the GUID, the name and the members iterator. The
				// iterator must be copied, or resolveMembers would see no source members and
				// remove every current member.
				updateSaasGroup = new SaasGroupData(groupGuid, saasGroup.getName());
				updateSaasGroup.setMembersIterator(saasGroup.getMembersIterator());
			}
			catch (ServiceException e)
			{
				throw new SaasPluginException(e.getFormattedMessage());
			}
			catch (ResourceException e)
			{
				if(e instanceof ResourceNotFoundException)
				{
					getLogger().debug(String.format("Group [%s] was not found in target", saasGroup.getName()));
				}
				throw new SaasPluginException(e.getFormattedMessage());
			}
		}

		String groupId = null;
		try
		{
			groupId = executeUpdateGroup(updateSaasGroup, connectionFields);
			// A null id means the update attempt reported ResourceNotFoundException.
			if (groupId == null)
			{
				throw new SaasPluginException(String.format("Group [%s] was not found in target", saasGroup.getName()));
			}
			getLogger().info("Group was successfully updated in target");
		}
		catch (ServiceException e)
		{
			throw new SaasPluginException(e.getFormattedMessage());
		}
		catch (ResourceException e)
		{
			throw new SaasPluginException(e.getFormattedMessage());
		}

		try
		{
			// resolveMembers collects failures instead of throwing them. Only the first message is
			// raised here; the helpers have already logged each failure.
			List<Exception> exceptions = this.resolveMembers(connectionFields, updateSaasGroup, new ResourceUniqueId(groupId));

			if (!exceptions.isEmpty())
			{
				throw new SaasPluginException(exceptions.get(0).getMessage());

			}

		}
		catch (ServiceException e)
		{
			throw new SaasPluginException(e.getFormattedMessage());
		}

		getLogger().debug("- updateGroup()");

		return groupId;
	}

	/**
	 * The group is created first and members are added afterwards. If adding members fails, the
	 * method throws, but the new group stays in the target.
	 */
	@Override
	public String createGroup(SaasGroupData saasGroup) throws SaasPluginException
	{
		getLogger().debug("+ createGroup()");

		ConnectionFields conFields = makeConnectionFields();

		String groupGuid = null;

		try
		{
			groupGuid = executeCreateGroup(saasGroup, conFields);
			getLogger().info("Group was successfully created in target");

			// The member list of a new group is empty, so this call only adds members.
			List<Exception> exceptions = resolveMembers(conFields, saasGroup, new ResourceUniqueId(groupGuid));

			if (!exceptions.isEmpty())
			{
				throw new SaasPluginException(exceptions.get(0).getMessage());
			}
		}
		catch (ServiceException e)
		{
			throw new SaasPluginException(e.getFormattedMessage());
		}
		catch (ResourceException e)
		{
			throw new SaasPluginException(e.getFormattedMessage());
		}

		getLogger().debug("- createGroup()");

		return groupGuid;
	}

	@Override
	public void deleteGroup(SaasGroupData saasGroup) throws SaasPluginException
	{
		getLogger().debug("+ deleteGroup()");

		try
		{
			// Deletion is entirely up to the worker. Only ServiceException is converted here.
			worker.executeDeleteGroup(saasGroup, makeConnectionFields());

			getLogger().info(String.format("Group [%s] was successfully deleted in target", saasGroup.getName()));
		}
		catch (ServiceException e)
		{
			throw new SaasPluginException(e.getFormattedMessage());
		}

		getLogger().debug("- deleteGroup()");

	}

	@Override
	public boolean isConfiguredForGroups()
	{
		return true;
	}

	/**
	 * Does nothing: no connection is held. Every call reads the settings again from _parameters
	 * through makeConnectionFields, and the fields passed in here are ignored.
	 */
	public void initSaasConnection(List<Field> fields) throws SaasPluginException
	{
	}

	/**
	 * Builds fresh connection fields and lets the worker test them. A ServiceException becomes
	 * SaasPluginException.
	 */
	public void checkSaasConnection() throws SaasPluginException
	{
		getLogger().debug("+ checkSaasConnection()");

		try
		{
			worker.executeCheckConnection(makeConnectionFields());
		}
		catch (ServiceException e)
		{
			throw new SaasPluginException(e.getFormattedMessage());
		}

		getLogger().debug("- checkSaasConnection()");
	}

	public void closeSaasConnection() throws SaasPluginException
	{

	}

	@Override
	public List<FieldDescriptor> getConnectionParameterDescriptors()
	{
		return metadataService.getConnectionDescriptors();
	}

	@Override
	public String getId()
	{
		return metadataService.getName();
	}

	@Override
	public String getDescription()
	{
		return metadataService.getDescription();
	}

	@Override
	public List<SaasPluginFieldInfo> getFieldInfo() throws SaasPluginException
	{
		return metadataService.getAttributeDescriptors();
	}

	@Override
	public Properties loadDefaultMappings() throws IOException
	{
		return 	metadataService.getDefaultMappings();
	}

	@Override
	public int getDefaultMaxThreads()
	{
		return MAX_THREADS;
	}

	/**
	 * Builds new user data under saasGuid. Only the enabled flag, the attribute map and the
	 * internal GUID are carried over from the source object.
	 */
	private SaasUserData cloneSaasUserDataWithSaasUserGuid(String saasGuid, SaasUserData saasUserData)
	{
		SaasUserData clone = new SaasUserData(saasGuid);
		clone.setAccountEnabled(saasUserData.isAccountEnabled());
		clone.setAttributeMap(saasUserData.getAttributeMap());
		clone.setInternalGuid(saasUserData.getInternalGuid());

		return clone;
	}

	/**
	 * Follows the same flag rule as createUser, with the update flag. When updates are switched
	 * off, it logs a warning and returns null.
	 */
	private String executeUpdateUser(SaasUserData userData) throws SaasPluginException
	{
		getLogger().debug("+ executeUpdateUser()");

		ConnectionFields connectionFields = makeConnectionFields();
		String saasGuid = null;

		if(connectionFields.containsKey(ConnectionFieldKey.UPDATE_NEW_USERS.getKey())
				&& !connectionFields.get(ConnectionFieldKey.UPDATE_NEW_USERS.getKey()).equalsIgnoreCase("true"))
		{
			getLogger().warn("Unable to update user as the Update Users flag is set to false. User details: " + userData.getAttributeFirstValue(ResourceFieldKey.PRIMARY_EMAIL.getLabel()));
		}
		else
		{
			try
			{
				saasGuid = worker.executeUpdateUser(userData, connectionFields);
				getLogger().info("User was successfully updated in target");
			}
			catch (ServiceException e)
			{
				throw new SaasPluginException(e.getFormattedMessage());
			}
			catch (ResourceException e)
			{
				throw new SaasPluginException(e.getFormattedMessage());
			}
		}

		getLogger().debug("- executeUpdateUser()");

		return saasGuid;
	}

	/**
	 * Sets enabled to false on the caller's object, then sends it as an ordinary update. The
	 * update-users flag is not checked on this path.
	 */
	private String disableUser(SaasUserData userData) throws SaasPluginException
	{
		getLogger().debug("+ disableUser()");

		ConnectionFields connectionFields = makeConnectionFields();
		userData.setAccountEnabled(false);

		String saasGuid = null;

		try
		{
			saasGuid = worker.executeUpdateUser(userData, connectionFields);
			getLogger().info("User was successfully disabled in target");
		}
		catch (ServiceException e)
		{
			throw new SaasPluginException(e.getFormattedMessage());
		}
		catch (ResourceException e)
		{
			throw new SaasPluginException(e.getFormattedMessage());
		}

		getLogger().debug("- disableUser()");

		return saasGuid;
	}

	/**
	 * Also sets the caller's enabled flag to false before the delete. No create or update flag is
	 * checked.
	 */
	private void deleteUser(SaasUserData userData) throws SaasPluginException
	{
		getLogger().debug("+ deleteUser()");

		ConnectionFields connectionFields = makeConnectionFields();
		userData.setAccountEnabled(false);

		try
		{
			worker.executeDeleteUser(userData, connectionFields);
			getLogger().info("User was successfully deleted in target");
		}
		catch (ServiceException e)
		{
			throw new SaasPluginException(e.getFormattedMessage());
		}
		catch (ResourceException e)
		{
			throw new SaasPluginException(e.getFormattedMessage());
		}

		getLogger().debug("- deleteUser()");

	}

	/**
	 * Sends a single-group read keyed by name, the derived email and the GUID, which may be null.
	 * Only the first service exception and the first attempt are checked.
	 * ResourceNotFoundException becomes null, any other resource exception is thrown, and a found
	 * group is converted back to SaasGroupData.
	 */
	private SaasGroupData executeGetGroup(SaasGroupData saasGroup, ConnectionFields connectionFields) throws ServiceException, ResourceException
	{
		ResourceAttributes attributes = buildGroupAttributes(saasGroup);

		Group group = new Group(attributes, new ResourceUniqueId(saasGroup.getGuid()));

		GetGroupsRequest request = new GetGroupsRequest(
				connectionFields,
				group);

		// doWork returns a general response type, and the cast matches the request type sent.
		GetGroupsResponse response = (GetGroupsResponse) cplWorker.doWork(request);

		if (response.hasServiceExceptions())
		{
			throw response.getServiceExceptions().get(0);
		}

		GroupAttempt attempt = response.getGroupAttempts().get(0);

		if (attempt.hasResourceExceptions())
		{
			ResourceException e = attempt.getResourceExceptions().get(0);
			if (e instanceof ResourceNotFoundException)
			{
				return null;
			}
			else
			{
				throw e;
			}
		}
		else
		{
			Group createdGroup = attempt.getGroup();

			return convertCplGroup(createdGroup);
		}
	}

	/**
	 * Same request and response handling as executeGetGroup, but for an update. It returns the id
	 * that the target reports for the updated group, or null when the group was not found.
	 */
	private String executeUpdateGroup(SaasGroupData saasGroup, ConnectionFields connectionFields) throws ServiceException, ResourceException
	{
		ResourceAttributes attributes = buildGroupAttributes(saasGroup);

		Group group = new Group(attributes, new ResourceUniqueId(saasGroup.getGuid()));

		UpdateGroupsRequest request = new UpdateGroupsRequest(
				connectionFields,
				group);

		UpdateGroupsResponse response = (UpdateGroupsResponse) cplWorker.doWork(request);

		if (response.hasServiceExceptions())
		{
			throw response.getServiceExceptions().get(0);
		}

		GroupAttempt attempt = response.getGroupAttempts().get(0);

		if (attempt.hasResourceExceptions())
		{
			ResourceException e = attempt.getResourceExceptions().get(0);
			if (e instanceof ResourceNotFoundException)
			{
				return null;
			}
			else
			{
				throw e;
			}
		}
		else
		{
			Group updatedGroup = attempt.getGroup();

			return updatedGroup.getResourceUniqueId().getId();

		}
	}

	/**
	 * Same pattern for a create. It returns the new group's id from the target, or null if the
	 * attempt reported ResourceNotFoundException.
	 */
	private String executeCreateGroup(SaasGroupData saasGroup, ConnectionFields connectionFields) throws ServiceException, ResourceException
	{
		ResourceAttributes attributes = buildGroupAttributes(saasGroup);

		Group group = new Group(attributes, new ResourceUniqueId(saasGroup.getGuid()));

		CreateGroupsRequest request = new CreateGroupsRequest(
				connectionFields,
				group);

		CreateGroupsResponse response = (CreateGroupsResponse) cplWorker.doWork(request);

		if (response.hasServiceExceptions())
		{
			throw response.getServiceExceptions().get(0);
		}

		GroupAttempt attempt = response.getGroupAttempts().get(0);

		if (attempt.hasResourceExceptions())
		{
			ResourceException e = attempt.getResourceExceptions().get(0);
			if (e instanceof ResourceNotFoundException)
			{
				return null;
			}
			else
			{
				throw e;
			}
		}
		else
		{
			Group updatedGroup = attempt.getGroup();

			return updatedGroup.getResourceUniqueId().getId();

		}
	}

	/**
	 * Takes the GUID from the resource's unique id, or null when there is none. The name is the
	 * first value of the attribute whose key matches the group-name label, ignoring case; it stays
	 * null when that attribute is missing or empty. A null group gives null.
	 */
	private SaasGroupData convertCplGroup(Group group)
	{
		if (group != null)
		{
			String saasGuid = null;
			String groupName = null;

			if (group.getResourceUniqueId() != null)
				saasGuid = group.getResourceUniqueId().getId();

			for (String key : group.getResourceAttributes().keySet())
			{
				if (key.equalsIgnoreCase(ResourceFieldKey.GROUP_NAME.getLabel()))
				{
					Values values = group.getResourceAttributes().get(key);

					if (values.size() > 0)
					{
						groupName = values.get(0);
					}

					break;
				}
			}

			return new SaasGroupData(saasGuid, groupName);
		}
		return null;
	}

	/**
	 * Every group request carries both a name and an email made from that name. The connection
	 * fields are built again here, not taken from the caller.
	 */
	private ResourceAttributes buildGroupAttributes(SaasGroupData saasGroup)
	{
		ResourceAttributes attributes = new ResourceAttributes();
		attributes.add(ResourceFieldKey.GROUP_NAME.getLabel(), saasGroup.getName());
		attributes.add(ResourceFieldKey.GROUP_EMAIL.getLabel(), buildGroupEmail(saasGroup.getName(), makeConnectionFields()));

		return attributes;

	}

	private String buildGroupEmail(String groupName, ConnectionFields connectionFields)
	{
		// Keeps only letters, digits, underscore, hyphen and dot. For example, "Sales Team (EU)"
		// becomes "SalesTeamEU" and then lowercase, followed by "@" and the lowercased domain
		// field. A name made only of other characters gives just "@" plus the domain.
		String name = groupName.replaceAll("[^_A-Za-z0-9-\\.]", "");
		// If the domain field is missing, this is null and the toLowerCase call below throws
		// NullPointerException.
		String domain = connectionFields.get(ConnectionFieldKey.DOMAIN.getKey());

		return name.toLowerCase() + "@" + domain.toLowerCase();
	}

	/**
	 * Copies each field name and value of the inherited _parameters into a new map. If two fields
	 * share a name, the later value replaces the earlier one.
	 */
	private ConnectionFields makeConnectionFields()
	{

		ConnectionFields connectionFields = new ConnectionFields();

		for (Field field : _parameters.getFields())
		{
			connectionFields.put(field.getName(), field.getValue());
		}

		return connectionFields;
	}

	/**
	 * Compares the wanted member GUIDs with the target's current members. For example, source [a,
	 * b] and target [b, c] means adding a and removing c. Any exception inside the try, including
	 * the first service exception of a page, is caught, logged and returned in the list, not
	 * thrown. Create failures come before remove failures in the result.
	 */
	private List<Exception> resolveMembers(ConnectionFields connectionFields, SaasGroupData requestGroup, ResourceUniqueId groupId) throws ServiceException
	{
		getLogger().debug("+ resolveMembers()");

		// Source members come from the group's members iterator, which this call consumes.
		ArrayList<String> sourceIds = getMembers(requestGroup.getMembersIterator());
		ArrayList<String> targetIds = new ArrayList<String>();
		// Maps each target member id to its membership record. removeResolvedMemberships needs
		// that record to build a delete request. If an id repeats, the last record is kept.
		HashMap<String, Membership> membershipsHash = new HashMap<String, Membership>();

		boolean nextPage = true;
		ArrayList<Exception> returnExceptions = new ArrayList<Exception>();

		PageFields pageFields = new PageFields();
		try
		{
			while (nextPage)
			{
				// Rebuilt for every page. The map built last is then passed to both helpers, and
				// each of them rebuilds it again per request.
				connectionFields = makeConnectionFields();
				GetMembersOfGroupRequest request = new GetMembersOfGroupRequest(
						connectionFields,
						new Group(groupId),
						pageFields);

				// Starts with empty PageFields, then sends back whatever page fields the previous
				// response returned.
				GetMembersOfGroupResponse response = (GetMembersOfGroupResponse) cplWorker.doWork(request);


				if (response.getServiceExceptions().size() > 0)
				{
					for(ServiceException ex : response.getServiceExceptions())
					{
						getLogger().error(ex.getFormattedMessage());
					}
					throw response.getServiceExceptions().get(0);
				}
				else
				{

					for (Membership membership : response.getMemberships())
					{
						User user = new User(membership.getMemberId());

						String userId = user.getResourceUniqueId().getId();
						targetIds.add(userId);
						membershipsHash.put(userId, membership);

						getLogger().debug(String.format("Source group contains user with id [%s]", userId));
					}


					// Paging stops only when a response returns empty page fields.
					if (!response.getPageFields().isEmpty())
					{
						pageFields = response.getPageFields();
					}
					else
					{
						nextPage = false;
					}

				}
			}

			// Get user Id memberships to provision (in group source, but not in group target)
			ArrayList<String> array = (ArrayList<String>) sourceIds.clone();

			// removeAll drops every occurrence. A source id listed twice and missing from the
			// target stays twice, so two create requests are sent for it.
			array.removeAll(targetIds);

			ArrayList<Exception> createExceptions = createResolvedMemberships(array, groupId, connectionFields);

			// Get user Ids to be deleted (in group target, but not in source group)
			array = (ArrayList<String>) targetIds.clone();

			// These ids are target members with no source entry. Each one is deleted through its
			// stored membership.
			array.removeAll(sourceIds);

			ArrayList<Exception> removeExceptions = removeResolvedMemberships(array, membershipsHash, connectionFields);

			if(!createExceptions.isEmpty())
				returnExceptions.addAll(createExceptions);

			if(!removeExceptions.isEmpty())
				returnExceptions.addAll(removeExceptions);

		}
		catch (Exception e)
		{
			getLogger().error(e);
			returnExceptions.add(e);
		}

		getLogger().debug("- resolveMembers()");

		return returnExceptions;
	}

	// To handle request to target to add users to group after group creation/update
	private ArrayList<Exception> createResolvedMemberships(ArrayList<String> sourceIds, ResourceUniqueId groupId, ConnectionFields connectionFields) throws SaasException
	{
		// Sends one create request per user id and continues after failures. The service
		// exceptions and the exceptions of every attempt are all logged and collected, and the
		// list is returned without throwing.
		getLogger().debug("+ createResolvedMemberships()");

		ArrayList<Exception> exceptions = new ArrayList<Exception>();

		for (String id : sourceIds)
		{
			ResourceAttributes membershipAttributes = new ResourceAttributes();

			// The group id and the user id each go in as a one-value Values under their attribute
			// labels, and the same ids are also passed to the Membership constructor.
			Values values = new Values();
			values.add(groupId.getId());
			membershipAttributes.add(ResourceFieldKey.GROUP_ID.getLabel(), values);
			values = new Values();
			values.add(id);
			membershipAttributes.add(ResourceFieldKey.USER_ID.getLabel(), values);

			// Rebuild the connection fields before each request
			connectionFields = makeConnectionFields();

			CreateMembershipsRequest request = new CreateMembershipsRequest(
					connectionFields,
					new Membership(
							membershipAttributes,
							groupId,
							new ResourceUniqueId(id),
							ResourceType.USER));

			CreateMembershipsResponse response = (CreateMembershipsResponse) cplWorker.doWork(request);

			if(response.hasServiceExceptions())
			{
				for (ServiceException ex : response.getServiceExceptions())
				{
					getLogger().error(ex.getFormattedMessage());
					exceptions.add(ex);
				}
			}
			else
			{

				for (MembershipAttempt attempt : response.getMembershipAttempts())
				{
					if (attempt.hasResourceExceptions())
					{
						for (ResourceException e : attempt.getResourceExceptions())
						{
							getLogger().error(e.getFormattedMessage());
							exceptions.add(e);
						}
					}
					else
					{

						getLogger().info(String.format("User with id [%s] successfully added to group.", id));
					}
				}
			}
		}

		getLogger().debug("- createResolvedMemberships()");

		return exceptions;
	}

	// To handle delete user from group in target after group update
	private ArrayList<Exception> removeResolvedMemberships(ArrayList<String> targetIds, HashMap<String, Membership> membershipsMap, ConnectionFields connectionFields) throws SaasPluginException
	{
		// Sends one delete request per id, using the membership recorded during paging. An id with
		// no recorded membership is logged only, so it is not counted as a failure. A null list
		// returns an empty result.
		getLogger().debug("+ removeResolvedMemberships()");

		ArrayList<Exception> exceptions = new ArrayList<Exception>();

		if (targetIds != null)
		{
			for (String id : targetIds)
			{
				Membership membership = membershipsMap.get(id);

				if (membership != null)
				{
					// Rebuild the connection fields before each request
					connectionFields = makeConnectionFields();

					DeleteMembershipsRequest request = new DeleteMembershipsRequest(
							connectionFields,
							membership);

					DeleteMembershipsResponse response = (DeleteMembershipsResponse) cplWorker.doWork(request);

					if(response.hasServiceExceptions())
					{
						for (ServiceException ex : response.getServiceExceptions())
						{
							getLogger().error(ex.getFormattedMessage());
							exceptions.add(ex);
						}
					}
					else
					{
						for (MembershipAttempt attempt : response.getMembershipAttempts())
						{

							if (attempt.hasResourceExceptions())
							{
								for (ResourceException e : attempt.getResourceExceptions())
								{
									getLogger().error(e.getFormattedMessage());
									exceptions.add(e);
								}
							}
							else
							{
								getLogger().info(String.format("User with id [%s] successfully removed from group.", id));
							}

						}

					}
				}
				else
				{
					getLogger().error(String.format("Unable to remove user with id [%s] from group", id));
				}
			}

		}

		getLogger().debug("- removeResolvedMemberships()");

		return exceptions;
	}

	/**
	 * Collects the non-null GUIDs of the source members in iteration order. A null iterator gives
	 * an empty list. A StringIndexOutOfBoundsException while iterating ends the loop, and the ids
	 * gathered so far are kept.
	 */
	private ArrayList<String> getMembers(Iterator<SaasUserData> membersIterator)
	{
		ArrayList<String> sourceIds = new ArrayList<String>();
		if (membersIterator == null)
			return sourceIds;


		try
		{
			while(membersIterator.hasNext())
			{
				SaasUserData data = membersIterator.next();

				if(data.getSaasUserGuid() != null)
					sourceIds.add(data.getSaasUserGuid());
			}
		}
		catch (StringIndexOutOfBoundsException e)
		{
			//NOOP
		}

		return sourceIds;
	}

	/**
	 * Used when the incoming group has no GUID. The name is saved before the parameter is
	 * overwritten, so the not-found message can still use it after executeGetGroup returns null.
	 */
	private String getGroupGuid(ConnectionFields connectionFields, SaasGroupData saasGroup) throws ServiceException, ResourceException, SaasPluginException
	{
		getLogger().debug(String.format("Group [%s] does not have a guid. Getting Group Guid from target.", saasGroup.getName()));

		String groupName = saasGroup.getName();
		// The lookup uses the name and the derived email, since the GUID is absent.
		saasGroup = executeGetGroup(saasGroup, connectionFields);
		if (saasGroup == null)
		{
			throw new SaasPluginException(String.format("Group [%s] was not found in target", groupName));
		}
		getLogger().debug(String.format("Group [%s] with Guid of [%s] was found in target.", saasGroup.getName(), saasGroup.getGuid()));

		return saasGroup.getGuid();
	}
}
