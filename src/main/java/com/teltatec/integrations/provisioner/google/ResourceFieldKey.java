/*
 * Names every Google user, group and membership attribute the provisioner maps, pairing the label
 * used as the key in ResourceAttributes with a display label for the host. GroupProfile and
 * MembershipProfile read and write attributes through getLabel(), so a group's name is stored
 * under "name" and its email under "email".
 */
package com.teltatec.integrations.provisioner.google;

/**
 * The attributes of Google users, groups and memberships. The label is the attribute code the host maps.
 */
public enum ResourceFieldKey {
    /**
     * "id" is the Google-side identifier of a user, not the membership USER_ID below.
     */
    IMMUTABLE_ID("id", "Immutable ID"),
    PRIMARY_EMAIL("primaryEmail", "Primary Email"),
    GIVEN_NAME("givenName", "First Name"),
    FAMILY_NAME("familyName", "Last Name"),
    PASSWORD_STRING("password", "Password"),
    PASSWORD_RESET_ON_INITIAL_LOGIN("changePasswordAtNextLogin", "Change Password At Next Login"),
    IS_ADMIN("isAdmin", "Is Admin"),
    SUSPENDED("suspended", "Suspended"),
    IP_WHITE_LISTED("ipWhitelisted", "IP Whitelisted"),
    ADDRESS_STREET("streetAddress", "Street Address"),
    ADDRESS_EXTENDED("extendedAddress", "Extended Address"),
    ADDRESS_POBOX("poBox", "PO Box"),
    ADDRESS_LOCALITY("locality", "City"),
    ADDRESS_REGION("region", "Region"),
    ADDRESS_POSTAL_CODE("postalCode", "Postal Code"),
    ADDRESS_COUNTRY("country", "Country"),
    ADDRESS_COUNTRY_CODE("countryCode", "Country Code"),
    ORG_NAME("organizationName", "Organization Name"),
    ORG_TITLE("title", "Title"),
    ORG_DEPT("department", "Department"),
    ORG_SYMBOL("symbol", "Organization Symbol"),
    ORG_LOCATION("location", "Organization Location"),
    ORG_DESCRIPTION("description", "Organization Description"),
    ORG_DOMAIN("organizationDomain", "Organization Domain"),
    ORG_COST_CENTER("costCenter", "Cost Center"),
    WORK_PHONE("workPhone", "Work Phone"),
    WORK_MOBILE("workMobile", "Work Mobile"),
    WORK_FAX("workFax", "Work Fax"),
    WORK_PAGER("workPager", "Work Pager"),
    PRIMARY_PHONE("primaryPhone", "Primary Phone"),
    ORG_UNIT_PATH("orgUnitPath", "Organization Unit Path"),
    INCLUDE_IN_GLOBAL_ADDR_LIST("includeInGlobalAddressList", "Include In Global Address List"),
    EMAIL_ALIASES("aliases", "Email Aliases"),
    HASH_FUNCTION("hashFunction", "Password Hash Function"),
    /**
     * Group attributes follow, with labels kept distinct from the user labels, such as "name"
     * against "givenName".
     */
    GROUP_NAME("name", "Group Name"),
    GROUP_EMAIL("email", "Group Email"),
    /**
     * GROUP_ID and USER_ID hold the two ends of a membership, as read and written by
     * MembershipProfile.
     */
    GROUP_ID("groupId", "Group ID"),
    USER_ID("userId", "User ID");

    /**
     * The attribute key passed to ResourceAttributes.getValueOf and add; all labels here differ,
     * so no two attributes share a key.
     */
    private final String label;
    /**
     * The label the host shows for the attribute, e.g. "City" for the label "locality".
     */
    private final String displayLabel;

    ResourceFieldKey(String label, String displayLabel) {
        this.label = label;
        this.displayLabel = displayLabel;
    }

    public String getLabel() {
        return label;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }
}
