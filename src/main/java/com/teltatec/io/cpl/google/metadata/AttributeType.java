package com.teltatec.io.cpl.google.metadata;

/**
 * An enum representing the type of an Attribute
 */
public enum AttributeType {
    /**
     * The attribute will contain Strings
     */
    STRING,
    /**
     * The attribute will contain decimal values
     */
    DECIMAL,
    /**
     * The attribute will contain Integer values
     */
    INTEGER,
    /**
     * The attribute will contain Boolean values
     */
    BOOLEAN,
    /**
     * The type of an attribute created through the no-argument constructor
     */
    BASE
}
