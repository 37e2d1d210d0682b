package com.teltatec.saas.wrapper.google.google_service;

/**
 * Suggests how long to wait before retrying a rate limited call: the delay doubles with each attempt.
 */
public class ExponentialBackOffCalculator {

	private static final int MAX_RETRY_ATTEMPTS = 5;
	private static final long INITIAL_DELAY_MILLIS = 1000L;

	public int getSuggestedMaxRetryAttempts() {
		return MAX_RETRY_ATTEMPTS;
	}

	public long calculateRetryDelay(int attempt) {
		return INITIAL_DELAY_MILLIS << Math.max(attempt, 0);
	}
}
