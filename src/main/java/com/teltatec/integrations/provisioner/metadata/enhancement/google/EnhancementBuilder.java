/*
 * Contract for any builder that produces the Enhancements part of the metadata.
 */
package com.teltatec.integrations.provisioner.metadata.enhancement.google;

import com.teltatec.io.cpl.google.metadata.Enhancements;

public interface EnhancementBuilder {

    public Enhancements build();

}
