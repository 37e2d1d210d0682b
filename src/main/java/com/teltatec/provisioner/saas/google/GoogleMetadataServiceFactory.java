/*
 * Builds the Google metadata service from the provisioner information, connection profile and
 * attribute metadata that it holds. Each make call pairs these three with a new connection fields
 * builder.
 */
package com.teltatec.provisioner.saas.google;

import com.teltatec.io.cpl.google.metadata.AttributeMetadata;
import com.teltatec.io.cpl.google.metadata.ConnectionProfile;
import com.teltatec.io.cpl.google.metadata.ProvisionerInformation;
import com.teltatec.prov.saas.google.metadata.CPLv3ConnectionFieldsBuilder;
import com.teltatec.prov.saas.google.metadata.MetadataService;
import com.teltatec.prov.saas.google.metadata.MetadataServiceFactory;

/**
 * Makes the Google metadata service from the provisioner's information, connection profile and attributes.
 */
public class GoogleMetadataServiceFactory implements MetadataServiceFactory {
    /**
     * The three objects passed to the constructor are kept as given and handed to every service
     * that make builds.
     */
    private final ProvisionerInformation info;
    private final ConnectionProfile connectionProfile;
    private final AttributeMetadata attributeMetadata;

    public GoogleMetadataServiceFactory(ProvisionerInformation info
            , ConnectionProfile connectionProfile
            , AttributeMetadata attributeMetadata) {
        this.info = info;
        this.connectionProfile = connectionProfile;
        this.attributeMetadata = attributeMetadata;
    }

    @Override
    public MetadataService make() {
        // Each call creates a new GooglePluginMetadataService with a new
        // CPLv3ConnectionFieldsBuilder, while the three constructor arguments are shared between
        // the services.
        return new GooglePluginMetadataService(info, new CPLv3ConnectionFieldsBuilder(), connectionProfile, attributeMetadata);
    }
}
