/*
 * Contract for building a provisioner's attribute field list from both user and group attributes.
 */
package com.teltatec.prov.saas.google.metadata;

import com.teltatec.io.cpl.google.metadata.Attributes;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

import java.util.List;

public interface ProvisionerFieldsBuilder {

   public List<SaasPluginFieldInfo> build(final Attributes userAttributes, final Attributes groupAttributes);

}
