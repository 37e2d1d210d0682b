/*
 * An ArrayList of Membership resources that adds nothing beyond the list behaviour it inherits.
 */
package com.teltatec.io.cpl.google.resource;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public final class Memberships extends ArrayList<Membership> {
	private static final long serialVersionUID = 7682430600972857491L;
}

//  End of File
