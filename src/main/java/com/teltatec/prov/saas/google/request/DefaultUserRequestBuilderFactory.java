/*
 * Picks and builds the request builder for a capability type. The metadata service is made once
 * when the factory is constructed. The create and update builders get the user attributes from it,
 * together with the activation attribute name and the active state. The check, get and delete
 * builders need none of this.
 */
package com.teltatec.prov.saas.google.request;

import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.metadata.ReferenceAttribute;
import com.teltatec.prov.saas.google.metadata.MetadataService;
import com.teltatec.prov.saas.google.metadata.MetadataServiceFactory;

/**
 * This class implements logic to decide the type of
 * request builder to use based on the capability type received.
 *
 * - Supported capability types:
 *   * CHECK_CONNECTION
 *   * GET_USERS
 *   * CREATE_USERS
 *   * UPDATE_USERS
 *   * DELETE_USERS
 *
 * @see {@link com.teltatec.io.cpl.google.metadata.CapabilityType}  For the list of possible capability types
 */
public class DefaultUserRequestBuilderFactory implements RequestBuilderFactory {

    /**
     * Made once per factory from the given metadata service factory and shared by every create and
     * update builder this factory makes.
     */
    protected final MetadataService metadataService;
    protected final String activationAttributeName;
    protected final boolean activeState;

    public DefaultUserRequestBuilderFactory(MetadataServiceFactory metadataServiceFactory) {
        // Uses ReferenceAttribute.ACTIVE's key as the activation attribute and true as the state
        // that counts as active.
        this(metadataServiceFactory, ReferenceAttribute.ACTIVE.getKey(), true);
    }

    /**
     * activeState must not be null, since assigning it to the primitive field unboxes it and a
     * null would throw NullPointerException.
     */
    public DefaultUserRequestBuilderFactory(MetadataServiceFactory metadataServiceFactory, String activationAttributeName, Boolean activeState) {
        this.metadataService = metadataServiceFactory.make();
        this.activationAttributeName = activationAttributeName;
        this.activeState = activeState;
    }

    @Override
    public RequestBuilder make(CapabilityType capabilityType) {
        // Stays null for any capability type not listed, so callers get null rather than an
        // exception for unsupported types.
        RequestBuilder requestBuilder = null;

        switch (capabilityType) {
            case CHECK_CONNECTION:
                requestBuilder = new CheckConnectionRequestBuilder();
                break;
            case GET_USERS:
                requestBuilder = new GetUserRequestBuilder();
                break;
            case CREATE_USERS:
                // The user attributes are fetched from the metadata service on every make call,
                // not cached in the factory.
                requestBuilder = new CreateUserRequestBuilder(this.metadataService.getUserAttributes(), activationAttributeName, activeState);
                break;
            case UPDATE_USERS:
                requestBuilder = new UpdateUserRequestBuilder(this.metadataService.getUserAttributes(), activationAttributeName, activeState);
                break;
            case DELETE_USERS:
                requestBuilder = new DeleteUserRequestBuilder();
                break;
            default:
                break;
        }

        return requestBuilder;
    }
}
