package com.teltatec.prov.saas.google.request;

import com.teltatec.io.cpl.google.request.ConnectionFields;

/**
 * This interface defines the method signature to get the connection parameters for
 * any given request
 *
 * @see {@link com.teltatec.io.cpl.google.request.Request}
 */
public interface RequestParameters {

    /**
     * @description Method used to get the connection parameters for the request
     * @return a {@link ConnectionFields}
     */
    public ConnectionFields getConnectionFields();

}
