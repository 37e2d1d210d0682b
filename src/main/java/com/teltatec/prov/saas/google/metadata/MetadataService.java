package com.teltatec.prov.saas.google.metadata;

import com.teltatec.io.cpl.google.metadata.Attributes;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

import java.util.List;
import java.util.Properties;

import org.sourceid.saml20.adapter.gui.FieldDescriptor;

public interface MetadataService {

   /**
    * Returns the list of field descriptors to show when configuring the connection.
    *
    * @return The list of field descriptors.
    */
   public List<FieldDescriptor> getConnectionDescriptors();

   /**
    * Returns the default attribute mappings as properties.
    */
   public Properties getDefaultMappings();

   /**
    * Returns the list of field descriptors to show when configuring the attributes to map.
    *
    * @return The list of field descriptors for configuring the attributes mapping.
    */
   public List<SaasPluginFieldInfo> getAttributeDescriptors();

   /**
    * Returns the user attribute metadata as given, with no filtering.
    */
   public Attributes getUserAttributes();

   public Attributes getGroupAttributes();

   public String getName();

   public String getDescription();

   /**
    * Tells callers whether the target supports disabling users.
    */
   public boolean supportsDisable();

   public boolean supportsDelete();

}
