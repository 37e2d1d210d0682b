package org.sourceid.saml20.adapter.conf;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the provisioning host's SDK: the connection settings an administrator filled in.
 */
public class Configuration
{
	private final List<Field> fields = new ArrayList<Field>();

	public void addField(Field field)
	{
		fields.add(field);
	}

	public List<Field> getFields()
	{
		return fields;
	}
}
