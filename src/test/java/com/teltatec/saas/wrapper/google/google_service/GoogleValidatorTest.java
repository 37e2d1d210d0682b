/*
 * Checks how GoogleValidator turns the HTTP code of a GoogleJsonError into the connector's
 * exceptions. There is one table of code and expected class for validateFullResponse (a resource
 * call) and one for validateServiceResponse (a service call). The same code can map differently in
 * the two: 400 gives ResourceNotModified on a resource call but ServiceAuthentication on a service
 * call. 429 gives a retryable ResourceNotModified on a resource call but ServiceUnavailable on a
 * service call.
 */
package com.teltatec.saas.wrapper.google.google_service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.google.api.client.googleapis.json.GoogleJsonError;
import com.teltatec.io.cpl.google.exception.ResourceCollisionException;
import com.teltatec.io.cpl.google.exception.ResourceNotFoundException;
import com.teltatec.io.cpl.google.exception.ResourceNotModifiedException;
import com.teltatec.io.cpl.google.exception.ResourceUnknownStateException;
import com.teltatec.io.cpl.google.exception.ServiceAuthenticationException;
import com.teltatec.io.cpl.google.exception.ServiceUnavailableException;
import com.teltatec.io.cpl.google.exception.ServiceUnknownStateException;
import com.teltatec.io.cpl.google.resource.User;

/**
 * GoogleValidator: Google's HTTP status to the connector's exception, for a resource call and a service call.
 */
class GoogleValidatorTest {

	/**
	 * JUnit Jupiter makes a fresh test instance for each test method by default, so each test gets
	 * its own validator.
	 */
	private final GoogleValidator validator = new GoogleValidator();

	/**
	 * Builds an error that sets only the code and a message naming it. This is enough for the
	 * validator's code-based mapping.
	 */
	private static GoogleJsonError error(int code) {
		GoogleJsonError error = new GoogleJsonError();
		error.setCode(code);
		error.setMessage("status " + code);
		return error;
	}

	@Test
	void mapsAResourceCallsStatus() {
		// Each row pairs a status with the exact exception class a resource call must raise. Both
		// 401 and 403 are treated as authentication failures.
		Object[][] cases = {
				{401, ServiceAuthenticationException.class}, {403, ServiceAuthenticationException.class},
				{400, ResourceNotModifiedException.class}, {404, ResourceNotFoundException.class},
				{409, ResourceCollisionException.class}, {500, ResourceUnknownStateException.class}};
		for (Object[] c : cases) {
			// assertThrows accepts any subclass of Exception, so the exact class is compared on
			// the next line.
			Exception e = assertThrows(Exception.class, () -> validator.validateFullResponse(error((Integer) c[0]), new User()));
			// The message names the status, so a failure shows which row broke.
			assertEquals(c[1], e.getClass(), "status " + c[0]);
		}
		// 429 is tested on its own because it must also carry a positive suggested wait before a
		// retry.
		ResourceNotModifiedException limited = assertThrows(ResourceNotModifiedException.class,
				() -> validator.validateFullResponse(error(429), new User()));
		assertTrue(limited.getSuggestedMillisBeforeRetry() > 0);
	}

	@Test
	void mapsAServiceCallsStatus() {
		// On a service call, 400 counts as an authentication failure, and both 404 and 500 give an
		// unknown service state.
		Object[][] cases = {
				{401, ServiceAuthenticationException.class}, {400, ServiceAuthenticationException.class},
				{429, ServiceUnavailableException.class}, {404, ServiceUnknownStateException.class},
				{500, ServiceUnknownStateException.class}};
		for (Object[] c : cases) {
			Exception e = assertThrows(Exception.class, () -> validator.validateServiceResponse(error((Integer) c[0]), new User()));
			assertEquals(c[1], e.getClass(), "status " + c[0]);
		}
	}
}
