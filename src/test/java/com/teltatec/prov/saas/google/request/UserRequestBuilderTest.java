/*
 * Builds a create request and an update request from the same attribute set, produced by
 * GoogleUserAttributeBuilder, and the same user data. It checks which of the user's keys each
 * request keeps and how the account's enabled flag becomes the "suspended" value. Both builders
 * take "suspended" as the activation attribute and false as the active state, so an enabled
 * account writes "false" and a disabled one writes "true".
 */
package com.teltatec.prov.saas.google.request;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.teltatec.integrations.provisioner.metadata.attribute.google.GoogleUserAttributeBuilder;
import com.teltatec.io.cpl.google.metadata.Attributes;
import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.io.cpl.google.request.CreateUsersRequest;
import com.teltatec.io.cpl.google.request.UpdateUsersRequest;
import com.teltatec.io.cpl.google.resource.ResourceAttributes;
import com.teltatec.provisioner.sdk.SaasUserData;

/**
 * The user request builders: the activation attribute and the attributes that each request carries.
 */
class UserRequestBuilderTest {

    private final Attributes userAttributes = new GoogleUserAttributeBuilder().build();

    /**
     * Guid "42", with values for primaryEmail, id and nickname only, so attributes such as
     * givenName have no value.
     */
    private SaasUserData user(boolean enabled) {
        SaasUserData user = new SaasUserData("42");
        user.setAccountEnabled(enabled);
        user.addAttribute("primaryEmail", "ann@example.com");
        user.addAttribute("id", "42");
        user.addAttribute("nickname", "annie");
        return user;
    }

    @Test
    void createCarriesCreatableAttributesAndSuspendsADisabledAccount() {
        CreateUsersRequest request = (CreateUsersRequest) new CreateUserRequestBuilder(userAttributes, "suspended", false)
                .build(new UserRequestParameters(new ConnectionFields(), user(false)));
        ResourceAttributes attrs = request.getUsers().get(0).getResourceAttributes();

        // The account is disabled and the active state is false, so the activation attribute is
        // written as "true".
        assertEquals("true", attrs.getValueOf("suspended"));
        assertEquals("ann@example.com", attrs.getValueOf("primaryEmail"));
        // id is left out when creating but kept when updating; nickname is left out of both
        // requests.
        assertFalse(attrs.containsKey("id"));
        assertFalse(attrs.containsKey("nickname"));
        // givenName has no value in the user data, and the create request does not carry it.
        assertFalse(attrs.containsKey("givenName"));
    }

    @Test
    void updateCarriesUpdatableAndRequiredAttributesAndKeepsAnEnabledAccountActive() {
        UpdateUsersRequest request = (UpdateUsersRequest) new UpdateUserRequestBuilder(userAttributes, "suspended", false)
                .build(new UserRequestParameters(new ConnectionFields(), user(true)));
        ResourceAttributes attrs = request.getUsers().get(0).getResourceAttributes();

        assertEquals("false", attrs.getValueOf("suspended"));
        // The update request carries the user's guid "42" as its unique id.
        assertEquals("42", request.getUsers().get(0).getResourceUniqueId().getId());
        assertTrue(attrs.containsKey("id"));
        assertFalse(attrs.containsKey("nickname"));
    }
}
