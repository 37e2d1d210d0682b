/*
 * Builds the metadata that describes a user resource for the provisioner. Each call creates a new
 * Attributes container, then works through the user fields one at a time: it constructs a
 * StringAttribute or BooleanAttribute, sets its creation and update flags, cardinality and length
 * bounds, and adds it to the container. Field names and display names come from ResourceFieldKey.
 * Links to shared fields come from ReferenceAttribute keys, and the country code also carries a
 * Standard key. The builder keeps no state between calls, so each configured attribute exists only
 * inside the container that is returned.
 */
package com.teltatec.integrations.provisioner.metadata.attribute.google;

import com.teltatec.integrations.provisioner.google.ResourceFieldKey;
import com.teltatec.io.cpl.google.metadata.Attributes;
import com.teltatec.io.cpl.google.metadata.BooleanAttribute;
import com.teltatec.io.cpl.google.metadata.ReferenceAttribute;
import com.teltatec.io.cpl.google.metadata.Standard;
import com.teltatec.io.cpl.google.metadata.StringAttribute;

/**
 * Has no fields, so one instance can be shared and reused. Every call to build, its single method,
 * produces a separate set of attribute objects.
 */
public class GoogleUserAttributeBuilder implements AttributeBuilder {

    /**
     * Build the User resource attribute metadata.
     */
    @Override
    public Attributes build() {
        // Created per call and handed back at the end. The builder keeps no reference to it, so a
        // caller that changes the result does not affect later builds.
        Attributes userAttributes = new Attributes();

        // Immutable user ID
        StringAttribute id = new StringAttribute(ResourceFieldKey.IMMUTABLE_ID.getLabel());
        // This is the only attribute that is not creatable and not updateable, yet it is defaulted
        // on create. The flags therefore declare that a create does not supply the value.
        // requiredOnUpdate is true while updateable is false, so an update must carry the ID but
        // cannot change it.
        id.setCreatable(false);
        id.setDefaultedOnCreate(true);
        id.setDerived(false);
        id.setDisplayName(ResourceFieldKey.IMMUTABLE_ID.getDisplayLabel());
        // Only this field and the primary email are marked distinguishing. Together with the
        // aliases they are also the only attributes marked unique, so user identity in this
        // metadata rests on these fields.
        id.setDistinguishingAttribute(true);
        // A minimum and maximum of 1 declares exactly one value. Every non-nillable attribute
        // below uses the same 1/1 pair. The nillable ones use 0/1, except the aliases, which allow
        // up to 1024.
        id.setMaxNumberOfValues(1);
        id.setMinNumberOfValues(1);
        id.setNillable(false);
        id.setOrdered(false);
        // Ties this field to the ReferenceAttribute.ID key. Attributes below that never call
        // setReferenceAttribute are left without a reference key.
        id.setReferenceAttribute(ReferenceAttribute.ID.getKey());
        id.setRequiredOnCreate(false);
        id.setRequiredOnUpdate(true);
        id.setSensitive(false);
        id.setUpdateable(false);
        id.setUnique(true);
        // Only this field and the password are case sensitive. Two IDs that differ only in letter
        // case are therefore distinct values.
        id.setCaseSensitive(true);

        userAttributes.add(id);

        // Primary email address
        StringAttribute primaryEmail = new StringAttribute(ResourceFieldKey.PRIMARY_EMAIL.getLabel());
        // Creatable, required on create but not on update, and updateable. A create must give the
        // address, while an update may leave it out or replace it.
        primaryEmail.setCreatable(true);
        primaryEmail.setDefaultedOnCreate(false);
        primaryEmail.setDerived(false);
        primaryEmail.setDisplayName(ResourceFieldKey.PRIMARY_EMAIL.getDisplayLabel());
        primaryEmail.setDistinguishingAttribute(true);
        primaryEmail.setMaxNumberOfValues(1);
        primaryEmail.setMinNumberOfValues(1);
        primaryEmail.setNillable(false);
        primaryEmail.setOrdered(false);
        // Linked to the WORK_EMAIL reference key rather than a separate primary-email key, so the
        // work email reference resolves to this field.
        primaryEmail.setReferenceAttribute(ReferenceAttribute.WORK_EMAIL.getKey());
        primaryEmail.setRequiredOnCreate(true);
        primaryEmail.setRequiredOnUpdate(false);
        primaryEmail.setSensitive(false);
        primaryEmail.setUpdateable(true);
        // Unique but case-insensitive. Two addresses that differ only in letter case are treated
        // as equal when uniqueness is checked.
        primaryEmail.setUnique(true);
        primaryEmail.setCaseSensitive(false);
        // Allows 1 to 85 characters: an empty string is below the minimum and an 86-character
        // address is above the maximum. The aliases attribute uses the same 85-character maximum,
        // so the primary address and its aliases share one length limit.
        primaryEmail.setMinLength(1);
        primaryEmail.setMaxLength(85);

        userAttributes.add(primaryEmail);

        // User's first name
        StringAttribute givenName = new StringAttribute(ResourceFieldKey.GIVEN_NAME.getLabel());
        // Required on both create and update, so every update declares a given name even when it
        // is unchanged. The primary email is required only on create.
        givenName.setCreatable(true);
        givenName.setDefaultedOnCreate(false);
        givenName.setDerived(false);
        givenName.setDisplayName(ResourceFieldKey.GIVEN_NAME.getDisplayLabel());
        givenName.setDistinguishingAttribute(false);
        givenName.setMaxNumberOfValues(1);
        givenName.setMinNumberOfValues(1);
        givenName.setNillable(false);
        givenName.setOrdered(false);
        // Linked to the GIVEN_NAME reference key. The family name below uses the matching
        // FAMILY_NAME key.
        givenName.setReferenceAttribute(ReferenceAttribute.GIVEN_NAME.getKey());
        givenName.setRequiredOnCreate(true);
        givenName.setRequiredOnUpdate(true);
        givenName.setSensitive(false);
        givenName.setUpdateable(true);
        givenName.setUnique(false);
        givenName.setCaseSensitive(false);
        // Allows 1 to 60 characters. The family name uses the same range, so changing only one of
        // the two bounds would leave the name parts with different limits.
        givenName.setMinLength(1);
        givenName.setMaxLength(60);

        userAttributes.add(givenName);

        // User's last name
        StringAttribute familyName = new StringAttribute(ResourceFieldKey.FAMILY_NAME.getLabel());
        // Every flag matches the given name above; only the field key, display name and reference
        // key differ.
        familyName.setCreatable(true);
        familyName.setDefaultedOnCreate(false);
        familyName.setDerived(false);
        familyName.setDisplayName(ResourceFieldKey.FAMILY_NAME.getDisplayLabel());
        familyName.setDistinguishingAttribute(false);
        familyName.setMaxNumberOfValues(1);
        familyName.setMinNumberOfValues(1);
        familyName.setNillable(false);
        familyName.setOrdered(false);
        familyName.setReferenceAttribute(ReferenceAttribute.FAMILY_NAME.getKey());
        familyName.setRequiredOnCreate(true);
        familyName.setRequiredOnUpdate(true);
        familyName.setSensitive(false);
        familyName.setUpdateable(true);
        familyName.setUnique(false);
        familyName.setCaseSensitive(false);
        familyName.setMinLength(1);
        familyName.setMaxLength(60);

        userAttributes.add(familyName);

        // User login password
        StringAttribute password = new StringAttribute(ResourceFieldKey.PASSWORD_STRING.getLabel());
        // Required on create only. Because updateable is true, an update may either omit the
        // password or change it.
        password.setCreatable(true);
        password.setDefaultedOnCreate(false);
        password.setDerived(false);
        password.setDisplayName(ResourceFieldKey.PASSWORD_STRING.getDisplayLabel());
        password.setDistinguishingAttribute(false);
        password.setMaxNumberOfValues(1);
        password.setMinNumberOfValues(1);
        password.setNillable(false);
        password.setOrdered(false);
        // Linked to the PASSWORD reference key, so a password arriving through the shared model
        // maps onto this field.
        password.setReferenceAttribute(ReferenceAttribute.PASSWORD.getKey());
        password.setRequiredOnCreate(true);
        password.setRequiredOnUpdate(false);
        // One of only two sensitive attributes in the set; the other is the hash function at the
        // end.
        password.setSensitive(true);
        password.setUpdateable(true);
        password.setUnique(false);
        // Case sensitive, with 8 to 100 characters allowed. A 7-character value falls one short of
        // the minimum, and a 100-character value is still within range.
        password.setCaseSensitive(true);
        password.setMinLength(8);
        password.setMaxLength(100);

        userAttributes.add(password);

        // Boolean flag to indicate user should change password on next login
        BooleanAttribute changePasswordAtNextLogin =
                new BooleanAttribute(ResourceFieldKey.PASSWORD_RESET_ON_INITIAL_LOGIN.getLabel());
        // Boolean attributes set no case sensitivity or length bounds, which appear only on the
        // string attributes. Instead, each boolean is defaulted on create and given an explicit
        // default value.
        changePasswordAtNextLogin.setCreatable(true);
        changePasswordAtNextLogin.setDefaultedOnCreate(true);
        changePasswordAtNextLogin.setDerived(false);
        changePasswordAtNextLogin.setDisplayName(ResourceFieldKey.PASSWORD_RESET_ON_INITIAL_LOGIN.getDisplayLabel());
        changePasswordAtNextLogin.setDistinguishingAttribute(false);
        changePasswordAtNextLogin.setMaxNumberOfValues(1);
        changePasswordAtNextLogin.setMinNumberOfValues(1);
        changePasswordAtNextLogin.setNillable(false);
        changePasswordAtNextLogin.setOrdered(false);
        // Not required on create, because defaultedOnCreate is true and setDefaultValue below
        // declares a value for a create that omits the flag.
        changePasswordAtNextLogin.setRequiredOnCreate(false);
        changePasswordAtNextLogin.setRequiredOnUpdate(false);
        changePasswordAtNextLogin.setSensitive(false);
        changePasswordAtNextLogin.setUpdateable(true);
        changePasswordAtNextLogin.setUnique(false);
        // Declares false as the default. Of the five boolean attributes, only the global address
        // list flag defaults to true.
        changePasswordAtNextLogin.setDefaultValue(false);

        userAttributes.add(changePasswordAtNextLogin);

        // Boolean flag to indicate user is an administrator
        BooleanAttribute isAdmin = new BooleanAttribute(ResourceFieldKey.IS_ADMIN.getLabel());
        // Configured the same way as the password reset flag: creatable, updateable,
        // single-valued, defaulted to false on create, and with no reference key.
        isAdmin.setCreatable(true);
        isAdmin.setDefaultedOnCreate(true);
        isAdmin.setDerived(false);
        isAdmin.setDisplayName(ResourceFieldKey.IS_ADMIN.getDisplayLabel());
        isAdmin.setDistinguishingAttribute(false);
        isAdmin.setMaxNumberOfValues(1);
        isAdmin.setMinNumberOfValues(1);
        isAdmin.setNillable(false);
        isAdmin.setOrdered(false);
        isAdmin.setRequiredOnCreate(false);
        isAdmin.setRequiredOnUpdate(false);
        isAdmin.setSensitive(false);
        isAdmin.setUpdateable(true);
        isAdmin.setUnique(false);
        isAdmin.setDefaultValue(false);

        userAttributes.add(isAdmin);

        // Boolean flag to indicate user is suspended
        BooleanAttribute suspended = new BooleanAttribute(ResourceFieldKey.SUSPENDED.getLabel());
        // Same flags as the other boolean attributes, but it is the only boolean given a reference
        // key.
        suspended.setCreatable(true);
        suspended.setDefaultedOnCreate(true);
        suspended.setDerived(false);
        suspended.setDisplayName(ResourceFieldKey.SUSPENDED.getDisplayLabel());
        suspended.setDistinguishingAttribute(false);
        suspended.setMaxNumberOfValues(1);
        suspended.setMinNumberOfValues(1);
        suspended.setNillable(false);
        suspended.setOrdered(false);
        // Linked to the ACTIVE reference key. Here only the mapping is declared; no value is set
        // or converted.
        suspended.setReferenceAttribute(ReferenceAttribute.ACTIVE.getKey());
        suspended.setRequiredOnCreate(false);
        suspended.setRequiredOnUpdate(false);
        suspended.setSensitive(false);
        suspended.setUpdateable(true);
        suspended.setUnique(false);
        // Defaults to false, so a create that omits the flag is declared as not suspended.
        suspended.setDefaultValue(false);

        userAttributes.add(suspended);

        // Boolean flag to indicate user is IP white listed
        BooleanAttribute ipWhiteListed = new BooleanAttribute(ResourceFieldKey.IP_WHITE_LISTED.getLabel());
        // Same pattern as the admin flag: creatable, updateable, defaulted to false, and no
        // reference key.
        ipWhiteListed.setCreatable(true);
        ipWhiteListed.setDefaultedOnCreate(true);
        ipWhiteListed.setDerived(false);
        ipWhiteListed.setDisplayName(ResourceFieldKey.IP_WHITE_LISTED.getDisplayLabel());
        ipWhiteListed.setDistinguishingAttribute(false);
        ipWhiteListed.setMaxNumberOfValues(1);
        ipWhiteListed.setMinNumberOfValues(1);
        ipWhiteListed.setNillable(false);
        ipWhiteListed.setOrdered(false);
        ipWhiteListed.setRequiredOnCreate(false);
        ipWhiteListed.setRequiredOnUpdate(false);
        ipWhiteListed.setSensitive(false);
        ipWhiteListed.setUpdateable(true);
        ipWhiteListed.setUnique(false);
        ipWhiteListed.setDefaultValue(false);

        userAttributes.add(ipWhiteListed);

        // User street address
        StringAttribute addressStreet = new StringAttribute(ResourceFieldKey.ADDRESS_STREET.getLabel());
        // From here the address fields are optional. Each takes 0 or 1 value, is nillable, and has
        // a minimum length of 0. Only the country code sets a maximum length.
        addressStreet.setCreatable(true);
        addressStreet.setDefaultedOnCreate(false);
        addressStreet.setDerived(false);
        addressStreet.setDisplayName(ResourceFieldKey.ADDRESS_STREET.getDisplayLabel());
        addressStreet.setDistinguishingAttribute(false);
        addressStreet.setMaxNumberOfValues(1);
        addressStreet.setMinNumberOfValues(0);
        addressStreet.setNillable(true);
        addressStreet.setOrdered(false);
        // Linked to the WORK_STREET_ADDRESS reference key. The extended address and PO box that
        // follow have no reference key.
        addressStreet.setReferenceAttribute(ReferenceAttribute.WORK_STREET_ADDRESS.getKey());
        addressStreet.setRequiredOnCreate(false);
        addressStreet.setRequiredOnUpdate(false);
        addressStreet.setSensitive(false);
        addressStreet.setUpdateable(true);
        addressStreet.setUnique(false);
        addressStreet.setCaseSensitive(false);
        addressStreet.setMinLength(0);

        userAttributes.add(addressStreet);

        // User extended address information
        StringAttribute addressExtended = new StringAttribute(ResourceFieldKey.ADDRESS_EXTENDED.getLabel());
        // Same optional pattern as the street field, but with no reference key, so it appears only
        // under its own field key.
        addressExtended.setCreatable(true);
        addressExtended.setDefaultedOnCreate(false);
        addressExtended.setDerived(false);
        addressExtended.setDisplayName(ResourceFieldKey.ADDRESS_EXTENDED.getDisplayLabel());
        addressExtended.setDistinguishingAttribute(false);
        addressExtended.setMaxNumberOfValues(1);
        addressExtended.setMinNumberOfValues(0);
        addressExtended.setNillable(true);
        addressExtended.setOrdered(false);
        addressExtended.setRequiredOnCreate(false);
        addressExtended.setRequiredOnUpdate(false);
        addressExtended.setSensitive(false);
        addressExtended.setUpdateable(true);
        addressExtended.setUnique(false);
        addressExtended.setCaseSensitive(false);
        addressExtended.setMinLength(0);

        userAttributes.add(addressExtended);

        // User P.O. Box
        StringAttribute addressPoBox = new StringAttribute(ResourceFieldKey.ADDRESS_POBOX.getLabel());
        // Also optional, nillable and without a reference key, exactly like the extended address
        // above.
        addressPoBox.setCreatable(true);
        addressPoBox.setDefaultedOnCreate(false);
        addressPoBox.setDerived(false);
        addressPoBox.setDisplayName(ResourceFieldKey.ADDRESS_POBOX.getDisplayLabel());
        addressPoBox.setDistinguishingAttribute(false);
        addressPoBox.setMaxNumberOfValues(1);
        addressPoBox.setMinNumberOfValues(0);
        addressPoBox.setNillable(true);
        addressPoBox.setOrdered(false);
        addressPoBox.setRequiredOnCreate(false);
        addressPoBox.setRequiredOnUpdate(false);
        addressPoBox.setSensitive(false);
        addressPoBox.setUpdateable(true);
        addressPoBox.setUnique(false);
        addressPoBox.setCaseSensitive(false);
        addressPoBox.setMinLength(0);

        userAttributes.add(addressPoBox);

        // User locality
        StringAttribute addressLocality = new StringAttribute(ResourceFieldKey.ADDRESS_LOCALITY.getLabel());
        // Optional single value linked to the WORK_CITY reference key.
        addressLocality.setCreatable(true);
        addressLocality.setDefaultedOnCreate(false);
        addressLocality.setDerived(false);
        addressLocality.setDisplayName(ResourceFieldKey.ADDRESS_LOCALITY.getDisplayLabel());
        addressLocality.setDistinguishingAttribute(false);
        addressLocality.setMaxNumberOfValues(1);
        addressLocality.setMinNumberOfValues(0);
        addressLocality.setNillable(true);
        addressLocality.setOrdered(false);
        addressLocality.setReferenceAttribute(ReferenceAttribute.WORK_CITY.getKey());
        addressLocality.setRequiredOnCreate(false);
        addressLocality.setRequiredOnUpdate(false);
        addressLocality.setSensitive(false);
        addressLocality.setUpdateable(true);
        addressLocality.setUnique(false);
        addressLocality.setCaseSensitive(false);
        addressLocality.setMinLength(0);

        userAttributes.add(addressLocality);

        // User region/state
        StringAttribute addressRegion = new StringAttribute(ResourceFieldKey.ADDRESS_REGION.getLabel());
        // Optional single value linked to the WORK_REGION reference key.
        addressRegion.setCreatable(true);
        addressRegion.setDefaultedOnCreate(false);
        addressRegion.setDerived(false);
        addressRegion.setDisplayName(ResourceFieldKey.ADDRESS_REGION.getDisplayLabel());
        addressRegion.setDistinguishingAttribute(false);
        addressRegion.setMaxNumberOfValues(1);
        addressRegion.setMinNumberOfValues(0);
        addressRegion.setNillable(true);
        addressRegion.setOrdered(false);
        addressRegion.setReferenceAttribute(ReferenceAttribute.WORK_REGION.getKey());
        addressRegion.setRequiredOnCreate(false);
        addressRegion.setRequiredOnUpdate(false);
        addressRegion.setSensitive(false);
        addressRegion.setUpdateable(true);
        addressRegion.setUnique(false);
        addressRegion.setCaseSensitive(false);
        addressRegion.setMinLength(0);

        userAttributes.add(addressRegion);

        // User postal code
        StringAttribute addressPostalCode = new StringAttribute(ResourceFieldKey.ADDRESS_POSTAL_CODE.getLabel());
        // Optional single value linked to the WORK_POSTAL_CODE reference key. No length cap is
        // set, so postal codes of any length pass the bounds declared here.
        addressPostalCode.setCreatable(true);
        addressPostalCode.setDefaultedOnCreate(false);
        addressPostalCode.setDerived(false);
        addressPostalCode.setDisplayName(ResourceFieldKey.ADDRESS_POSTAL_CODE.getDisplayLabel());
        addressPostalCode.setDistinguishingAttribute(false);
        addressPostalCode.setMaxNumberOfValues(1);
        addressPostalCode.setMinNumberOfValues(0);
        addressPostalCode.setNillable(true);
        addressPostalCode.setOrdered(false);
        addressPostalCode.setReferenceAttribute(ReferenceAttribute.WORK_POSTAL_CODE.getKey());
        addressPostalCode.setRequiredOnCreate(false);
        addressPostalCode.setRequiredOnUpdate(false);
        addressPostalCode.setSensitive(false);
        addressPostalCode.setUpdateable(true);
        addressPostalCode.setUnique(false);
        addressPostalCode.setCaseSensitive(false);
        addressPostalCode.setMinLength(0);

        userAttributes.add(addressPostalCode);

        // User country
        StringAttribute addressCountry = new StringAttribute(ResourceFieldKey.ADDRESS_COUNTRY.getLabel());
        // Holds the country as free text, linked to the WORK_COUNTRY reference key. The coded form
        // follows in its own attribute.
        addressCountry.setCreatable(true);
        addressCountry.setDefaultedOnCreate(false);
        addressCountry.setDerived(false);
        addressCountry.setDisplayName(ResourceFieldKey.ADDRESS_COUNTRY.getDisplayLabel());
        addressCountry.setDistinguishingAttribute(false);
        addressCountry.setMaxNumberOfValues(1);
        addressCountry.setMinNumberOfValues(0);
        addressCountry.setNillable(true);
        addressCountry.setOrdered(false);
        addressCountry.setReferenceAttribute(ReferenceAttribute.WORK_COUNTRY.getKey());
        addressCountry.setRequiredOnCreate(false);
        addressCountry.setRequiredOnUpdate(false);
        addressCountry.setSensitive(false);
        addressCountry.setUpdateable(true);
        addressCountry.setUnique(false);
        addressCountry.setCaseSensitive(false);
        addressCountry.setMinLength(0);

        userAttributes.add(addressCountry);

        // User country code
        StringAttribute addressCountryCode = new StringAttribute(ResourceFieldKey.ADDRESS_COUNTRY_CODE.getLabel());
        // Has no reference key. Instead it is tied to a Standard key, the one attribute in the set
        // that declares a standard.
        addressCountryCode.setCreatable(true);
        addressCountryCode.setDefaultedOnCreate(false);
        addressCountryCode.setDerived(false);
        addressCountryCode.setDisplayName(ResourceFieldKey.ADDRESS_COUNTRY_CODE.getDisplayLabel());
        addressCountryCode.setDistinguishingAttribute(false);
        addressCountryCode.setMaxNumberOfValues(1);
        addressCountryCode.setMinNumberOfValues(0);
        addressCountryCode.setNillable(true);
        addressCountryCode.setOrdered(false);
        addressCountryCode.setRequiredOnCreate(false);
        addressCountryCode.setRequiredOnUpdate(false);
        addressCountryCode.setSensitive(false);
        // Declares ISO 3166-1 as the standard for the value. This matches the two-character limit
        // below, which fits that standard's two-letter codes.
        addressCountryCode.setStandard(Standard.ISO_3166_1.getKey());
        addressCountryCode.setUpdateable(true);
        addressCountryCode.setUnique(false);
        addressCountryCode.setCaseSensitive(false);
        addressCountryCode.setMinLength(0);
        // A length of 0 to 2 accepts an empty value or a two-letter code such as "US". A
        // three-letter value such as "USA" exceeds the maximum.
        addressCountryCode.setMaxLength(2);

        userAttributes.add(addressCountryCode);

        // User organization name
        StringAttribute orgName = new StringAttribute(ResourceFieldKey.ORG_NAME.getLabel());
        // Organization fields use the same optional pattern as the address fields: 0 or 1 value,
        // nillable, minimum length 0, no maximum. Name, title, department and cost center carry
        // reference keys; symbol, location, description and domain do not.
        orgName.setCreatable(true);
        orgName.setDefaultedOnCreate(false);
        orgName.setDerived(false);
        orgName.setDisplayName(ResourceFieldKey.ORG_NAME.getDisplayLabel());
        orgName.setDistinguishingAttribute(false);
        orgName.setMaxNumberOfValues(1);
        orgName.setMinNumberOfValues(0);
        orgName.setNillable(true);
        orgName.setOrdered(false);
        // Linked to the ORGANIZATION reference key.
        orgName.setReferenceAttribute(ReferenceAttribute.ORGANIZATION.getKey());
        orgName.setRequiredOnCreate(false);
        orgName.setRequiredOnUpdate(false);
        orgName.setSensitive(false);
        orgName.setUpdateable(true);
        orgName.setUnique(false);
        orgName.setCaseSensitive(false);
        orgName.setMinLength(0);

        userAttributes.add(orgName);

        // User title
        StringAttribute orgTitle = new StringAttribute(ResourceFieldKey.ORG_TITLE.getLabel());
        // Optional single value linked to the TITLE reference key.
        orgTitle.setCreatable(true);
        orgTitle.setDefaultedOnCreate(false);
        orgTitle.setDerived(false);
        orgTitle.setDisplayName(ResourceFieldKey.ORG_TITLE.getDisplayLabel());
        orgTitle.setDistinguishingAttribute(false);
        orgTitle.setMaxNumberOfValues(1);
        orgTitle.setMinNumberOfValues(0);
        orgTitle.setNillable(true);
        orgTitle.setOrdered(false);
        orgTitle.setReferenceAttribute(ReferenceAttribute.TITLE.getKey());
        orgTitle.setRequiredOnCreate(false);
        orgTitle.setRequiredOnUpdate(false);
        orgTitle.setSensitive(false);
        orgTitle.setUpdateable(true);
        orgTitle.setUnique(false);
        orgTitle.setCaseSensitive(false);
        orgTitle.setMinLength(0);

        userAttributes.add(orgTitle);

        // User department
        StringAttribute orgDept = new StringAttribute(ResourceFieldKey.ORG_DEPT.getLabel());
        // Optional single value linked to the DEPARTMENT reference key.
        orgDept.setCreatable(true);
        orgDept.setDefaultedOnCreate(false);
        orgDept.setDerived(false);
        orgDept.setDisplayName(ResourceFieldKey.ORG_DEPT.getDisplayLabel());
        orgDept.setDistinguishingAttribute(false);
        orgDept.setMaxNumberOfValues(1);
        orgDept.setMinNumberOfValues(0);
        orgDept.setNillable(true);
        orgDept.setOrdered(false);
        orgDept.setReferenceAttribute(ReferenceAttribute.DEPARTMENT.getKey());
        orgDept.setRequiredOnCreate(false);
        orgDept.setRequiredOnUpdate(false);
        orgDept.setSensitive(false);
        orgDept.setUpdateable(true);
        orgDept.setUnique(false);
        orgDept.setCaseSensitive(false);
        orgDept.setMinLength(0);

        userAttributes.add(orgDept);

        // User organization symbol
        StringAttribute orgSymbol = new StringAttribute(ResourceFieldKey.ORG_SYMBOL.getLabel());
        // Optional, nillable and without a reference key.
        orgSymbol.setCreatable(true);
        orgSymbol.setDefaultedOnCreate(false);
        orgSymbol.setDerived(false);
        orgSymbol.setDisplayName(ResourceFieldKey.ORG_SYMBOL.getDisplayLabel());
        orgSymbol.setDistinguishingAttribute(false);
        orgSymbol.setMaxNumberOfValues(1);
        orgSymbol.setMinNumberOfValues(0);
        orgSymbol.setNillable(true);
        orgSymbol.setOrdered(false);
        orgSymbol.setRequiredOnCreate(false);
        orgSymbol.setRequiredOnUpdate(false);
        orgSymbol.setSensitive(false);
        orgSymbol.setUpdateable(true);
        orgSymbol.setUnique(false);
        orgSymbol.setCaseSensitive(false);
        orgSymbol.setMinLength(0);

        userAttributes.add(orgSymbol);

        // User organization location
        StringAttribute orgLocation = new StringAttribute(ResourceFieldKey.ORG_LOCATION.getLabel());
        // Optional, nillable and without a reference key, exactly like the symbol above.
        orgLocation.setCreatable(true);
        orgLocation.setDefaultedOnCreate(false);
        orgLocation.setDerived(false);
        orgLocation.setDisplayName(ResourceFieldKey.ORG_LOCATION.getDisplayLabel());
        orgLocation.setDistinguishingAttribute(false);
        orgLocation.setMaxNumberOfValues(1);
        orgLocation.setMinNumberOfValues(0);
        orgLocation.setNillable(true);
        orgLocation.setOrdered(false);
        orgLocation.setRequiredOnCreate(false);
        orgLocation.setRequiredOnUpdate(false);
        orgLocation.setSensitive(false);
        orgLocation.setUpdateable(true);
        orgLocation.setUnique(false);
        orgLocation.setCaseSensitive(false);
        orgLocation.setMinLength(0);

        userAttributes.add(orgLocation);

        // User organization description
        StringAttribute orgDescription = new StringAttribute(ResourceFieldKey.ORG_DESCRIPTION.getLabel());
        // Optional, nillable, with no reference key and no maximum length, so descriptions of any
        // length pass the bounds declared here.
        orgDescription.setCreatable(true);
        orgDescription.setDefaultedOnCreate(false);
        orgDescription.setDerived(false);
        orgDescription.setDisplayName(ResourceFieldKey.ORG_DESCRIPTION.getDisplayLabel());
        orgDescription.setDistinguishingAttribute(false);
        orgDescription.setMaxNumberOfValues(1);
        orgDescription.setMinNumberOfValues(0);
        orgDescription.setNillable(true);
        orgDescription.setOrdered(false);
        orgDescription.setRequiredOnCreate(false);
        orgDescription.setRequiredOnUpdate(false);
        orgDescription.setSensitive(false);
        orgDescription.setUpdateable(true);
        orgDescription.setUnique(false);
        orgDescription.setCaseSensitive(false);
        orgDescription.setMinLength(0);

        userAttributes.add(orgDescription);

        // User organization domain
        StringAttribute orgDomain = new StringAttribute(ResourceFieldKey.ORG_DOMAIN.getLabel());
        // Optional, nillable and without a reference key.
        orgDomain.setCreatable(true);
        orgDomain.setDefaultedOnCreate(false);
        orgDomain.setDerived(false);
        orgDomain.setDisplayName(ResourceFieldKey.ORG_DOMAIN.getDisplayLabel());
        orgDomain.setDistinguishingAttribute(false);
        orgDomain.setMaxNumberOfValues(1);
        orgDomain.setMinNumberOfValues(0);
        orgDomain.setNillable(true);
        orgDomain.setOrdered(false);
        orgDomain.setRequiredOnCreate(false);
        orgDomain.setRequiredOnUpdate(false);
        orgDomain.setSensitive(false);
        orgDomain.setUpdateable(true);
        orgDomain.setUnique(false);
        orgDomain.setCaseSensitive(false);
        orgDomain.setMinLength(0);

        userAttributes.add(orgDomain);

        // User cost center
        StringAttribute orgCostCenter = new StringAttribute(ResourceFieldKey.ORG_COST_CENTER.getLabel());
        // Optional single value linked to the COST_CENTER reference key. It is the last
        // organization field with a reference key.
        orgCostCenter.setCreatable(true);
        orgCostCenter.setDefaultedOnCreate(false);
        orgCostCenter.setDerived(false);
        orgCostCenter.setDisplayName(ResourceFieldKey.ORG_COST_CENTER.getDisplayLabel());
        orgCostCenter.setDistinguishingAttribute(false);
        orgCostCenter.setMaxNumberOfValues(1);
        orgCostCenter.setMinNumberOfValues(0);
        orgCostCenter.setNillable(true);
        orgCostCenter.setOrdered(false);
        orgCostCenter.setReferenceAttribute(ReferenceAttribute.COST_CENTER.getKey());
        orgCostCenter.setRequiredOnCreate(false);
        orgCostCenter.setRequiredOnUpdate(false);
        orgCostCenter.setSensitive(false);
        orgCostCenter.setUpdateable(true);
        orgCostCenter.setUnique(false);
        orgCostCenter.setCaseSensitive(false);
        orgCostCenter.setMinLength(0);

        userAttributes.add(orgCostCenter);

        // Work phone number
        StringAttribute workPhone = new StringAttribute(ResourceFieldKey.WORK_PHONE.getLabel());
        // Phone fields use the same optional pattern. Each of the four typed numbers links to its
        // own reference key; the primary phone below links to none.
        workPhone.setCreatable(true);
        workPhone.setDefaultedOnCreate(false);
        workPhone.setDerived(false);
        workPhone.setDisplayName(ResourceFieldKey.WORK_PHONE.getDisplayLabel());
        workPhone.setDistinguishingAttribute(false);
        workPhone.setMaxNumberOfValues(1);
        workPhone.setMinNumberOfValues(0);
        workPhone.setNillable(true);
        workPhone.setOrdered(false);
        // Linked to the WORK_PHONE reference key. The mobile, fax and pager numbers link to
        // MOBILE_PHONE, FAX_PHONE and PAGER_PHONE in turn.
        workPhone.setReferenceAttribute(ReferenceAttribute.WORK_PHONE.getKey());
        workPhone.setRequiredOnCreate(false);
        workPhone.setRequiredOnUpdate(false);
        workPhone.setSensitive(false);
        workPhone.setUpdateable(true);
        workPhone.setUnique(false);
        workPhone.setCaseSensitive(false);
        workPhone.setMinLength(0);

        userAttributes.add(workPhone);

        // Mobile phone number
        StringAttribute workMobile = new StringAttribute(ResourceFieldKey.WORK_MOBILE.getLabel());
        // Optional single value linked to the MOBILE_PHONE reference key.
        workMobile.setCreatable(true);
        workMobile.setDefaultedOnCreate(false);
        workMobile.setDerived(false);
        workMobile.setDisplayName(ResourceFieldKey.WORK_MOBILE.getDisplayLabel());
        workMobile.setDistinguishingAttribute(false);
        workMobile.setMaxNumberOfValues(1);
        workMobile.setMinNumberOfValues(0);
        workMobile.setNillable(true);
        workMobile.setOrdered(false);
        workMobile.setReferenceAttribute(ReferenceAttribute.MOBILE_PHONE.getKey());
        workMobile.setRequiredOnCreate(false);
        workMobile.setRequiredOnUpdate(false);
        workMobile.setSensitive(false);
        workMobile.setUpdateable(true);
        workMobile.setUnique(false);
        workMobile.setCaseSensitive(false);
        workMobile.setMinLength(0);

        userAttributes.add(workMobile);

        // Fax phone number
        StringAttribute workFax = new StringAttribute(ResourceFieldKey.WORK_FAX.getLabel());
        // Optional single value linked to the FAX_PHONE reference key.
        workFax.setCreatable(true);
        workFax.setDefaultedOnCreate(false);
        workFax.setDerived(false);
        workFax.setDisplayName(ResourceFieldKey.WORK_FAX.getDisplayLabel());
        workFax.setDistinguishingAttribute(false);
        workFax.setMaxNumberOfValues(1);
        workFax.setMinNumberOfValues(0);
        workFax.setNillable(true);
        workFax.setOrdered(false);
        workFax.setReferenceAttribute(ReferenceAttribute.FAX_PHONE.getKey());
        workFax.setRequiredOnCreate(false);
        workFax.setRequiredOnUpdate(false);
        workFax.setSensitive(false);
        workFax.setUpdateable(true);
        workFax.setUnique(false);
        workFax.setCaseSensitive(false);
        workFax.setMinLength(0);

        userAttributes.add(workFax);

        // Pager phone number
        StringAttribute workPager = new StringAttribute(ResourceFieldKey.WORK_PAGER.getLabel());
        // Optional single value linked to the PAGER_PHONE reference key.
        workPager.setCreatable(true);
        workPager.setDefaultedOnCreate(false);
        workPager.setDerived(false);
        workPager.setDisplayName(ResourceFieldKey.WORK_PAGER.getDisplayLabel());
        workPager.setDistinguishingAttribute(false);
        workPager.setMaxNumberOfValues(1);
        workPager.setMinNumberOfValues(0);
        workPager.setNillable(true);
        workPager.setOrdered(false);
        workPager.setReferenceAttribute(ReferenceAttribute.PAGER_PHONE.getKey());
        workPager.setRequiredOnCreate(false);
        workPager.setRequiredOnUpdate(false);
        workPager.setSensitive(false);
        workPager.setUpdateable(true);
        workPager.setUnique(false);
        workPager.setCaseSensitive(false);
        workPager.setMinLength(0);

        userAttributes.add(workPager);

        // The user's primary phone number
        StringAttribute primaryPhone = new StringAttribute(ResourceFieldKey.PRIMARY_PHONE.getLabel());
        // No reference key. Unlike the typed numbers above, this field is restricted by a
        // picklist.
        primaryPhone.setCreatable(true);
        primaryPhone.setDefaultedOnCreate(false);
        primaryPhone.setDerived(false);
        primaryPhone.setDisplayName(ResourceFieldKey.PRIMARY_PHONE.getDisplayLabel());
        primaryPhone.setDistinguishingAttribute(false);
        primaryPhone.setMaxNumberOfValues(1);
        primaryPhone.setMinNumberOfValues(0);
        primaryPhone.setNillable(true);
        primaryPhone.setOrdered(false);

        // The four choices name the phone types defined just above: mobile, fax, pager and plain
        // work. The field is nillable with a minimum length of 0, so leaving the primary phone
        // unset is also permitted.
        String[] pickListValues = {"work_mobile", "work_fax", "work_pager", "work"};
        primaryPhone.setPicklistValues(pickListValues);

        primaryPhone.setRequiredOnCreate(false);
        primaryPhone.setRequiredOnUpdate(false);
        primaryPhone.setSensitive(false);
        primaryPhone.setUpdateable(true);
        primaryPhone.setUnique(false);
        primaryPhone.setCaseSensitive(false);
        primaryPhone.setMinLength(0);

        userAttributes.add(primaryPhone);

        // Organizational unit path
        StringAttribute orgUnitPath = new StringAttribute(ResourceFieldKey.ORG_UNIT_PATH.getLabel());
        // No reference key and no picklist, so the path is free text within the usual optional
        // single-value pattern.
        orgUnitPath.setCreatable(true);
        orgUnitPath.setDefaultedOnCreate(false);
        orgUnitPath.setDerived(false);
        orgUnitPath.setDisplayName(ResourceFieldKey.ORG_UNIT_PATH.getDisplayLabel());
        orgUnitPath.setDistinguishingAttribute(false);
        orgUnitPath.setMaxNumberOfValues(1);
        orgUnitPath.setMinNumberOfValues(0);
        orgUnitPath.setNillable(true);
        orgUnitPath.setOrdered(false);
        orgUnitPath.setRequiredOnCreate(false);
        orgUnitPath.setRequiredOnUpdate(false);
        orgUnitPath.setSensitive(false);
        orgUnitPath.setUpdateable(true);
        orgUnitPath.setUnique(false);
        orgUnitPath.setCaseSensitive(false);
        orgUnitPath.setMinLength(0);
        userAttributes.add(orgUnitPath);

        // Boolean flag to indicate user should be included in the global address list
        BooleanAttribute includeInGlobalAddressList = new BooleanAttribute(ResourceFieldKey.INCLUDE_IN_GLOBAL_ADDR_LIST
                .getLabel());
        // Single-valued, not nillable, and defaulted on create like the other boolean attributes.
        includeInGlobalAddressList.setCreatable(true);
        includeInGlobalAddressList.setDefaultedOnCreate(true);
        includeInGlobalAddressList.setDerived(false);
        includeInGlobalAddressList.setDisplayName(ResourceFieldKey.INCLUDE_IN_GLOBAL_ADDR_LIST.getDisplayLabel());
        includeInGlobalAddressList.setDistinguishingAttribute(false);
        includeInGlobalAddressList.setMaxNumberOfValues(1);
        includeInGlobalAddressList.setMinNumberOfValues(1);
        includeInGlobalAddressList.setNillable(false);
        includeInGlobalAddressList.setOrdered(false);
        includeInGlobalAddressList.setRequiredOnCreate(false);
        includeInGlobalAddressList.setRequiredOnUpdate(false);
        includeInGlobalAddressList.setSensitive(false);
        includeInGlobalAddressList.setUpdateable(true);
        includeInGlobalAddressList.setUnique(false);
        // The only boolean whose default is true. A create that omits the flag is declared as
        // included, whereas the other four boolean attributes default to false.
        includeInGlobalAddressList.setDefaultValue(true);

        userAttributes.add(includeInGlobalAddressList);

        // User email aliases
        StringAttribute aliases = new StringAttribute(ResourceFieldKey.EMAIL_ALIASES.getLabel());
        // The only multi-valued attribute in the set. It is nillable and optional, so a user may
        // have no aliases at all.
        aliases.setCreatable(true);
        aliases.setDefaultedOnCreate(false);
        aliases.setDerived(false);
        aliases.setDisplayName(ResourceFieldKey.EMAIL_ALIASES.getDisplayLabel());
        aliases.setDistinguishingAttribute(false);
        // Allows up to 1024 alias values. Each value is bounded separately by the length limits
        // below.
        aliases.setMaxNumberOfValues(1024);
        aliases.setMinNumberOfValues(0);
        aliases.setNillable(true);
        // Unordered, so the order in which aliases arrive carries no meaning.
        aliases.setOrdered(false);
        aliases.setRequiredOnCreate(false);
        aliases.setRequiredOnUpdate(false);
        aliases.setSensitive(false);
        aliases.setUpdateable(true);
        // Marked unique and case-insensitive, like the primary email. Aliases that differ only in
        // letter case count as the same value.
        aliases.setUnique(true);
        aliases.setCaseSensitive(false);
        aliases.setMinLength(0);
        // Each alias may be 0 to 85 characters, the same maximum as the primary email.
        aliases.setMaxLength(85);

        userAttributes.add(aliases);

        // The hash function of the user's given password
        StringAttribute passwordHashFunction = new StringAttribute(ResourceFieldKey.HASH_FUNCTION.getLabel());
        // Optional and nillable, with no reference key. Its value is chosen from a picklist of
        // hash names.
        passwordHashFunction.setCreatable(true);
        passwordHashFunction.setDefaultedOnCreate(false);
        passwordHashFunction.setDerived(false);
        passwordHashFunction.setDisplayName(ResourceFieldKey.HASH_FUNCTION.getDisplayLabel());
        passwordHashFunction.setDistinguishingAttribute(false);
        passwordHashFunction.setMaxNumberOfValues(1);
        passwordHashFunction.setMinNumberOfValues(0);
        passwordHashFunction.setNillable(true);
        passwordHashFunction.setOrdered(false);
        // Three allowed names. Their lengths are 5, 3 and 5 characters, which sets the maximum
        // length below.
        String[] hashPickListValues = {"SHA-1", "MD5", "CRYPT"};
        passwordHashFunction.setPicklistValues(hashPickListValues);
        passwordHashFunction.setRequiredOnCreate(false);
        passwordHashFunction.setRequiredOnUpdate(false);
        // Sensitive, like the password attribute. These two are the only sensitive attributes in
        // the set.
        passwordHashFunction.setSensitive(true);
        passwordHashFunction.setUpdateable(true);
        passwordHashFunction.setUnique(false);
        passwordHashFunction.setCaseSensitive(false);
        passwordHashFunction.setMinLength(0);
        // The limit of 5 equals the longest picklist entries, "SHA-1" and "CRYPT", so every listed
        // value fits. Adding a longer name to the picklist would also require raising this limit.
        passwordHashFunction.setMaxLength(5);

        userAttributes.add(passwordHashFunction);

        // Returns the container with every attribute configured above. Nothing here is cached, so
        // the next call builds a new set.
        return userAttributes;
    }
}
