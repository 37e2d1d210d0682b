package com.teltatec.prov.saas.google.request.groups;

import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.prov.saas.google.request.RequestBuilder;

/**
 * This interface implements logic to decide the type of
 * request builder to use based on the capability type received.
 *
 * @see CapabilityType  For the list of possible capability types
 */
public interface GroupRequestBuilderFactory {

    /**
     * @description Method used to generate the request builder based on the capability type received
     * @param capabilityType capability types such as get, create, update, delete, etc..
     * @return a {@link RequestBuilder} object
     */
    public abstract RequestBuilder make(CapabilityType capabilityType);
}
