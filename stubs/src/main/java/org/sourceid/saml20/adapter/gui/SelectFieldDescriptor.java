package org.sourceid.saml20.adapter.gui;

/**
 * Stand-in for the provisioning host's SDK: a setting chosen from a list.
 */
public class SelectFieldDescriptor extends FieldDescriptor
{
	private final String[] options;

	public SelectFieldDescriptor(String name, String description, String[] options)
	{
		super(name, description);
		this.options = options;
	}
}
