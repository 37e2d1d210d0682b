package org.sourceid.saml20.adapter.gui.validation;

/**
 * Stand-in for the provisioning host's SDK: checks the value an administrator entered in a field.
 */
public interface FieldValidator
{
	/** @return the error to show, or null when the value is valid */
	String validate(String value);
}
