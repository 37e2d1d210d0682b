/*
 * Reads the settings file into a Configuration, one Field per property. It then loads the plug-in
 * class by name, calls configure with those settings, and dispatches the named operation to the
 * matching plug-in method. The operation's result is printed. A SaasPluginException is printed
 * instead, and the process exits with status 1. For update-user, the old user it passes holds only
 * the guid. Group members are given as guids only.
 */
package standin.host;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.sourceid.saml20.adapter.conf.Configuration;
import org.sourceid.saml20.adapter.conf.Field;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;
import org.sourceid.saml20.adapter.gui.TextFieldDescriptor;

import com.teltatec.provisioner.mapping.FieldInfo;
import com.teltatec.provisioner.sdk.AbstractSaasPluginWithGroups;
import com.teltatec.provisioner.sdk.SaasGroupData;
import com.teltatec.provisioner.sdk.SaasPluginException;
import com.teltatec.provisioner.sdk.SaasUserData;

/**
 * Stand-in for the provisioning host: does the host's part and no more. It loads the plug-in class by name,
 * hands it the connection settings from a properties file, calls the operation named on its command line
 * and prints what came back.
 *
 * Usage: HostRunner SETTINGS_FILE OPERATION [ARGUMENTS], where OPERATION is one of
 *   check
 *   get-user GUID USERNAME                  (GUID "-" for none)
 *   create-user code=value...               (a code given twice has two values)
 *   update-user GUID [--disabled] code=value...
 *   group-exists GUID NAME
 *   create-group NAME [MEMBER_GUID...]
 *   update-group GUID NAME [MEMBER_GUID...]
 *   delete-group GUID NAME
 *   describe | fields | mappings
 */
public class HostRunner
{
	private static final String PLUGIN_CLASS = "com.teltatec.provisioner.saas.google.ProvisionerSDKPlugin";

	public static void main(String[] args) throws Exception
	{
		Properties settings = new Properties();
		InputStream in = new FileInputStream(args[0]);
		try
		{
			settings.load(in);
		}
		finally
		{
			in.close();
		}
		Configuration configuration = new Configuration();
		for (String name : settings.stringPropertyNames())
		{
			configuration.addField(new Field(name, settings.getProperty(name)));
		}
		AbstractSaasPluginWithGroups plugin = (AbstractSaasPluginWithGroups) Class.forName(PLUGIN_CLASS).newInstance();
		plugin.configure(configuration);
		try
		{
			System.out.println(run(plugin, args[1], new ArrayList<String>(Arrays.asList(args).subList(2, args.length))));
		}
		catch (SaasPluginException e)
		{
			System.out.println("SaasPluginException: " + e.getMessage());
			System.exit(1);
		}
	}

	private static Object run(AbstractSaasPluginWithGroups plugin, String operation, List<String> args) throws Exception
	{
		if (operation.equals("check"))
		{
			plugin.checkSaasConnection();
			return "connection ok";
		}
		if (operation.equals("get-user"))
		{
			SaasUserData user = plugin.getUser(guid(args.get(0)), args.get(1));
			return user == null ? "not found" : user.getSaasUserGuid() + " " + new TreeMap<String, List<String>>(user.getAttributeMap());
		}
		if (operation.equals("create-user"))
		{
			return plugin.createUser(user(null, args));
		}
		if (operation.equals("update-user"))
		{
			String guid = args.remove(0);
			boolean disabled = args.remove("--disabled");
			SaasUserData newUser = user(guid, args);
			newUser.setAccountEnabled(!disabled);
			return plugin.updateUser(new SaasUserData(guid), newUser);
		}
		if (operation.equals("group-exists"))
		{
			return plugin.doesGroupExist(new SaasGroupData(guid(args.get(0)), args.get(1)));
		}
		if (operation.equals("create-group"))
		{
			return plugin.createGroup(group(null, args));
		}
		if (operation.equals("update-group"))
		{
			return plugin.updateGroup(group(guid(args.remove(0)), args), false);
		}
		if (operation.equals("delete-group"))
		{
			plugin.deleteGroup(new SaasGroupData(guid(args.get(0)), args.get(1)));
			return "deleted";
		}
		if (operation.equals("describe"))
		{
			StringBuilder text = new StringBuilder(plugin.getId() + ": " + plugin.getDescription());
			for (FieldDescriptor descriptor : plugin.getConnectionParameterDescriptors())
			{
				text.append("\n  ").append(descriptor.getName()).append(" (").append(descriptor.getClass().getSimpleName())
						.append(descriptor.getValidators().isEmpty() ? "" : ", required")
						.append(descriptor instanceof TextFieldDescriptor && ((TextFieldDescriptor) descriptor).isEncrypted() ? ", encrypted" : "")
						.append("): ").append(descriptor.getDescription());
			}
			return text;
		}
		if (operation.equals("fields"))
		{
			StringBuilder text = new StringBuilder();
			for (FieldInfo field : plugin.getFieldInfo())
			{
				text.append(field.getCode()).append(" (").append(field.getLabel()).append(")\n");
			}
			return text.toString().trim();
		}
		if (operation.equals("mappings"))
		{
			StringBuilder text = new StringBuilder();
			for (Map.Entry<Object, Object> mapping : new TreeMap<Object, Object>(plugin.loadDefaultMappings()).entrySet())
			{
				text.append(mapping.getKey()).append(" = ").append(mapping.getValue()).append('\n');
			}
			return text.toString().trim();
		}
		throw new IllegalArgumentException("Unknown operation: " + operation);
	}

	private static String guid(String arg)
	{
		return arg.equals("-") ? null : arg;
	}

	private static SaasUserData user(String guid, List<String> attributes)
	{
		Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();
		for (String attribute : attributes)
		{
			String code = attribute.substring(0, attribute.indexOf('='));
			if (!values.containsKey(code))
			{
				values.put(code, new ArrayList<String>());
			}
			values.get(code).add(attribute.substring(attribute.indexOf('=') + 1));
		}
		SaasUserData user = new SaasUserData(guid);
		for (Map.Entry<String, List<String>> value : values.entrySet())
		{
			user.addAttribute(value.getKey(), value.getValue());
		}
		return user;
	}

	private static SaasGroupData group(String guid, List<String> args)
	{
		SaasGroupData group = new SaasGroupData(guid, args.get(0));
		List<SaasUserData> members = new ArrayList<SaasUserData>();
		for (String member : args.subList(1, args.size()))
		{
			members.add(new SaasUserData(member));
		}
		group.setMembersIterator(members.iterator());
		return group;
	}
}
