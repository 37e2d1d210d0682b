/*
 * Builds the provisioner's descriptive record by copying the key, display name, version, image URL
 * and three flags from the single PROVISIONER_INFORMATION constant of ProvisionerInformationKey
 * into a new ProvisionerInformation on each call.
 */
package com.teltatec.integrations.provisioner.metadata.google;

import com.teltatec.integrations.provisioner.google.ProvisionerInformationKey;
import com.teltatec.io.cpl.google.metadata.ProvisionerInformation;

public class GoogleProvisionerInformationBuilder implements ProvisionerInformationBuilder {
	
	public ProvisionerInformation build() {
		ProvisionerInformation provisionerInformation = new ProvisionerInformation();
		provisionerInformation.setKey(ProvisionerInformationKey.PROVISIONER_INFORMATION.getKey());
		provisionerInformation.setDisplayName(ProvisionerInformationKey.PROVISIONER_INFORMATION.getDisplayName());
		provisionerInformation.setVersion(ProvisionerInformationKey.PROVISIONER_INFORMATION.getVersion());
		provisionerInformation.setImageUrl(ProvisionerInformationKey.PROVISIONER_INFORMATION.getImageUrl());
		// All three boolean flags, including whether a base URL and connection information are
		// required, are decided by that enum constant, so changing them there changes this output.
		provisionerInformation.setIdentityProvider(ProvisionerInformationKey.PROVISIONER_INFORMATION.isIdentityProvider());
		provisionerInformation.setBaseURLRequired(ProvisionerInformationKey.PROVISIONER_INFORMATION.isBaseURLRequired());
		provisionerInformation.setConnectionInformationRequired(ProvisionerInformationKey.PROVISIONER_INFORMATION.isConnectionInformationRequired());
		return provisionerInformation;
    }
}
