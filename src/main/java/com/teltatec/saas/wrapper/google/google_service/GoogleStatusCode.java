/*
 * Lists the HTTP status codes the Google service tells apart, from 400 to 429, with 403 named for
 * both forbidden and rate-limited answers.
 */
package com.teltatec.saas.wrapper.google.google_service;

public enum GoogleStatusCode implements StatusCode {
	BAD_REQUEST(400),
	UNAUTHORIZED(401),
	RATE_LIMITED_OR_FORBIDDEN(403),
	RESOURCE_NOT_FOUND(404),
	CONFLICT(409),
	RATE_LIMITED(429);

	private final int statusCode;

	GoogleStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	@Override
	public int getStatusCode() {
		return statusCode;
	}
}
