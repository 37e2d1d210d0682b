/*
 * Contract for any builder that produces a ConnectionProfiles collection from a call that takes no
 * arguments.
 */
package com.teltatec.integrations.provisioner.metadata.attribute.google;

import com.teltatec.io.cpl.google.metadata.ConnectionProfiles;

public interface ConnectionProfilesBuilder {

    public ConnectionProfiles build();

}
