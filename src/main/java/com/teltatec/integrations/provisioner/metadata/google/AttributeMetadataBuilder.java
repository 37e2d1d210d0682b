/*
 * Contract for assembling a complete AttributeMetadata object from a single call that takes no
 * arguments.
 */
package com.teltatec.integrations.provisioner.metadata.google;

import com.teltatec.io.cpl.google.metadata.AttributeMetadata;

public interface AttributeMetadataBuilder {

    public AttributeMetadata build();

}
