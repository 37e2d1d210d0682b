/*
 * Turns a Google JSON error into a matching checked exception. Neither validate method returns
 * normally, so callers invoke them only on a failed response. Both read the status code and
 * message and first let forbidden throw an authentication failure for the forbidden and
 * unauthorized codes, so only the other codes reach their own branches. validateFullResponse
 * raises resource-level exceptions that carry the original resource and a readable identifier from
 * getIdentifier, and it attaches a backoff delay when rate limited. validateServiceResponse raises
 * service-level exceptions that do not carry the resource.
 */
package com.teltatec.saas.wrapper.google.google_service;

import com.google.api.client.googleapis.json.GoogleJsonError;
import com.teltatec.integrations.provisioner.google.ApplicationMessage;
import com.teltatec.integrations.provisioner.google.ResourceFieldKey;
import com.teltatec.io.cpl.google.exception.ResourceCollisionException;
import com.teltatec.io.cpl.google.exception.ResourceException;
import com.teltatec.io.cpl.google.exception.ResourceNotFoundException;
import com.teltatec.io.cpl.google.exception.ResourceNotModifiedException;
import com.teltatec.io.cpl.google.exception.ResourceUnknownStateException;
import com.teltatec.io.cpl.google.exception.ServiceAuthenticationException;
import com.teltatec.io.cpl.google.exception.ServiceException;
import com.teltatec.io.cpl.google.exception.ServiceUnavailableException;
import com.teltatec.io.cpl.google.exception.ServiceUnknownStateException;
import com.teltatec.io.cpl.google.resource.Group;
import com.teltatec.io.cpl.google.resource.Membership;
import com.teltatec.io.cpl.google.resource.Resource;
import com.teltatec.io.cpl.google.resource.User;

public class GoogleValidator implements Validator {

	/**
	 * Format with an application code and Google's own message, used where Google's wording is
	 * kept.
	 */
	final String MESSAGE = "%1s Google responded with the message: %2s";
	/**
	 * Format with an application code and the numeric status, used when no known status matched.
	 */
	final String HTTP_STATUS_CODE = "%1s Http Status Code: %2s";

