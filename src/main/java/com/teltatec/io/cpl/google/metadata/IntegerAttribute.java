package com.teltatec.io.cpl.google.metadata;

/**
 * Class for representing an Integer attribute type.
 */
public final class IntegerAttribute extends BaseAttribute {

	/**
	 * Each field is a boxed Integer that stays null until set, so any getter may return null, and
	 * unboxing that to int throws.
	 */
	private static final long serialVersionUID = 4625612584542126748L;
	
	/** Integer Attributes. */
	
	/** Byte size used by this Integer when converted to a binary format? */
	private Integer byteLength;
	
	/** Number of digits used by this Integer when converted to an ASCII format? */
	private Integer digits;
	
	/** Default value used if the Integer is missing when an attribute is fetched. */
	private Integer defaultValue;

	/** Package-private constructor. */
	IntegerAttribute() {
		// Package-private, so code outside this package must use the keyed constructor.
		super();
	}
	
	/**
	 * @param key
	 *            Attribute Key
	 */
	public IntegerAttribute(final String key) {
		// The type is always INTEGER; only the key comes from the caller.
		super(key, AttributeType.INTEGER);
	}
	
	/**
	 * Gets Attribute Byte Length.
	 * @return Attribute Byte Length
	 */
	public Integer getByteLength() {
		return byteLength;
	}

	/**
	 * Sets Attribute Byte Length.
	 * @param byteLength Attribute Byte Length
	 */
	public void setByteLength(final Integer byteLength) {
		this.byteLength = byteLength;
	}

	/**
	 * Gets Number of Digits.
	 * @return Number of Digits
	 */
	public Integer getDigits() {
		return digits;
	}

	/**
	 * Sets Number of Digits.
	 * @param digits Number of Digits.
	 */
	public void setDigits(final Integer digits) {
		this.digits = digits;
	}

	/**
	 * Gets Attribute Default Value.
	 * @return Attribute Default Value
	 */
	public Integer getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets Attribute Default Value.
	 * @param defaultValue Attribute Default Value.
	 */
	public void setDefaultValue(final Integer defaultValue) {
		this.defaultValue = defaultValue;
	}

}
