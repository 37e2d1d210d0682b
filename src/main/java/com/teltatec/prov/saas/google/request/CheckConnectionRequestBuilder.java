package com.teltatec.prov.saas.google.request;

import com.teltatec.io.cpl.google.request.CheckConnectionRequest;
import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.io.cpl.google.request.Request;

/**
 * This class implements logic to generate a Google CheckConnection request representation.  The CheckConnection request
 * is generated using information from below objects:
 *
 * @see ConnectionFields  For generating the Google connection fields
 */
public class CheckConnectionRequestBuilder implements RequestBuilder {

    /*
     * (non-Javadoc)
     * @see com.teltatec.prov.saas.google.request.RequestBuilder#build(com.teltatec.prov.saas.google.request.RequestParameters)
     */
    @Override
    public Request build(RequestParameters requestParameters) {
        // The cast means callers must pass UserRequestParameters; any other RequestParameters type
        // fails here with a ClassCastException. Only the connection fields are used, so no user
        // data is read.
        UserRequestParameters parameters = (UserRequestParameters) requestParameters;
        ConnectionFields connectionFields = parameters.getConnectionFields();
        return new CheckConnectionRequest(connectionFields);
    }
}
