/*
 * Gives a plain ArrayList of ConnectionAttribute a named type, which ConnectionProfile uses for
 * its connection attributes.
 */
package com.teltatec.io.cpl.google.metadata;

import java.util.ArrayList;

/**
 * Helper class for connection attributes.
 */
public final class ConnectionAttributes extends ArrayList<ConnectionAttribute> {
    private static final long serialVersionUID = 4927898286386199346L;
}
