package com.teltatec.io.cpl.google.metadata;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A single capability of the Service connector, with the maximum number of resources it handles
 */
public final class Capability implements Serializable {
	private static final long serialVersionUID = 56971431943233773L;
	/**
	 * Used only by the single-argument constructor.
	 */
	private final static int DEFAULT_MAX_RESOURCES = 1;
    private final CapabilityType type;
    private final int maxResources;

    /**
     * Specific constructor used for serialization and deserialization
     * 
     * @param type The {@link CapabilityType}
     * @param maxResources The max number of resources
     */
    @JsonCreator
    public Capability(@JsonProperty("type") CapabilityType type, @JsonProperty("maxResources") int maxResources) {
        // No validation: a null type, or a zero or negative maxResources, is stored as given.
        this.type = type;
        this.maxResources = maxResources;
    }


	/**
     * @param type
     *            The capability type of this connector
     */
    public Capability(CapabilityType type) {
        // maxResources is always DEFAULT_MAX_RESOURCES (1) here.
        this.type = type;
        this.maxResources = DEFAULT_MAX_RESOURCES;
    }

    /**
     * @return The type of the capability
     */
    public CapabilityType getType() {
        return type;
    }

    /**
     * @return The maxResources of the capability
     */
    public int getMaxResources() {
        return maxResources;
    }
}
