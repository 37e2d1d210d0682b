package com.teltatec.prov.saas.google.request;

import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.provisioner.sdk.SaasUserData;

/**
 * This class implements the RequestParameters for any given request that is required to process a user.
 *
 * @see {@link SaasUserData}
 * @see {@link ConnectionFields}
 */
public class UserRequestParameters implements RequestParameters {

    /**
     * Final references stored as given; the user request builders cast to this type to reach
     * getSaasUserData().
     */
    private final ConnectionFields connectionFields;
    private final SaasUserData saasUserData;

    public UserRequestParameters(ConnectionFields connectionFields, SaasUserData saasUserData) {
        this.connectionFields = connectionFields;
        this.saasUserData = saasUserData;
    }

    @Override
    public ConnectionFields getConnectionFields() {
        return connectionFields;
    }

    public SaasUserData getSaasUserData() {
        return saasUserData;
    }

}
