package com.teltatec.io.cpl.google.metadata;

import java.util.ArrayList;

/**
 * Helper class for connection profiles.
 */
public final class ConnectionProfiles extends ArrayList<ConnectionProfile>{
	/**
	 * A plain list of profiles with no added behaviour and no rule on order or duplicates.
	 */
	private static final long serialVersionUID = -3758312850281705583L;

}
