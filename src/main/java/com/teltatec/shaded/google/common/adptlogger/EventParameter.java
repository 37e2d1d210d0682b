/*
 * One message argument plus a flag telling whether it must be hashed before logging.
 */
package com.teltatec.shaded.google.common.adptlogger;

public class EventParameter {
	private String value;
	private Boolean sensitive;

	/**
	 * Package-private, so outside code adds parameters through Event. The flag stays null until
	 * setSensitive is called.
	 */
	EventParameter(String value) {
		this.value = value;
	}

	public Boolean isSensitive() {
		return sensitive;
	}

	public EventParameter setSensitive(Boolean sensitive) {
		this.sensitive = sensitive;
		return this;
	}

	/**
	 * Returns the hash only for sensitive values; other values pass through unchanged.
	 */
	public String getValue(Obfuscator obfuscator) {
		String value = this.value;
		if (this.isSensitive()) {
			value = obfuscator.obfuscate(value);
		}
		return value;
	}

	public String getValue() {
		return value;
	}

}
