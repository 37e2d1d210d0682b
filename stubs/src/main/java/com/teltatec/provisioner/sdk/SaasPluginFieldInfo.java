package com.teltatec.provisioner.sdk;

import com.teltatec.provisioner.mapping.FieldInfo;

/**
 * Stand-in for the provisioning host's SDK: a SaaS attribute offered for mapping.
 */
public class SaasPluginFieldInfo extends FieldInfo
{
	public SaasPluginFieldInfo(String code, String label, boolean required, boolean unique)
	{
		super(code, label, required, unique);
	}
}
