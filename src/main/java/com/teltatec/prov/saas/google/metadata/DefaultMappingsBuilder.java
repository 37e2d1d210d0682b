/*
 * Contract for deriving default attribute mappings, as properties, from a set of attributes.
 */
package com.teltatec.prov.saas.google.metadata;

import com.teltatec.io.cpl.google.metadata.Attributes;

import java.util.Properties;

public interface DefaultMappingsBuilder {

   public Properties build(final Attributes attributes);

}
