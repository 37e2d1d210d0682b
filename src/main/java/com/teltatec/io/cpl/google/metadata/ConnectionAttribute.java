package com.teltatec.io.cpl.google.metadata;

import java.io.Serializable;

/**
 * A connection attribute stores metadata about one field of a connection profile, such as a client id
 * or an access token.
 */
public final class ConnectionAttribute implements Serializable {

	private static final long serialVersionUID = -2393170329458816232L;

	private String key;
	private String description;
	private String displayLabel;
	private Boolean required;
	private Boolean sensitive;
	private Boolean typeBoolean;
	private String[] possibleValues;

	/**
	 * @return The key, or name of the connection field
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @param key The key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * @return The human readable description of the field
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description The description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param displayLabel The label to show for the field
	 */
	public void setDisplayLabel(String displayLabel) {
		this.displayLabel = displayLabel;
	}

	/**
	 * @return True if the field must be filled in
	 */
	public Boolean isRequired() {
		return required;
	}

	/**
	 * @param required Set to true if the field must be filled in
	 */
	public void setRequired(Boolean required) {
		this.required = required;
	}

	/**
	 * @return True if the field holds a secret
	 */
	public Boolean isSensitive() {
		return sensitive;
	}

	/**
	 * @param sensitive Set to true if the field holds a secret
	 */
	public void setSensitive(Boolean sensitive) {
		this.sensitive = sensitive;
	}

	/**
	 * @return True if the field holds a true/false value
	 */
	public Boolean isTypeBoolean() {
		return typeBoolean;
	}

	/**
	 * @param typeBoolean Set to true if the field holds a true/false value
	 */
	public void setTypeBoolean(Boolean typeBoolean) {
		this.typeBoolean = typeBoolean;
	}

	/**
	 * @return The values the field may take, or null when it is free
	 */
	public String[] getPossibleValues() {
		return possibleValues;
	}
}
