package org.sourceid.saml20.adapter.gui;

/**
 * Stand-in for the provisioning host's SDK: a text setting, stored encrypted when it is a secret.
 */
public class TextFieldDescriptor extends FieldDescriptor
{
	private final boolean encrypted;

	public TextFieldDescriptor(String name, String description, boolean encrypted)
	{
		super(name, description);
		this.encrypted = encrypted;
	}

	public boolean isEncrypted()
	{
		return encrypted;
	}
}
