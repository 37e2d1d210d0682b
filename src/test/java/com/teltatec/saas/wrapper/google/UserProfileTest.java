/*
 * Checks UserProfile in both directions. The first test builds a ResourceAttributes set and reads
 * the Google directory User that comes out. The second parses a JSON literal into a User with the
 * Jackson factory and reads the connector's User and its attributes.
 */
package com.teltatec.saas.wrapper.google;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.admin.directory.model.User;
import com.google.api.services.admin.directory.model.UserAddress;
import com.google.api.services.admin.directory.model.UserOrganization;
import com.google.api.services.admin.directory.model.UserPhone;
import com.teltatec.io.cpl.google.resource.ResourceAttributes;

/**
 * UserProfile's mapping between the connector's attributes and a Google user, both ways.
 */
class UserProfileTest {

    @Test
    @SuppressWarnings("unchecked")
    void mapsAttributesToAGoogleUser() {
        ResourceAttributes attrs = new ResourceAttributes();
        attrs.add("primaryEmail", "ann@example.com");
        attrs.add("workPhone", "555-0100");
        attrs.add("workMobile", "555-0199");
        // primaryPhone holds a Google phone type, not a number: the asserts below expect the
        // work_mobile entry, 555-0199, to be the one flagged primary.
        attrs.add("primaryPhone", "work_mobile");
        attrs.add("locality", "Paris");
        attrs.add("title", "Engineer");
        // A multi-valued attribute: both values must come back as the Google aliases list, in the
        // same order.
        attrs.add("aliases", "al@example.com", "ann.lee@example.com");
        attrs.add("suspended", "true");

        User google = new UserProfile(attrs).getGoogleUser();

        // The model's getters for phones, addresses and organizations are cast to typed lists, so
        // the unchecked warning is suppressed on the method.
        List<UserPhone> phones = (List<UserPhone>) google.getPhones();
        // The work phone comes first with type work and is not primary, because primaryPhone named
        // work_mobile; the mobile follows at index 1.
        assertEquals("work", phones.get(0).getType());
        assertFalse(phones.get(0).getPrimary());
        assertEquals("555-0199", phones.get(1).getValue());
        assertTrue(phones.get(1).getPrimary());
        // Only the two phone attributes that were given produce phone entries, so there is no
        // third one.
        assertEquals(2, phones.size());
        // Giving only locality still yields one address, and its type is set to work.
        UserAddress address = ((List<UserAddress>) google.getAddresses()).get(0);
        assertEquals("Paris", address.getLocality());
        assertEquals("work", address.getType());
        assertEquals("Engineer", ((List<UserOrganization>) google.getOrganizations()).get(0).getTitle());
        assertEquals(Arrays.asList("al@example.com", "ann.lee@example.com"), google.getAliases());
        // The string "true" becomes the Boolean true on the Google user.
        assertTrue(google.getSuspended());
        // Attributes that were never given stay null on the Google user, not false or empty.
        assertNull(google.getIsAdmin());
        assertNull(google.getPassword());
    }

    @Test
    void mapsAGoogleUserToAttributes() throws Exception {
        // Holds three phones (home, a primary work_fax, work_pager), two addresses and two
        // organizations, so the asserts can show which entries are picked.
        String json = "{\"id\":\"42\",\"primaryEmail\":\"ann@example.com\",\"name\":{\"givenName\":\"Ann\"},"
                + "\"isAdmin\":true,\"suspended\":false,\"aliases\":[\"al@example.com\"],"
                + "\"phones\":[{\"type\":\"home\",\"value\":\"1\"},{\"type\":\"work_fax\",\"value\":\"2\",\"primary\":true},"
                + "{\"type\":\"work_pager\",\"value\":\"3\"}],"
                + "\"addresses\":[{\"locality\":\"Paris\",\"countryCode\":\"FR\"},{\"locality\":\"Rome\"}],"
                + "\"organizations\":[{\"department\":\"R&D\"},{\"department\":\"Sales\"}]}";
        User google = JacksonFactory.getDefaultInstance().fromString(json, User.class);

        com.teltatec.io.cpl.google.resource.User cpl = new UserProfile(google).getCplUser();
        ResourceAttributes attrs = cpl.getResourceAttributes();

        // The Google id becomes the resource's unique id.
        assertEquals("42", cpl.getResourceUniqueId().getId());
        assertEquals("Ann", attrs.getValueOf("givenName"));
        // Google phone types map to camel-case codes: work_fax gives workFax and work_pager gives
        // workPager.
        assertEquals("2", attrs.getValueOf("workFax"));
        assertEquals("3", attrs.getValueOf("workPager"));
        // primaryPhone gets back the type of the phone flagged primary, here work_fax.
        assertEquals("work_fax", attrs.getValueOf("primaryPhone"));
        // The home phone, value 1, does not fill workPhone.
        assertNull(attrs.getValueOf("workPhone"));
        // Only the first address is read: Paris and FR, never Rome.
        assertEquals("Paris", attrs.getValueOf("locality"));
        assertEquals("FR", attrs.getValueOf("countryCode"));
        // Only the first organization's department is read: R&D, not Sales.
        assertEquals("R&D", attrs.getValueOf("department"));
        assertEquals(Arrays.asList("al@example.com"), attrs.getAll("aliases"));
        // Booleans come back as the strings "true" and "false". A false suspended is kept, not
        // dropped.
        assertEquals("true", attrs.getValueOf("isAdmin"));
        assertEquals("false", attrs.getValueOf("suspended"));
    }
}