	@Override
	public void validateFullResponse(GoogleJsonError googleJsonError, Resource originalResource)
			throws ServiceException, ResourceException {
		int httpStatusCode = googleJsonError.getCode();
		String message = googleJsonError.getMessage();
		// Must run before the branches below, because it throws for the forbidden and unauthorized
		// codes.
		forbidden(httpStatusCode, message);
		if (httpStatusCode == GoogleStatusCode.RATE_LIMITED.getStatusCode()
				|| httpStatusCode == GoogleStatusCode.RATE_LIMITED_OR_FORBIDDEN.getStatusCode()) {
			ResourceNotModifiedException rnme = new ResourceNotModifiedException(originalResource,
					String.format("%s Rate Limiting in process.", ApplicationMessage.ERR_RATE_LIMITED.getCode()));
			// Rate limiting is reported as not modified so the caller can retry. The value 1 is
			// used both as the remaining attempts and as the input to the backoff calculation.
			int attemptNumber = 1;
			Long suggestedMillisBeforeRetry = getSuggestedWaitTimeInMillis(attemptNumber);
			rnme.setSuggestedMillisBeforeRetry(suggestedMillisBeforeRetry);
			rnme.setRemainingAttempts(attemptNumber);
			throw rnme;
		} else if (httpStatusCode == GoogleStatusCode.BAD_REQUEST.getStatusCode()) {
			throw new ResourceNotModifiedException(originalResource,
					String.format(MESSAGE, ApplicationMessage.ERR_BAD_REQUEST.getCode(), message),
					getIdentifier(originalResource));
		} else if (httpStatusCode == GoogleStatusCode.RESOURCE_NOT_FOUND.getStatusCode()) {
			// Not found uses a fixed text, so Google's message is dropped here.
			throw new ResourceNotFoundException(originalResource,
					String.format("%s Resource Not Found", ApplicationMessage.ERR_RESOURCE_NOT_FOUND.getCode()),
					getIdentifier(originalResource));
		} else if (httpStatusCode == GoogleStatusCode.CONFLICT.getStatusCode()) {
			throw new ResourceCollisionException(originalResource,
					String.format(MESSAGE, ApplicationMessage.ERR_CONFLICT.getCode(), message),
					getIdentifier(originalResource));
		} else {
			// Any status not matched above ends here, so this method throws on every path.
			throw new ResourceUnknownStateException(originalResource,
					String.format(MESSAGE, ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), message),
					getIdentifier(originalResource));
		}
	}

	/**
	 * Service-level counterpart of validateFullResponse. Only the plain rate-limited code counts
	 * as rate limiting here, and it sets one remaining attempt but no suggested delay.
	 */
	@Override
	public void validateServiceResponse(GoogleJsonError googleJsonError, Resource resource) throws ServiceException {
		int httpStatusCode = googleJsonError.getCode();
		String message = googleJsonError.getMessage();
		forbidden(httpStatusCode, message);

		if (httpStatusCode == GoogleStatusCode.RATE_LIMITED.getStatusCode()) {
			ServiceUnavailableException sue = new ServiceUnavailableException(
					String.format("%s Rate Limiting in process.", ApplicationMessage.ERR_RATE_LIMITED.getCode()));
			sue.setRemainingAttempts(1);
			throw sue;
		} else if (httpStatusCode == GoogleStatusCode.BAD_REQUEST.getStatusCode()) {
			// At service level a bad request is reported as an authentication failure, not as a
			// resource error.
			throw new ServiceAuthenticationException(
					String.format(MESSAGE, ApplicationMessage.ERR_BAD_REQUEST.getCode(), message));
		} else if (httpStatusCode == GoogleStatusCode.RESOURCE_NOT_FOUND.getStatusCode()) {
			throw new ServiceUnknownStateException(
					String.format("%s Resource Not Found", ApplicationMessage.ERR_RESOURCE_NOT_FOUND.getCode()));
		} else {
			// Unknown codes report the numeric status instead of Google's message.
			throw new ServiceUnknownStateException(String.format(HTTP_STATUS_CODE,
					ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), String.valueOf(httpStatusCode)));
		}
	}

	/**
	 * Guard shared by both validate methods; it returns without effect for every other code.
	 */
	private void forbidden(int httpStatusCode, String message) throws ServiceException {
		if (httpStatusCode == GoogleStatusCode.RATE_LIMITED_OR_FORBIDDEN.getStatusCode()
				|| httpStatusCode == GoogleStatusCode.UNAUTHORIZED.getStatusCode()) {
			throw new ServiceAuthenticationException(
					String.format(MESSAGE, ApplicationMessage.ERR_FORBIDDEN.getCode(), message));
		}
	}

	/**
	 * The index passed to the calculator is its suggested maximum minus (attemptNumber + 1). For
	 * example, attemptNumber 1 with a maximum of 5 asks for the delay at index 3.
	 */
	private long getSuggestedWaitTimeInMillis(int attemptNumber) {
		ExponentialBackOffCalculator backOff = new ExponentialBackOffCalculator();

		int attempt = backOff.getSuggestedMaxRetryAttempts() - (attemptNumber + 1);
		return backOff.calculateRetryDelay(attempt);
	}

	/**
	 * Picks a readable name for error messages: the primary email for users, the group name for
	 * groups, and a member and group id pair for memberships. Any other type gets a fixed
	 * placeholder.
	 */
	private String getIdentifier(Resource resource) {
		if (resource instanceof User) {
			return resource.getResourceAttributes().getValueOf(ResourceFieldKey.PRIMARY_EMAIL.getLabel());
		} else if (resource instanceof Group) {
			return resource.getResourceAttributes().getValueOf(ResourceFieldKey.GROUP_NAME.getLabel());
		} else if (resource instanceof Membership) {
			Membership membership = (Membership) resource;
			// For member id u1 in group g1 this yields "User u1 of Group g1".
			return "User " + membership.getMemberId().getId() + " of Group " + membership.getGroupId().getId();
		}

		return "Unknown Resource type";
	}
}
