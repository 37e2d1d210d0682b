/*
 * Serves a provisioner's metadata by delegating to the objects given to its constructor.
 * Connection fields come from the connection profile through the supplied ConnectionFieldsBuilder.
 * Default mappings and attribute fields are built from the attribute metadata's user and group
 * attributes. The name and description come from the provisioner information and the capability
 * flags are constants. The service keeps no state beyond its four final references.
 */
package com.teltatec.prov.saas.google.metadata;

import com.teltatec.io.cpl.google.metadata.AttributeMetadata;
import com.teltatec.io.cpl.google.metadata.Attributes;
import com.teltatec.io.cpl.google.metadata.ConnectionProfile;
import com.teltatec.io.cpl.google.metadata.ProvisionerInformation;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;

public class CPLv3MetadataService implements MetadataService {

   /**
    * The logger is named after the MetadataService interface and is passed to each mapping
    * builder, so mapping debug output appears under that name.
    */
   private static Logger logger = Logger.getLogger(MetadataService.class);

   protected final ProvisionerInformation info;
   protected final ConnectionFieldsBuilder connectionFieldsBuilder;
   protected final ConnectionProfile connectionProfile;
   protected final AttributeMetadata attributeMetadata;

   public CPLv3MetadataService(final ProvisionerInformation info,
                             final ConnectionFieldsBuilder connectionFieldsBuilder,
                             final ConnectionProfile connectionProfile,
                             final AttributeMetadata attributeMetadata) {
      this.info = info;
      this.connectionFieldsBuilder = connectionFieldsBuilder;
      this.connectionProfile = connectionProfile;
      this.attributeMetadata = attributeMetadata;
   }

   @Override
   public List<FieldDescriptor> getConnectionDescriptors() {
      return this.connectionFieldsBuilder.build(this.connectionProfile.getConnectionAttributes());
   }

   @Override
   public Properties getDefaultMappings() {
      // A new builder, with its own mapping table, is created on every call.
      final DefaultMappingsBuilder builder = new GenericDefaultMappingsBuilder(logger);

      return builder.build(this.attributeMetadata.getUserAttributes());
   }

   @Override
   public List<SaasPluginFieldInfo> getAttributeDescriptors() {
      final ProvisionerFieldsBuilder builder = new CPLv3ProvisionerFieldsBuilder();

      return builder.build(this.attributeMetadata.getUserAttributes(), this.attributeMetadata.getGroupAttributes());
   }

   @Override
   public Attributes getUserAttributes() {
      return this.attributeMetadata.getUserAttributes();
   }

   @Override
   public Attributes getGroupAttributes() {
      return this.attributeMetadata.getGroupAttributes();
   }

   @Override
   public String getName() {
      return info.getKey();
   }

   @Override
   public String getDescription() {
      return this.info.getDisplayName();
   }

   /**
    * Both capability checks return false for every provisioner served by this class.
    */
   @Override
   public boolean supportsDisable() {
      return false;
   }

   @Override
   public boolean supportsDelete() {
      return false;
   }
}
