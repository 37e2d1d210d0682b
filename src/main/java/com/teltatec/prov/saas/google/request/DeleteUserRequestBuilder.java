package com.teltatec.prov.saas.google.request;

import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.io.cpl.google.request.DeleteUsersRequest;
import com.teltatec.io.cpl.google.request.Request;
import com.teltatec.io.cpl.google.resource.ResourceUniqueId;
import com.teltatec.io.cpl.google.resource.User;
import com.teltatec.provisioner.sdk.SaasUserData;

/**
 * This class implements logic to generate a Google DeleteUser request representation.  The DeleteUser request
 * is generated using information from below objects:
 *
 * @see SaasUserData  For the Saas user data received during the call
 * @see ConnectionFields  For generating the Google connection fields
 */
public class DeleteUserRequestBuilder implements RequestBuilder {

    /*
     * (non-Javadoc)
     * @see com.teltatec.prov.saas.google.request.RequestBuilder#build(com.teltatec.prov.saas.google.request.RequestParameters)
     */
    @Override
    public Request build(RequestParameters requestParameters) {
        // Requires UserRequestParameters; any other RequestParameters implementation throws a
        // ClassCastException at this cast.
        UserRequestParameters parameters = (UserRequestParameters) requestParameters;
        SaasUserData saasUserData = parameters.getSaasUserData();
        ConnectionFields connectionFields = parameters.getConnectionFields();
        // Deletion identifies the user only by the SaaS user GUID, so the User carries its unique
        // id and no attributes.
        ResourceUniqueId resourceId = new ResourceUniqueId(saasUserData.getSaasUserGuid());
        User user = new User(resourceId);
        return new DeleteUsersRequest(connectionFields, user);
    }
}
