package com.teltatec.prov.saas.google.request;

import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.io.cpl.google.request.GetUsersRequest;
import com.teltatec.io.cpl.google.request.Request;
import com.teltatec.io.cpl.google.resource.ResourceAttributes;
import com.teltatec.io.cpl.google.resource.ResourceUniqueId;
import com.teltatec.io.cpl.google.resource.User;
import com.teltatec.provisioner.sdk.SaasUserData;

/**
 * This class implements logic to generate a Google Get User request representation.  The Get User request
 * is generated using information from below objects:
 *
 * @see SaasUserData  For the Saas user data received during the call
 * @see ConnectionFields  For generating the Google connection fields
 */
public class GetUserRequestBuilder implements RequestBuilder {

    /*
     * (non-Javadoc)
     * @see com.teltatec.prov.saas.google.request.RequestBuilder#build(com.teltatec.prov.saas.google.request.RequestParameters)
     */
    @Override
    public Request build(RequestParameters requestParameters) {
        // Requires UserRequestParameters; any other parameter type throws a ClassCastException
        // here.
        UserRequestParameters parameters = (UserRequestParameters) requestParameters;
        SaasUserData saasUserData = parameters.getSaasUserData();
        ConnectionFields connectionFields = parameters.getConnectionFields();
        String userId = saasUserData.getSaasUserGuid();

        /**
         * @description  Generate the User resource
         */
        ResourceAttributes attributes = new ResourceAttributes();
        // Every attribute in the SaaS user data is copied, but only its first value, so
        // multi-valued attributes reach the request as one entry. An empty attribute map gives an
        // empty ResourceAttributes.
        for (String key : saasUserData.getAttributeMap().keySet()) {
            String attributeValue = saasUserData.getAttributeFirstValue(key);
            attributes.add(key, attributeValue);
        }

        // The GUID is the lookup key; the attributes travel alongside it.
        ResourceUniqueId resourceId = new ResourceUniqueId(userId);
        User user = new User(attributes, resourceId);

        /**
         * @description  Generate the Get Users request
         */
        return new GetUsersRequest(connectionFields, user);
    }

}
