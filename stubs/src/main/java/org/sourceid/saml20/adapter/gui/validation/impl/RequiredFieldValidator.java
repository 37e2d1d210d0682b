package org.sourceid.saml20.adapter.gui.validation.impl;

import org.sourceid.saml20.adapter.gui.validation.FieldValidator;

/**
 * Stand-in for the provisioning host's SDK: refuses an empty value.
 */
public class RequiredFieldValidator implements FieldValidator
{
	public String validate(String value)
	{
		return value == null || value.trim().isEmpty() ? "This field is required" : null;
	}
}
