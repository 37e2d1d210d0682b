/*
 * An ArrayList of User resources that adds nothing beyond the list behaviour it inherits.
 */
package com.teltatec.io.cpl.google.resource;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public final class Users extends ArrayList<User> {
	private static final long serialVersionUID = 7682430600972858491L;
}

//  End of File
