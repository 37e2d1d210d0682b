package com.teltatec.io.cpl.google.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teltatec.io.cpl.google.resource.Resource;

/**
 * An exception returned by the Provisioner. This exception may contain more information on a specific resource, this
 * exception is not thrown when a {@link Resource} is generically not found
 */
public class ResourceException extends ProvisionerException {
    private static final long serialVersionUID = -6554628542581702901L;
    private static final String NULL_RESOURCE_MSG = "not_available";
    private static final String DEFAULT_MSG = "Action on resource id [%s] failed. Provided error message: %s";
    private final Resource resource;
    private final String errorMessage;

    /**
     * @param resource
     *            The resource in question that caused the exception
     * @param errorMessage
     *            The error message to be returned
     */
    @JsonCreator
    public ResourceException(@JsonProperty("resource") Resource resource, 
                             @JsonProperty("errorMessage") String errorMessage) {
        // The id fills the first %s of DEFAULT_MSG, or not_available when the id cannot be read.
        // Example: id "u1" with message "x" gives "Action on resource id [u1] failed. Provided
        // error message: x".
        super(DEFAULT_MSG, resourceNotPopulated(resource) ? NULL_RESOURCE_MSG : resource.getResourceUniqueId().getId(), errorMessage);
        this.resource = resource;
        this.errorMessage = errorMessage;
    }
    
    /**
     * @param resource The resource
     * @param errorMessage The associated error message
     * @param identifier The identifier shown in the message in place of the resource id
     */
    public ResourceException(Resource resource, String errorMessage, String identifier) {
        // The identifier is used exactly as given, without the null or empty checks; the resource
        // plays no part in the message.
        super(DEFAULT_MSG, identifier, errorMessage);
        this.resource = resource;
        this.errorMessage = errorMessage;
    }

    /**
     * @return The resource associated with the action that failed
     */
    public Resource getResource() {
        return resource;
    }

    /**
     * @return The error message that was provided
     */
    public String getErrorMessage() {
        return errorMessage;
    }
    
    /**
     * Checks each link in order, so that no method is called on a null resource or unique id; an
     * empty id counts as not populated.
     */
    private static boolean resourceNotPopulated(Resource resource){
		return resource == null ||
				   resource.getResourceUniqueId() == null ||
				   resource.getResourceUniqueId().getId() == null ||
				   resource.getResourceUniqueId().getId().isEmpty();
	}
}
