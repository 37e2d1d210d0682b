/*
 * Contract for any builder that produces an Attributes collection from a call that takes no
 * arguments.
 */
package com.teltatec.integrations.provisioner.metadata.attribute.google;

import com.teltatec.io.cpl.google.metadata.Attributes;

public interface AttributeBuilder {

    public Attributes build();

}
