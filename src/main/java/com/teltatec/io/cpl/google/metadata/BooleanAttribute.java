package com.teltatec.io.cpl.google.metadata;

/**
 * An attribute that contains Boolean values
 */
public final class BooleanAttribute extends BaseAttribute{
	private static final long serialVersionUID = -8044174441235040720L;
	/**
	 * Null means no default is set, which is distinct from false.
	 */
	private Boolean defaultValue;
	
	
	/**
	 * Leaves key null and attributeType BASE rather than BOOLEAN; only the public constructor sets
	 * BOOLEAN.
	 */
	BooleanAttribute() {
	}

	/**
     * @param key The name of the attribute
     */
    public BooleanAttribute(String key) {
        super(key, AttributeType.BOOLEAN);
    }

    /**
     * @return The default value of the attribute
     */
    public Boolean getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the default value of the attribute
     * 
     * @param defaultValue
     *            The Default value
     */
    public void setDefaultValue(Boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
