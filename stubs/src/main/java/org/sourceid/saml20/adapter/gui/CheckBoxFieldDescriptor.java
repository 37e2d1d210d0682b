package org.sourceid.saml20.adapter.gui;

/**
 * Stand-in for the provisioning host's SDK: a true/false setting.
 */
public class CheckBoxFieldDescriptor extends FieldDescriptor
{
	public CheckBoxFieldDescriptor(String name, String description)
	{
		super(name, description);
	}
}
