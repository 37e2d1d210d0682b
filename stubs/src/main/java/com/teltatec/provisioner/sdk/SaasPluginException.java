package com.teltatec.provisioner.sdk;

import com.teltatec.provisioner.saas.SaasException;

/**
 * Stand-in for the provisioning host's SDK: the error a plug-in operation reports to the host.
 */
public class SaasPluginException extends SaasException
{
	private static final long serialVersionUID = 1L;

	public SaasPluginException(String message)
	{
		super(message);
	}
}
