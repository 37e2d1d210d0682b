package com.teltatec.io.cpl.google.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Thrown when a service has failed because of the incorrect credentials
 */
public final class ServiceAuthenticationException extends ServiceException {
    private static final long serialVersionUID = -6645399829171978605L;
    private static final String MSG = "Credentials are missing or invalid.";

    /**
     * @param errorMessage
     *            The message providing more detail (Optional)
     */
    @JsonCreator
    public ServiceAuthenticationException( @JsonProperty("errorMessage") String errorMessage) {
        // Only the combined text is passed on, so getErrorMessage returns it with MSG leading, not
        // the raw errorMessage.
        super(buildErrorMsg(MSG, errorMessage));
    }
}
