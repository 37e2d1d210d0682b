package com.teltatec.provisioner.sdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the provisioning host's SDK: a user as the host hands it to a plug-in, with its SaaS guid,
 * its enabled state and its attribute values by attribute code.
 */
public class SaasUserData
{
	private String saasUserGuid;
	private String internalGuid;
	private boolean accountEnabled = true;
	private Map<String, List<String>> attributeMap = new HashMap<String, List<String>>();

	public SaasUserData(String saasUserGuid)
	{
		this.saasUserGuid = saasUserGuid;
	}

	public String getSaasUserGuid()
	{
		return saasUserGuid;
	}

	public String getInternalGuid()
	{
		return internalGuid;
	}

	public void setInternalGuid(String internalGuid)
	{
		this.internalGuid = internalGuid;
	}

	public boolean isAccountEnabled()
	{
		return accountEnabled;
	}

	public void setAccountEnabled(boolean accountEnabled)
	{
		this.accountEnabled = accountEnabled;
	}

	public Map<String, List<String>> getAttributeMap()
	{
		return attributeMap;
	}

	public void setAttributeMap(Map<String, List<String>> attributeMap)
	{
		this.attributeMap = attributeMap;
	}

	/** Sets the attribute's values, replacing any earlier ones. */
	public void addAttribute(String code, String value)
	{
		addAttribute(code, Arrays.asList(value));
	}

	/** Sets the attribute's values, replacing any earlier ones. */
	public void addAttribute(String code, List<String> values)
	{
		attributeMap.put(code, new ArrayList<String>(values));
	}

	public List<String> getAttributeValues(String code)
	{
		return attributeMap.get(code);
	}

	public String getAttributeFirstValue(String code)
	{
		List<String> values = attributeMap.get(code);
		return values == null || values.isEmpty() ? null : values.get(0);
	}
}
