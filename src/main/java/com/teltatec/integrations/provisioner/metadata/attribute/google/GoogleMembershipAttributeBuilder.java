/*
 * Supplies the membership attribute set, which is always empty: build returns a new Attributes
 * with nothing added to it.
 */
package com.teltatec.integrations.provisioner.metadata.attribute.google;

import com.teltatec.io.cpl.google.metadata.Attributes;

public class GoogleMembershipAttributeBuilder implements AttributeBuilder {
	
	public Attributes build() {
		return new Attributes();
    }
}
