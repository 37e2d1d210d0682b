package com.teltatec.io.cpl.google.metadata;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Helper class for get and setting Attributes and their keys easily into a HashMap.
 */
public final class Attributes extends HashMap<String, BaseAttribute> {
    private static final long serialVersionUID = -1598893465639034054L;
    
    /**
     * Add a BaseAttribute Object into the HashMap, keyed by its key
     * 
     * @param value
     */
    public void add(BaseAttribute value) {
        // Keyed by value.getKey(): a second attribute with the same key replaces the first, and a
        // null value throws NullPointerException.
        put(value.getKey(), value);
    }
    
    /**
     * @return return an iterator over the keys of the object.
     */
    public Iterator<String> iterator() {
        // Iterates over keys, not attributes; look each one up with get to reach the attribute.
        return keySet().iterator();
    }
}
