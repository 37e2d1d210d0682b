/*
 * Contract for turning a profile's connection attributes into the field descriptors shown when
 * configuring a connection.
 */
package com.teltatec.prov.saas.google.metadata;

import com.teltatec.io.cpl.google.metadata.ConnectionAttributes;

import java.util.List;

import org.sourceid.saml20.adapter.gui.FieldDescriptor;

public interface ConnectionFieldsBuilder {

   public List<FieldDescriptor> build(final ConnectionAttributes connectionAttributes);

}
