package com.teltatec.provisioner;

/**
 * Stand-in for the provisioning host's SDK: the host's provisioning message type, whose class name
 * names the plug-in's event logger.
 */
public class ProvisioningMessage
{
}
