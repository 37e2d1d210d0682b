package com.teltatec.io.cpl.google.metadata;

/**
 * An attribute that contains String values
 */
public final class StringAttribute extends BaseAttribute {

	private static final long serialVersionUID = 6372610983384410623L;

	private Boolean caseSensitive;
	private Integer minLength;
	private Integer maxLength;
	private String defaultValue;

	/** Package-private constructor. */
	StringAttribute() {
		super();
	}

	/**
	 * @param key The name of the attribute
	 */
	public StringAttribute(String key) {
		super(key, AttributeType.STRING);
	}

	/**
	 * @param caseSensitive Set to true if the values are case sensitive
	 */
	public void setCaseSensitive(Boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	/**
	 * @param minLength The minimum length of a value
	 */
	public void setMinLength(Integer minLength) {
		this.minLength = minLength;
	}

	/**
	 * @param maxLength The maximum length of a value
	 */
	public void setMaxLength(Integer maxLength) {
		this.maxLength = maxLength;
	}

	/**
	 * @return The default value of the attribute
	 */
	public String getDefaultValue() {
		return defaultValue;
	}
}
