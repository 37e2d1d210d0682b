package com.teltatec.io.cpl.google.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The service is temporarily unable to handle the request
 */
public final class ServiceUnavailableException extends ServiceException {
    private static final long serialVersionUID = -7040629667293450130L;
    private static final String MSG = "Service is Unavailable.";

    /**
     * @param errorMessage
     *            The (optional) error message providing more detail
     */
    @JsonCreator
    public ServiceUnavailableException(@JsonProperty("errorMessage") String errorMessage) {
        // A null or empty errorMessage leaves only MSG, so getErrorMessage never returns null.
        super(buildErrorMsg(MSG, errorMessage));
    }
}
