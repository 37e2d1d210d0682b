/*
 * Gives access to the CPL User resource behind a SaaS user result.
 */
package com.teltatec.saas.definition.google;

import com.teltatec.io.cpl.google.resource.User;

public interface SaasUser {
    User getCplUser();
}
