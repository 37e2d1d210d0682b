package com.teltatec.io.cpl.google.resource;

/**
 * The constant names are also the JSON subtype names declared on Resource.
 */
@SuppressWarnings("WeakerAccess")
public enum ResourceType {

	USER,

	GROUP,

	MEMBERSHIP;

}

//  End of File
