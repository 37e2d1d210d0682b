/*
 * Gives access to the CPL Group resource behind a SaaS group result.
 */
package com.teltatec.saas.definition.google;

import com.teltatec.io.cpl.google.resource.Group;

public interface SaasGroup {
    Group getCplGroup();
}
