/*
 * Produces the default attribute mapping properties for the Google provisioner by taking the
 * generic builder's result and deleting the keys of attributes that get no default mapping. Each
 * key is a prefix joined to a ResourceFieldKey label, so each removal names exactly one prefixed
 * key, and removing a key that is not present leaves the Properties unchanged.
 */
package com.teltatec.provisioner.saas.google;

import com.teltatec.integrations.provisioner.google.ResourceFieldKey;
import com.teltatec.io.cpl.google.metadata.Attributes;
import com.teltatec.prov.saas.google.metadata.DefaultMappingsBuilder;
import com.teltatec.prov.saas.google.metadata.GenericDefaultMappingsBuilder;

import java.util.Properties;

import org.apache.log4j.Logger;

public class GoogleDefaultMappingsBuilder extends GenericDefaultMappingsBuilder implements DefaultMappingsBuilder {

    /**
     * Prefixes that, joined with a ResourceFieldKey label, form the property keys removed in
     * build.
     */
    private static final String SAAS_PREFIX = "saas.";
    private static final String AD_PREFIX = "directory.activedirectory.";

    public GoogleDefaultMappingsBuilder(Logger logger) {
        super(logger);
    }

    @Override
    public Properties build(Attributes userAttributesFromApi) {
        Properties p = super.build(userAttributesFromApi);

        // No default mapping for the "suspended" attribute.
        p.remove(SAAS_PREFIX + ResourceFieldKey.SUSPENDED.getLabel());
        p.remove(AD_PREFIX + ResourceFieldKey.SUSPENDED.getLabel());

        // No default mapping for immutableId or isAdmin.
        p.remove(SAAS_PREFIX + ResourceFieldKey.IMMUTABLE_ID.getLabel());
        p.remove(AD_PREFIX + ResourceFieldKey.IMMUTABLE_ID.getLabel());
        p.remove(SAAS_PREFIX + ResourceFieldKey.IS_ADMIN.getLabel());

        return p;
    }
}
