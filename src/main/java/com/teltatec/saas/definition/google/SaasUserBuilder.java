/*
 * Converts Directory model results into SaaS and CPL types: a Directory User together with the CPL
 * user passed as primaryId becomes a SaasUser, and a Directory Users page with its PageFields
 * becomes a CPL Users collection.
 */
package com.teltatec.saas.definition.google;

import com.google.api.services.admin.directory.model.User;
import com.teltatec.io.cpl.google.exception.ResourceException;
import com.teltatec.io.cpl.google.exception.ServiceException;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.resource.Users;

public interface SaasUserBuilder {
    SaasUser buildUser(User user,
                    com.teltatec.io.cpl.google.resource.User primaryId) throws ResourceException;

    Users buildUsers(com.google.api.services.admin.directory.model.Users users,
                     PageFields pageFields) throws ServiceException;
}
