/*
 * Hashes a value with SHA-256 over the value followed by the salt, as a hex digest. checkValues
 * verifies a raw value against a stored hash by recomputing it.
 */
package com.teltatec.shaded.google.common.adptlogger;

import org.apache.commons.codec.digest.DigestUtils;

public class Obfuscator {
	private String salt;

	public Obfuscator(String salt) {
		this.salt = salt;
	}

	public String obfuscate(String value) {
		// A null value is joined as the text "null" before hashing.
		return DigestUtils.sha256Hex(value + salt);
	}

	public boolean checkValues(String rawValue, String obfuscatedValue) {
		return obfuscatedValue.equals(this.obfuscate(rawValue));
	}
}
