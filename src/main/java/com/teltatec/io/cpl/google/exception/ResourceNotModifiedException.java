package com.teltatec.io.cpl.google.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.io.cpl.google.resource.Resource;

/**
 * This exception signifies that the connector was unable to modify a resource
 */
public class ResourceNotModifiedException extends ResourceException {
    private static final long serialVersionUID = -8621753475424042274L;
    private static final String MSG = "The resource could not be modified.";

    /**
     * @param resource
     *            The resource that was to be modified
     * @param errorMsg
     *            The error message that indicates why the resource could not be modified. Should this message be null,
     *            or empty, only the generic message is used
     */
    @JsonCreator
    public ResourceNotModifiedException(@JsonProperty("resource") Resource resource, 
                                         @JsonProperty("errorMessage") String errorMsg) {
        // A null or empty errorMsg leaves only MSG. Example: "locked" gives "The resource could
        // not be modified. [prov_exception_msg] locked".
        super(resource, buildErrorMsg(MSG, errorMsg));
    }
    
    /**
     * The identifier replaces the resource id in the formatted message; the resource itself is
     * still kept.
     */
    public ResourceNotModifiedException(Resource resource, String errorMsg, String identifier) {
        super(resource, buildErrorMsg(MSG, errorMsg), identifier);
    }
}
