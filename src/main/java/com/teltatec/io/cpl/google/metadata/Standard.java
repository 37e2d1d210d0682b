package com.teltatec.io.cpl.google.metadata;

/**
 * <p>
 * Enumeration class for the definition of supported standards.
 * </p>
 */
public enum Standard {
	
	/**
	 * Keys are display text such as "ASN.1", unlike name(), so valueOf cannot parse them.
	 */
	ISO_3166_1("ISO 3166-1"),
	ISO_639_1("ISO 639-1"),
	ISO_4217("ISO 4217"),
	ISO_8601("ISO 8601"),
	ASN_1("ASN.1"),
	IANA_TZ("IANA Time Zone"),
	IETF_LANGUAGE_TAG("IETF Language Tag");
	
	private String key;

	private Standard(final String key) {
		this.key = key;
	}
	
	public String getKey() {
		return key;
	}

}
