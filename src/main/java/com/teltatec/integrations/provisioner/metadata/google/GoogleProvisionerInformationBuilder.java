package com.teltatec.integrations.provisioner.metadata.google;

import com.teltatec.integrations.provisioner.google.ProvisionerInformationKey;
import com.teltatec.io.cpl.google.metadata.ProvisionerInformation;

public class GoogleProvisionerInformationBuilder implements ProvisionerInformationBuilder {
	
	public ProvisionerInformation build() {
		ProvisionerInformation provisonerInformation = new ProvisionerInformation();
		provisonerInformation.setKey(ProvisionerInformationKey.PROVISIONER_INFORMATION.getKey());
		provisonerInformation.setDisplayName(ProvisionerInformationKey.PROVISIONER_INFORMATION.getDisplayName());
		provisonerInformation.setVersion(ProvisionerInformationKey.PROVISIONER_INFORMATION.getVersion());
		provisonerInformation.setImageUrl(ProvisionerInformationKey.PROVISIONER_INFORMATION.getImageUrl());
		provisonerInformation.setIdentityProvider(ProvisionerInformationKey.PROVISIONER_INFORMATION.isIdentityProvider());
		provisonerInformation.setBaseURLRequired(ProvisionerInformationKey.PROVISIONER_INFORMATION.isBaseURLRequired());
		provisonerInformation.setConnectionInformationRequired(ProvisionerInformationKey.PROVISIONER_INFORMATION.isConnectionInformationRequired());
		return provisonerInformation;
    }
}
