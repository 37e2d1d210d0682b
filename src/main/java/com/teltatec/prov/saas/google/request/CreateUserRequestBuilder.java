package com.teltatec.prov.saas.google.request;

import com.teltatec.io.cpl.google.metadata.Attributes;
import com.teltatec.io.cpl.google.metadata.BaseAttribute;
import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.io.cpl.google.request.CreateUsersRequest;
import com.teltatec.io.cpl.google.request.Request;
import com.teltatec.io.cpl.google.resource.ResourceAttributes;
import com.teltatec.io.cpl.google.resource.ResourceUniqueId;
import com.teltatec.io.cpl.google.resource.User;
import com.teltatec.provisioner.sdk.SaasUserData;

/**
 * This class implements logic to generate a Google Create User request representation.  The Create User request
 * is generated using information from below objects:
 *
 * @see SaasUserData  For the Saas user data received during the call
 * @see Attributes  For the list of Google attributes with CRUD operation information
 * @see ConnectionFields  For generating the Google connection fields
 * @see UserRequestBuilder For generation of attribute list for user create/update
 */
public class CreateUserRequestBuilder extends UserRequestBuilder implements RequestBuilder {

    private final Attributes userAttributes;

    public CreateUserRequestBuilder(Attributes userAttributes, String activationAttributeName, boolean activeState) {
        super(activationAttributeName, activeState);
        this.userAttributes = userAttributes;
    }

    /* (non-Javadoc)
     * @see com.teltatec.prov.saas.google.request.RequestBuilder#build(com.teltatec.prov.saas.google.request.RequestParameters)
     */
    @Override
    public Request build(RequestParameters requestParameters) {
        /* Generate the list of createable attributes */
        Attributes createableAttributes = new Attributes();
        for (String userAttributeKey : userAttributes.keySet()) {
            BaseAttribute attribute = userAttributes.get(userAttributeKey);
            boolean createable = attribute.isCreatable();
            boolean required = attribute.isRequiredOnCreate();
            if (required || createable) {
                createableAttributes.add(attribute);
            }
        }

        /* build user resource and pass it into Create User request */
        UserRequestParameters parameters = (UserRequestParameters) requestParameters;
        SaasUserData saasUserData = parameters.getSaasUserData();
        ConnectionFields connectionFields = parameters.getConnectionFields();
        ResourceAttributes attributes = this.buildAttributes(saasUserData, createableAttributes);
        User user = new User(attributes, new ResourceUniqueId(saasUserData.getSaasUserGuid()));
        return new CreateUsersRequest(connectionFields, user);
    }
}
