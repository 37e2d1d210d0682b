/*
 * Exposes a numeric HTTP status code so it can be compared with a response code.
 */
package com.teltatec.saas.wrapper.google.google_service;

public interface StatusCode {
	public int getStatusCode();

}
