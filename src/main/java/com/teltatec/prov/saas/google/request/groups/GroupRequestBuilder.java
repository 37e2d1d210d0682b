package com.teltatec.prov.saas.google.request.groups;

import com.teltatec.io.cpl.google.metadata.Attributes;
import com.teltatec.io.cpl.google.resource.ResourceAttributes;
import com.teltatec.io.cpl.google.resource.Values;
import com.teltatec.provisioner.sdk.SaasGroupData;

/**
 * This class implements logic to generate a Google Attributes representation for Google Create/Update Group request and
 * Search Criteria.
 *
 * - The Create/Update Group Requests is based on the SaasGroupData.
 * - The Search Criteria is based on the referenced attribute from the SaasGroupData.
 *
 * @see SaasGroupData  For the Saas group data received during the call
 * @see Attributes  For the list of Google attributes with CRUD operation information
 */
public abstract class GroupRequestBuilder {

    /**
     * May be null or empty; getGroupNameAttributeName() then falls back to "name".
     */
    private String groupNameAttributeName;

    protected GroupRequestBuilder(String groupNameAttributeName) {
        this.groupNameAttributeName = groupNameAttributeName;
    }

    /**
     * @description Method used in generating the attributes for Google Create/Update Group request and
     * the search criteria.
     * @return a {@link ResourceAttributes}
     */
    protected ResourceAttributes buildAttributes(SaasGroupData saasGroupData, Attributes attributes) {
        // Every attribute passed in gets a placeholder, unlike the user builder, which skips
        // attributes missing from the data.
        ResourceAttributes groupAttributes = new ResourceAttributes();
        for (String attributeKey : attributes.keySet()) {
            groupAttributes.add(attributeKey, new String());
        }
        //Populate the attributes with the attribute values
        groupAttributes = populate(saasGroupData, groupAttributes);
        return groupAttributes;
    }

    /**
     * @description Method used to populate the group name attribute with the SaasGroupData's name
     * @return a {@link ResourceAttributes}
     */
    private ResourceAttributes populate(SaasGroupData saasGroupData, ResourceAttributes groupAttributes) {
        // Only the key equal to the group name attribute is filled, with one value, the group's
        // name. If that key is not among the attributes, no name is sent.
        for (String attrKey : groupAttributes.keySet()) {
            if (attrKey.equals(getGroupNameAttributeName())) {
                Values values = new Values();
                values.add(saasGroupData.getName());
                groupAttributes.add(getGroupNameAttributeName(), values);
            }
        }
        return groupAttributes;
    }

    private String getGroupNameAttributeName() {
        // Both null and empty fall back to "name".
        if (groupNameAttributeName != null && !groupNameAttributeName.isEmpty()) {
            return groupNameAttributeName;
        }
        return "name";
    }
}
