package com.teltatec.io.cpl.google.metadata;

import java.util.HashSet;

/**
 * <p>
 * Set of CPL {@link Enhancement} Objects.
 * </p>
 */
public final class Enhancements extends HashSet<Enhancement> {

	/** ID for Serialization. */
	private static final long serialVersionUID = -7677570815113376882L;

	/** Constructor. */
	public Enhancements() {
		// Being a HashSet, an enhancement added twice is kept once, and iteration order is
		// unspecified.
		super();
	}
}
