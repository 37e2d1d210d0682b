/*
 * An ArrayList of Resource objects. The second constructor copies the given list's elements into a
 * new list.
 */
package com.teltatec.io.cpl.google.resource;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public final class Resources extends ArrayList<Resource> {
	private static final long serialVersionUID = -7812094967323229083L;

	public Resources() {
	}

	public Resources(List<Resource> resources) {
		super(resources);
	}
}

//  End of File
