/*
 * Contract for any builder that produces the Capabilities collection a provisioner advertises.
 */
package com.teltatec.integrations.provisioner.metadata.capability.google;

import com.teltatec.io.cpl.google.metadata.Capabilities;

public interface CapabilityBuilder {

    public Capabilities build();

}
