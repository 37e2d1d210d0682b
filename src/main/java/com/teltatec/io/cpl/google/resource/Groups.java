/*
 * An ArrayList of Group resources that adds nothing beyond the list behaviour it inherits.
 */
package com.teltatec.io.cpl.google.resource;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public final class Groups extends ArrayList<Group> {
	private static final long serialVersionUID = 6878956441892734960L;

}

//  End of File
