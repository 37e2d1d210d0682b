/*
 * Contract for any builder that produces the provisioner's ProvisionerInformation record.
 */
package com.teltatec.integrations.provisioner.metadata.google;

import com.teltatec.io.cpl.google.metadata.ProvisionerInformation;

public interface ProvisionerInformationBuilder {

    ProvisionerInformation build();

}
