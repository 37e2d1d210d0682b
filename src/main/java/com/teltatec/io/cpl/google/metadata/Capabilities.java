package com.teltatec.io.cpl.google.metadata;

import java.util.HashSet;

/**
 * A HashSet of custom {@link Capability}.  This will store all of the capabilities of the connector.
 *
 */
public final class Capabilities extends HashSet<Capability> {
    private static final long serialVersionUID = 4683481568618430329L;

    /**
     * Helper method to determine if the set of capabilities contains a certain CapabilityType. This
     * comparison is done only on the {@link CapabilityType} value
     * 
     * @param c
     *            The {@link CapabilityType} to find
     * @return True if the capability is contained in the set
     */
    public boolean contains(CapabilityType c) {
        // Compares the type only, ignoring maxResources. Capability does not override equals, so
        // two Capability objects of one type are separate set entries.
        for (Capability capability : this) {
            if (capability.getType() == c) {
                return true;
            }
        }
        return false;
    }
}
