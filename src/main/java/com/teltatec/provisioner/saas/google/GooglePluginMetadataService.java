/*
 * Supplies the Google provisioner's metadata: its name and description from the
 * ProvisionerInformation, default mappings through GoogleDefaultMappingsBuilder, and attribute
 * descriptors built from the user attributes of the inherited attributeMetadata. The mapping and
 * descriptor paths read the same user attributes but trim them differently: mappings drop several
 * prefixed property keys, while descriptors drop the suspended and immutable-ID entries. The
 * capability flags report that disable is supported and delete is not.
 */
package com.teltatec.provisioner.saas.google;

import com.teltatec.integrations.provisioner.google.ResourceFieldKey;
import com.teltatec.io.cpl.google.metadata.AttributeMetadata;
import com.teltatec.io.cpl.google.metadata.Attributes;
import com.teltatec.io.cpl.google.metadata.ConnectionProfile;
import com.teltatec.io.cpl.google.metadata.ProvisionerInformation;
import com.teltatec.prov.saas.google.metadata.CPLv3MetadataService;
import com.teltatec.prov.saas.google.metadata.CPLv3ProvisionerFieldsBuilder;
import com.teltatec.prov.saas.google.metadata.ConnectionFieldsBuilder;
import com.teltatec.prov.saas.google.metadata.DefaultMappingsBuilder;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * google specific
 *
 */
public class GooglePluginMetadataService extends CPLv3MetadataService {
    /**
     * Kept here as well as passed to the superclass so that getName and getDescription can read
     * the key and display name from it.
     */
    ProvisionerInformation info;
    
    public GooglePluginMetadataService(ProvisionerInformation info
            , ConnectionFieldsBuilder connectionFieldsBuilder
            , ConnectionProfile connectionProfile
            , AttributeMetadata attributeMetadata) {
        super(info, connectionFieldsBuilder, connectionProfile, attributeMetadata);
        this.info = info;
    }

    @Override
    public Properties getDefaultMappings() {
        // A new builder is created on each call and logs under this class's logger.
        DefaultMappingsBuilder dmb = new GoogleDefaultMappingsBuilder(Logger.getLogger(getClass()));
        return dmb.build(attributeMetadata.getUserAttributes());
    }
    
    @Override
    public List<SaasPluginFieldInfo> getAttributeDescriptors() {
        CPLv3ProvisionerFieldsBuilder builder = new CPLv3ProvisionerFieldsBuilder();
        Attributes userAttrs = attributeMetadata.getUserAttributes();
        // Left empty, so the descriptor builder is given no group attributes.
        Attributes groupAttrs = new Attributes();
        
        // Remove suspended and immutableID from the user attributes.
        userAttrs.remove(ResourceFieldKey.SUSPENDED.getLabel());
        userAttrs.remove(ResourceFieldKey.IMMUTABLE_ID.getLabel());

        return builder.build(userAttrs, groupAttrs);
    }

	@Override
	public String getName() {
	    return info.getKey();
	}

    @Override
    public String getDescription() {
        return info.getDisplayName();
    }

    @Override
    public boolean supportsDisable() {
        return true;
    }

    @Override
    public boolean supportsDelete() {
        return false;
    }
}
