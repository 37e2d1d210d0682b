package com.teltatec.io.cpl.google.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A broad exception that occurs on a service level. This exception can be the cause of various problems and details may
 * or may not be known
 */
public class ServiceException extends ProvisionerException {
    private static final long serialVersionUID = 5516082444719535405L;
    private final String errorMessage;

    /**
     * @param errorMessage
     *            An error message detailing further information
     */
    @JsonCreator
    public ServiceException(@JsonProperty("errorMessage") String errorMessage) {
        // Fills the single %s. For subclasses this is already the combined text from
        // buildErrorMsg; a null value prints as "null".
        super("Exception failed due to Service Level Error. Provided error message: %s", errorMessage);
        this.errorMessage = errorMessage;
    }

    /**
     * @return The error message that was provided
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}
