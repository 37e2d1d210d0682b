package com.teltatec.provisioner.mapping;

import java.util.List;

/**
 * Stand-in for the provisioning host's SDK: an attribute that the host can map, with its options.
 */
public class FieldInfo
{
	private final String code;
	private final String label;
	private final boolean required;
	private final boolean unique;
	private String defaultValue;
	private boolean multiValue;
	private List<Option> options;

	public FieldInfo(String code, String label, boolean required, boolean unique)
	{
		this.code = code;
		this.label = label;
		this.required = required;
		this.unique = unique;
	}

	public String getCode()
	{
		return code;
	}

	public String getLabel()
	{
		return label;
	}

	public void setDefault(String defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	public void setMultiValue(boolean multiValue)
	{
		this.multiValue = multiValue;
	}

	public void setOptions(List<Option> options)
	{
		this.options = options;
	}

	/** One choice of a pick-list attribute. */
	public static class Option
	{
		private final String label;
		private final String value;

		public Option(String label, String value)
		{
			this.label = label;
			this.value = value;
		}
	}
}
