package com.teltatec.io.cpl.google.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.io.cpl.google.resource.Resource;

/**
 * An exception thrown when a resource is not found
 */
public final class ResourceNotFoundException extends ResourceException {
    private static final long serialVersionUID = -4660058851863314473L;
    private static final String MSG = "The resource could not be found.";

    /**
     * @param resource
     *            The resource that was not found
     * @param errorMessage
     *            The error message indicating why the resource was not found
     */
    @JsonCreator
    public ResourceNotFoundException(@JsonProperty("resource") Resource resource, 
                                         @JsonProperty("errorMessage") String errorMessage) {
        // MSG always leads; a null or empty errorMessage leaves it alone, without the separator.
        super(resource, buildErrorMsg(MSG, errorMessage));
    }
    
    /**
     * The identifier replaces the resource id in the message; the resource is still kept for
     * getResource.
     */
    public ResourceNotFoundException(Resource resource, String errorMessage, String identifier) {
        super(resource, buildErrorMsg(MSG, errorMessage), identifier);
    }
}
