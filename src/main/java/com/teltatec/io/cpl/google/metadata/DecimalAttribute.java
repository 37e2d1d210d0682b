package com.teltatec.io.cpl.google.metadata;

/**
 * An attribute that contains decimal values
 */
public final class DecimalAttribute extends BaseAttribute {

	private static final long serialVersionUID = -1903652750118405178L;

	/** Package-private constructor. */
	DecimalAttribute() {
		super();
	}
}
