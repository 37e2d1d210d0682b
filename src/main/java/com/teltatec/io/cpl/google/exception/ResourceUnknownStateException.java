package com.teltatec.io.cpl.google.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.io.cpl.google.resource.Resource;

/**
 * Thrown when the state of a resource has become unknown due to an unexpected behavior. One example is when an action 
 * on a resource unexpectedly times out
 */
public class ResourceUnknownStateException extends ResourceException {
    private static final long serialVersionUID = -2273910174577784497L;
    private static final String MSG = "The state of the resource is unknown.";

    /**
     * @param resource
     *            The resource of which the state is unknown 
     * @param errorMessage
     *            (Optional) An error message that is associated with the unknown state
     */
    @JsonCreator
    public ResourceUnknownStateException(@JsonProperty("resource") Resource resource, 
                                         @JsonProperty("errorMessage") String errorMessage) {
        // The error message is optional: null or empty leaves MSG alone, without the separator.
        super(resource, buildErrorMsg(MSG, errorMessage));
    }
    
    /**
     * The identifier replaces the resource id in the formatted message; the resource is still kept
     * for getResource.
     */
    public ResourceUnknownStateException(Resource resource, String errorMessage, String identifier) {
        super(resource, buildErrorMsg(MSG, errorMessage), identifier);
    }
}
