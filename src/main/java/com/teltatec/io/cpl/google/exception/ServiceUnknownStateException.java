package com.teltatec.io.cpl.google.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The service has become unavailable because of an unexpected error or process that occurred in the connector
 */
public class ServiceUnknownStateException extends ServiceException {
    private static final long serialVersionUID = -3500263709276368827L;
    private static final String MSG = "The state of the service is unknown.";

    /**
     * @param errorMessage
     *            The (optional) error message providing more detail
     */
    @JsonCreator
    public ServiceUnknownStateException(@JsonProperty("errorMessage") String errorMessage) {
        // The stored errorMessage is the combined text with MSG leading; null or empty input adds
        // no separator.
        super(buildErrorMsg(MSG, errorMessage));
    }
}
