/*
 * Gives access to the CPL Membership resource behind a SaaS membership result.
 */
package com.teltatec.saas.definition.google;

import com.teltatec.io.cpl.google.resource.Membership;

public interface SaasMembership {
    Membership getCplMembership();
}
