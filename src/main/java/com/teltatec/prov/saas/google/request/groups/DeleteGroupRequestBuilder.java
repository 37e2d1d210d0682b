package com.teltatec.prov.saas.google.request.groups;

import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.io.cpl.google.request.DeleteGroupsRequest;
import com.teltatec.io.cpl.google.request.Request;
import com.teltatec.io.cpl.google.resource.Group;
import com.teltatec.io.cpl.google.resource.ResourceUniqueId;
import com.teltatec.prov.saas.google.request.RequestBuilder;
import com.teltatec.prov.saas.google.request.RequestParameters;
import com.teltatec.provisioner.sdk.SaasGroupData;

/**
 * This class implements logic to generate a Google Delete Group request representation.  The Delete Group request
 * is generated using information from below objects:
 *
 * @see SaasGroupData For the Saas group data received during the call
 * @see ConnectionFields For generating the Google connection fields
 */
public class DeleteGroupRequestBuilder implements RequestBuilder {

    /*
     * (non-Javadoc)
     * @see com.teltatec.prov.saas.google.request.RequestBuilder#build(com.teltatec.prov.saas.google.request.RequestParameters)
     */
    @Override
    public Request build(RequestParameters requestParameters) {

        // Requires GroupRequestParameters; passing UserRequestParameters throws a
        // ClassCastException.
        GroupRequestParameters parameters = (GroupRequestParameters) requestParameters;
        SaasGroupData saasGroupData = parameters.getSaasGroupData();
        ConnectionFields connectionFields = parameters.getConnectionFields();
        // Deletion needs only the group GUID, so the Group carries no attributes and this builder
        // takes no metadata or group name setting.
        Group group = new Group(new ResourceUniqueId(saasGroupData.getGuid()));

        return new DeleteGroupsRequest(connectionFields, group);
    }
}
