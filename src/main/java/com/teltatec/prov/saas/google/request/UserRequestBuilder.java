package com.teltatec.prov.saas.google.request;

import com.teltatec.io.cpl.google.metadata.Attributes;
import com.teltatec.io.cpl.google.resource.ResourceAttributes;
import com.teltatec.provisioner.sdk.SaasUserData;

import java.util.List;
import java.util.Set;

/**
 * This class implements logic to generate a Google Attributes representation for Google Create/Update User request and
 * Search Criteria.
 *
 * - The Create/Update User Requests is based on the SaasUserData.
 * - The Search Criteria is based on the referenced attribute from the SaasUserData.
 *
 * @see SaasUserData  For the Saas user data received during the call
 * @see Attributes  For the list of Google attributes with CRUD operation information
 */
public abstract class UserRequestBuilder {

    /**
     * Name of the attribute carrying the account state; it is always sent, whether or not the
     * metadata lists it.
     */
    private String activationAttributeName;
    /**
     * True stores the account-enabled flag as is; false stores its inverse.
     */
    private boolean activeState;

    protected UserRequestBuilder(String activationAttributeName, boolean activeState) {
        this.activationAttributeName = activationAttributeName;
        this.activeState = activeState;
    }

    /**
     * @description Method used in generating the attributes for Google Create/Update User request and
     * the search criteria.
     * @return a {@link ResourceAttributes}
     */
    protected ResourceAttributes buildAttributes(SaasUserData saasUserData, Attributes attributes) {
        // Example: an enabled account gives "true" when activeState is true and "false" when it is
        // false.
        String isActiveValue = null;
        ResourceAttributes userAttributes = new ResourceAttributes();
        //Store the default activation attribute
        if (activeState)
            isActiveValue = saasUserData.isAccountEnabled() + "";
        else
            isActiveValue = (!saasUserData.isAccountEnabled()) + "";
        // The value is also recorded in the caller's SaasUserData, a side effect still visible
        // after build returns.
        saasUserData.addAttribute(activationAttributeName, isActiveValue);
        userAttributes.add(activationAttributeName, isActiveValue);

        // Only metadata attributes whose first value in the user data is non-null get a
        // placeholder; the rest are left out of the request, not cleared.
        for (String attributeKey : attributes.keySet()) {
            //If the attribute exists in the saas user data
            //then add it to the list of attributes for the User resource
            if (attributeExistsInSaasUserData(saasUserData, attributeKey)) {
                userAttributes.add(attributeKey, new String());
            }
        }
        //Populate the attributes with the attribute values
        userAttributes = populate(saasUserData, userAttributes);
        return userAttributes;
    }

    /**
     * @description Method used to populate the Attributes with SaasUserData's Values
     * @return a {@link ResourceAttributes}
     */
    private ResourceAttributes populate(SaasUserData saasUserData, ResourceAttributes userAttributes) {
        Set<String> attributeKeys = saasUserData.getAttributeMap().keySet();
        for (String key : attributeKeys) {
            // Only keys already placed in userAttributes are filled, so user data keys outside the
            // metadata never reach the request.
            if (userAttributes.get(key) != null) {
                userAttributes.add(key, (List)saasUserData.getAttributeValues(key));
            }
        }
        return userAttributes;
    }

    /**
     * @description Method used to determine if the attribute key exists in the SaasUserData
     * @return a {@link boolean}
     */
    private boolean attributeExistsInSaasUserData(SaasUserData saasUserData, String attributeKey) {
        // A key whose first value is null counts as absent.
        return saasUserData.getAttributeFirstValue(attributeKey) != null;
    }
}
