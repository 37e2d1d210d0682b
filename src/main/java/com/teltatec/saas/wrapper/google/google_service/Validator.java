/*
 * Contract for turning a Google JSON error into an exception, either at resource level, which may
 * raise resource or service exceptions, or at service level, which raises only service exceptions.
 */
package com.teltatec.saas.wrapper.google.google_service;

import com.google.api.client.googleapis.json.GoogleJsonError;
import com.teltatec.io.cpl.google.exception.ResourceException;
import com.teltatec.io.cpl.google.exception.ServiceException;
import com.teltatec.io.cpl.google.resource.Resource;

public interface Validator {
	void validateFullResponse(GoogleJsonError googleJsonError, Resource resource) throws ServiceException, ResourceException;

	void validateServiceResponse(GoogleJsonError details, Resource resource) throws ServiceException;
}
