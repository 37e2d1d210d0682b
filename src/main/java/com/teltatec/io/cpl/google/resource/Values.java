package com.teltatec.io.cpl.google.resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This is a {@code List<String>} wrapper class used in the {@code ResourceAttributes}. Some resource attribute values
 * can be multi values or a single value, and this allows for all attribute values to be stored as lists for easier
 * handling, no need to check to see if the object is a {@code String} or {@code String[]}.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class Values extends ArrayList<String> implements Serializable {
	private static final long serialVersionUID = 3290227356573191164L;

	public Values() {
	}

	public Values(List<String> list) {
		super(list);
	}

	public Values(String... value) {
		// A null or zero-length array yields an empty list instead of passing null to
		// Arrays.asList.
		addAll(value != null && value.length > 0 ? Arrays.asList(value) : new ArrayList<>());
	}

	// True only for two or more values, so a single value counts as not multi-valued.
	public boolean isMultiValue() {
		return size() > 1;
	}

	public String getValue() {
		return !isEmpty() ? get(0) : null;
	}

	// Returns this same list, not a copy, so edits change the stored attribute.
	public List<String> getValuesAsList() {
		return this;
	}
}

//  End of File
