/*
 * Supplies the enhancements part of the metadata, which is always a new, empty Enhancements.
 */
package com.teltatec.integrations.provisioner.metadata.enhancement.google;

import com.teltatec.io.cpl.google.metadata.Enhancements;

public class GoogleEnhancementBuilder implements EnhancementBuilder {
	
	public Enhancements build() {
		return new Enhancements();
    }
}
