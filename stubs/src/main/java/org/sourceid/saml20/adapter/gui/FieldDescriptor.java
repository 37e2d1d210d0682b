/*
 * Keeps a setting's name, description, default value and the validators added to it, in order.
 */
package org.sourceid.saml20.adapter.gui;

import java.util.ArrayList;
import java.util.List;

import org.sourceid.saml20.adapter.gui.validation.FieldValidator;

/**
 * Stand-in for the provisioning host's SDK: a connection setting as the host's screen shows it.
 */
public abstract class FieldDescriptor
{
	private final String name;
	private final String description;
	private String defaultValue;
	private final List<FieldValidator> validators = new ArrayList<FieldValidator>();

	protected FieldDescriptor(String name, String description)
	{
		this.name = name;
		this.description = description;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDefaultValue(String defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	public void addValidator(FieldValidator validator)
	{
		validators.add(validator);
	}

	public List<FieldValidator> getValidators()
	{
		return validators;
	}
}
