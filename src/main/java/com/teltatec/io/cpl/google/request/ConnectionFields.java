package com.teltatec.io.cpl.google.request;

import java.util.HashMap;

/**
 * <p>
 * CPL Request fields used for establishing a connection with a CPL
 * Implementation.
 * </p>
 */
public final class ConnectionFields extends HashMap<String, String> {

	/** ID for Serialization. */
	private static final long serialVersionUID = -4748423491744997948L;

}
