package com.teltatec.prov.saas.google.request.groups;

import com.teltatec.io.cpl.google.metadata.Attributes;
import com.teltatec.io.cpl.google.metadata.BaseAttribute;
import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.io.cpl.google.request.Request;
import com.teltatec.io.cpl.google.request.UpdateGroupsRequest;
import com.teltatec.io.cpl.google.resource.Group;
import com.teltatec.io.cpl.google.resource.ResourceAttributes;
import com.teltatec.io.cpl.google.resource.ResourceUniqueId;
import com.teltatec.prov.saas.google.request.RequestBuilder;
import com.teltatec.prov.saas.google.request.RequestParameters;
import com.teltatec.provisioner.sdk.SaasGroupData;

/**
 * This class implements logic to generate a Google Update Group request representation.  The Update Group request
 * is generated using information from below objects:
 *
 * @see SaasGroupData  For the Saas group data received during the call
 * @see Attributes  For the list of Google attributes with CRUD operation information
 * @see ConnectionFields  For generating the Google connection fields
 * @see GroupRequestBuilder For generation of attribute list for group update
 */
public class UpdateGroupRequestBuilder extends GroupRequestBuilder implements RequestBuilder {

    /**
     * Group attribute metadata supplied by the factory; build() filters it on every call.
     */
    private Attributes attributes;

    public UpdateGroupRequestBuilder(Attributes attributes, String groupNameAttributeName) {
        super(groupNameAttributeName);
        this.attributes = attributes;
    }

    /* (non-Javadoc)
     * @see com.teltatec.prov.saas.google.request.RequestBuilder#build(com.teltatec.prov.saas.google.request.RequestParameters)
     */
    @Override
    public Request build(RequestParameters requestParameters) {
        /* Generate the list of updateable attributes */
        Attributes updateableAttributes = new Attributes();
        // Keep attributes that are updateable or required on update; attributes that are neither
        // are dropped before the request is built.
        for (String groupAttributeKey : attributes.keySet()) {
            BaseAttribute attribute = attributes.get(groupAttributeKey);
            boolean updateable = attribute.isUpdateable();
            boolean required = attribute.isRequiredOnUpdate();
            if (required || updateable) {
                updateableAttributes.add(attribute);
            }
        }

        /* build group resource and pass it into Update Group Request */
        GroupRequestParameters parameters = (GroupRequestParameters) requestParameters;
        // The cast above requires GroupRequestParameters; other parameter types throw a
        // ClassCastException.
        SaasGroupData saasGroupData = parameters.getSaasGroupData();
        ConnectionFields connectionFields = parameters.getConnectionFields();
        // Only the group name attribute gets a value; the other kept attributes go as empty
        // placeholders.
        ResourceAttributes attributes = this.buildAttributes(saasGroupData, updateableAttributes);

        // The SaaS group GUID identifies the group to update.
        Group group = new Group(attributes, new ResourceUniqueId(saasGroupData.getGuid()));

        return new UpdateGroupsRequest(connectionFields, group);
    }
}
