/*
 * Holds the connection fields and group data that the get, create, update and delete group request
 * builders read after casting their RequestParameters argument to this type.
 */
package com.teltatec.prov.saas.google.request.groups;

import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.prov.saas.google.request.RequestParameters;
import com.teltatec.provisioner.sdk.SaasGroupData;

/**
 * Builders cast to this class, so passing any other RequestParameters fails with
 * ClassCastException.
 */
public class GroupRequestParameters implements RequestParameters {

    private final ConnectionFields connectionFields;
    private final SaasGroupData saasGroupData;

    public GroupRequestParameters(ConnectionFields connectionFields, SaasGroupData saasGroupData) {
        this.connectionFields = connectionFields;
        this.saasGroupData = saasGroupData;
    }

    @Override
    public ConnectionFields getConnectionFields() {
        return connectionFields;
    }

    public SaasGroupData getSaasGroupData() {
        return saasGroupData;
    }

}
