package com.teltatec.provisioner.saas;

/**
 * Stand-in for the provisioning host's SDK: the base of the errors a SaaS plug-in raises.
 */
public class SaasException extends Exception
{
	private static final long serialVersionUID = 1L;

	public SaasException(String message)
	{
		super(message);
	}
}
