package com.teltatec.integrations.provisioner.metadata.google;

/**
 * Contract for creating a ready-to-use AttributeMetadataBuilder without the caller having to wire
 * its parts.
 */
public interface AttributeMetadataBuilderFactory {

    public AttributeMetadataBuilder make();

}
