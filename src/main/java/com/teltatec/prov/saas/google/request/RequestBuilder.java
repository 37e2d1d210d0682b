package com.teltatec.prov.saas.google.request;

import com.teltatec.io.cpl.google.request.Request;

/**
 * This interface implements logic to generate a Google Request representation.  The Request
 * is generated using information from below objects:
 *
 * @see {@link RequestParameters}  For the request parameters received during the call
 */
public interface RequestBuilder {

    /**
     * @description Method used to generate a Google request based on the RequestParameters
     * @param requestParameters The request parameters necessary to generate the google request object
     * @return a {@link Request} object
     */
    public abstract Request build(RequestParameters requestParameters);
}
