/*
 * Higher-level user contract that returns SaasUser wrappers and CPL collection types in place of
 * Directory model objects. Single-user lookups come in two forms, by SaaS GUID or by secondary id,
 * and each is given a CPL User. Listing is paged through PageFields and, like the connection
 * check, declares only ServiceException.
 */
package com.teltatec.saas.definition.google;

import com.teltatec.io.cpl.google.exception.ResourceException;
import com.teltatec.io.cpl.google.exception.ServiceException;
import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.resource.User;
import com.teltatec.io.cpl.google.resource.Users;

public interface SaasUserApi {
    void checkConnection(ConnectionFields connectionFields) throws ServiceException;

    SaasUser createUser(ConnectionFields connectionFields,
                        User user) throws ServiceException, ResourceException;

    SaasUser getUserBySaasGuid(ConnectionFields connectionFields,
                               User user) throws ServiceException, ResourceException;

    SaasUser getUserBySecondaryId(ConnectionFields connectionFields,
                                  User user) throws ServiceException, ResourceException;

    Users getAllUsers(ConnectionFields connectionFields, PageFields pageFields) throws ServiceException;

    SaasUser updateUser(ConnectionFields connectionFields,
                      User user) throws ServiceException, ResourceException;

    void deleteUser(ConnectionFields connectionFields,
                     User user) throws ServiceException, ResourceException;
}
