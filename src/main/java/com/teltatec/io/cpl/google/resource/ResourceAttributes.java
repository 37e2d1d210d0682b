/*
 * Maps each attribute name to a Values list, so single and multi-valued attributes share one form.
 * Each lookup helper returns a neutral result when the name is absent.
 */
package com.teltatec.io.cpl.google.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class ResourceAttributes extends HashMap<String, Values> {
	private static final long serialVersionUID = -7003132064414798080L;

	// True only when the name is present and holds two or more values.
	public boolean isMultiValued(String attributeName) {
		Values values = get(attributeName);
		return values != null ? values.isMultiValue() : false;
	}

	public Iterator<String> iterator() {
		return keySet().iterator();
	}

	// Gives the first value, or null when the name is absent or its list is empty.
	public String getValueOf(String attributeName) {
		Values values = get(attributeName);
		return values != null ? values.getValue() : null;
	}

	public Values add(String key, Values value) {
		return put(key, value);
	}

	public void add(String attributeName, String... attributeValue) {
		put(attributeName, new Values(attributeValue));
	}

	public void add(String attributeName, List<String> attributesToAdd) {
		String[] arr = attributesToAdd.toArray(new String[attributesToAdd.size()]);
		put(attributeName, new Values(arr));
	}

	// Gives the stored Values itself, so edits write back into the map. An absent name yields a
	// new empty list instead.
	public List<String> getAll(String attributeName) {
		Values values = get(attributeName);
		return values != null ? values.getValuesAsList() : new ArrayList<>();
	}
}

//  End of File
