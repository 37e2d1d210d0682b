package com.teltatec.io.cpl.google.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.io.cpl.google.resource.Resource;

/**
 * Thrown when a call to create an object has been made and it turns out the object already exists
 */
public final class ResourceCollisionException extends ResourceException {
    private static final long serialVersionUID = -8621753475424042274L;
    private static final String MSG = "The resource already exists.";

    /**
     * @param resource
     *            The resource that is already found
     * @param errorMessage
     *            The provided error message
     */
    @JsonCreator
    public ResourceCollisionException(@JsonProperty("resource") Resource resource, 
                                         @JsonProperty("errorMessage") String errorMessage) {
        // MSG always leads; the caller's text follows after the separator only when it is
        // non-empty, and the result fills the error message part of the resource template.
        super(resource, buildErrorMsg(MSG, errorMessage));
    }
    
    /**
     * The identifier replaces the resource id in the message; the resource is still kept for
     * getResource.
     */
    public ResourceCollisionException(Resource resource, String errorMessage, String identifier) {
    	super(resource, buildErrorMsg(MSG, errorMessage), identifier);
    }
}
