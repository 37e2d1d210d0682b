/*
 * Holds one directory user as flat fields and converts it between three forms: a keyed attribute
 * bag (ResourceAttributes), the Google Admin Directory User model, and the internal resource User
 * that getCplUser returns. The ResourceAttributes constructor and getCplUser form one pair. They
 * use the same ResourceFieldKey labels, with booleans carried as text. The Directory User
 * constructor and getGoogleUser form the other pair. Nested address, organization and phone lists
 * become one address, one organization and four typed numbers on the way in, and are rebuilt from
 * non-empty fields on the way out. No conversion checks values, and data that is not given stays
 * null.
 */
package com.teltatec.saas.wrapper.google;

import com.google.api.client.util.ArrayMap;
import com.google.api.services.admin.directory.model.User;
import com.google.api.services.admin.directory.model.UserAddress;
import com.google.api.services.admin.directory.model.UserName;
import com.google.api.services.admin.directory.model.UserOrganization;
import com.google.api.services.admin.directory.model.UserPhone;
import com.teltatec.integrations.provisioner.google.ResourceFieldKey;
import com.teltatec.io.cpl.google.resource.ResourceAttributes;
import com.teltatec.io.cpl.google.resource.ResourceUniqueId;
import com.teltatec.saas.definition.google.SaasUser;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Mutable bean. Each conversion reads the current field values, so setters called between
 * conversions change what the next conversion produces.
 */
public class UserProfile implements SaasUser {

    /**
     * Phone type labels. They are matched, ignoring case, against incoming Directory phone types
     * and are also the values stored in primaryPhone. USR_WORK is also the type given to the
     * written address and organization.
     */
    public static final String USR_WORK_MOBILE = "work_mobile";
    public static final String USR_WORK_FAX = "work_fax";
    public static final String USR_WORK_PAGER = "work_pager";
    public static final String USR_WORK = "work";
    public static final String EMPTY_STRING = "";

    private String id;
    private String primaryEmail;
    private String givenName;
    private String familyName;
    private String password;
    /**
     * Boolean wrappers rather than primitives so null can mean "not given". The converters skip or
     * pass null through instead of turning it into false.
     */
    private Boolean changePasswordAtNextLogin;
    private Boolean isAdmin;
    private Boolean suspended;
    private Boolean ipWhitelisted;
    /**
     * The eight address fields describe a single address. When reading a Directory User, only the
     * first address in its list fills them.
     */
    private String addressStreet;
    private String addressExtended;
    private String addressPoBox;
    private String addressLocality;
    private String addressRegion;
    private String addressPostalCode;
    private String addressCountry;
    private String addressCountryCode;

    /**
     * The eight organization fields describe a single organization. When reading a Directory User,
     * only the first organization in its list fills them.
     */
    private String orgName;
    private String orgTitle;
    private String orgDept;
    private String orgSymbol;
    private String orgLocation;
    private String orgDescription;
    private String orgDomain;
    private String orgCostCenter;

    /**
     * Each of these four fields holds the number for one phone type: work, work_mobile, work_fax
     * and work_pager.
     */
    private String workPhone;
    private String workMobile;
    private String workFax;
    private String workPager;
    /**
     * Holds a type label, not a number. For example, a primary mobile gives primaryPhone =
     * "work_mobile", and getGoogleUser then flags only the work_mobile entry as primary.
     */
    private String primaryPhone;

    private String orgUnitPath;
    private Boolean includeInGlobalAddressList;
    /**
     * Alias addresses. Both output methods treat an empty list the same as null and leave aliases
     * out.
     */
    private List<String> aliases;
    /**
     * Name of the hash applied to password. Only getGoogleUser changes it, by upper-casing it on
     * the way out.
     */
    private String passwordHashFunction;

    /**
     * Leaves every field null, so the fields must be filled through setters before any conversion
     * is useful.
     */
    public UserProfile() {
    }

    /**
     * Reads each field from the attribute bag under its ResourceFieldKey label, the same labels
     * getCplUser writes, so a profile sent through getCplUser and back here keeps its values.
     * Flags arrive as text and pass through toBoolean, which keeps a missing flag null rather than
     * false.
     */
    public UserProfile(ResourceAttributes attrs) {
        this.setId(attrs.getValueOf(ResourceFieldKey.IMMUTABLE_ID.getLabel()));
        this.setPrimaryEmail(attrs.getValueOf(ResourceFieldKey.PRIMARY_EMAIL.getLabel()));
        this.setGivenName(attrs.getValueOf(ResourceFieldKey.GIVEN_NAME.getLabel()));
        this.setFamilyName(attrs.getValueOf(ResourceFieldKey.FAMILY_NAME.getLabel()));
        this.setPassword(attrs.getValueOf(ResourceFieldKey.PASSWORD_STRING.getLabel()));
        this.setChangePasswordAtNextLogin(
                toBoolean(attrs.getValueOf(ResourceFieldKey.PASSWORD_RESET_ON_INITIAL_LOGIN.getLabel())));
        this.setIsAdmin(toBoolean(attrs.getValueOf(ResourceFieldKey.IS_ADMIN.getLabel())));
        this.setSuspended(toBoolean(attrs.getValueOf(ResourceFieldKey.SUSPENDED.getLabel())));
        this.setIpWhitelisted(toBoolean(attrs.getValueOf(ResourceFieldKey.IP_WHITE_LISTED.getLabel())));

        this.setAddressStreet(attrs.getValueOf(ResourceFieldKey.ADDRESS_STREET.getLabel()));
        this.setAddressExtended(attrs.getValueOf(ResourceFieldKey.ADDRESS_EXTENDED.getLabel()));
        this.setAddressPoBox(attrs.getValueOf(ResourceFieldKey.ADDRESS_POBOX.getLabel()));
        this.setAddressLocality(attrs.getValueOf(ResourceFieldKey.ADDRESS_LOCALITY.getLabel()));
        this.setAddressRegion(attrs.getValueOf(ResourceFieldKey.ADDRESS_REGION.getLabel()));
        this.setAddressPostalCode(attrs.getValueOf(ResourceFieldKey.ADDRESS_POSTAL_CODE.getLabel()));
        this.setAddressCountry(attrs.getValueOf(ResourceFieldKey.ADDRESS_COUNTRY.getLabel()));
        this.setAddressCountryCode(attrs.getValueOf(ResourceFieldKey.ADDRESS_COUNTRY_CODE.getLabel()));
        this.setOrgName(attrs.getValueOf(ResourceFieldKey.ORG_NAME.getLabel()));
        this.setOrgTitle(attrs.getValueOf(ResourceFieldKey.ORG_TITLE.getLabel()));
        this.setOrgDept(attrs.getValueOf(ResourceFieldKey.ORG_DEPT.getLabel()));
        this.setOrgSymbol(attrs.getValueOf(ResourceFieldKey.ORG_SYMBOL.getLabel()));
        this.setOrgLocation(attrs.getValueOf(ResourceFieldKey.ORG_LOCATION.getLabel()));
        this.setOrgDescription(attrs.getValueOf(ResourceFieldKey.ORG_DESCRIPTION.getLabel()));
        this.setOrgDomain(attrs.getValueOf(ResourceFieldKey.ORG_DOMAIN.getLabel()));
        this.setOrgCostCenter(attrs.getValueOf(ResourceFieldKey.ORG_COST_CENTER.getLabel()));

        this.setWorkPhone(attrs.getValueOf(ResourceFieldKey.WORK_PHONE.getLabel()));
        this.setWorkMobile(attrs.getValueOf(ResourceFieldKey.WORK_MOBILE.getLabel()));
        this.setWorkFax(attrs.getValueOf(ResourceFieldKey.WORK_FAX.getLabel()));
        this.setWorkPager(attrs.getValueOf(ResourceFieldKey.WORK_PAGER.getLabel()));
        this.setPrimaryPhone(attrs.getValueOf(ResourceFieldKey.PRIMARY_PHONE.getLabel()));

        this.setOrgUnitPath(attrs.getValueOf(ResourceFieldKey.ORG_UNIT_PATH.getLabel()));
        this.setIncludeInGlobalAddressList(
                toBoolean(attrs.getValueOf(ResourceFieldKey.INCLUDE_IN_GLOBAL_ADDR_LIST.getLabel())));
        // Aliases use get, which yields the whole multi-valued list, rather than getValueOf's
        // single string. This matches the list that getCplUser adds under the same label.
        this.setAliases(attrs.get(ResourceFieldKey.EMAIL_ALIASES.getLabel()));
        this.setPasswordHashFunction(attrs.getValueOf(ResourceFieldKey.HASH_FUNCTION.getLabel()));
    }

    /**
     * Copies from a Directory API User. Nested parts that are missing leave their fields null, and
     * each Boolean is copied only when present, so missing data never turns into false.
     */
    public UserProfile(User googleUser) {

        this.setId(googleUser.getId());
        // Name is a nested object that may be absent. Reading its parts without this check would
        // throw a NullPointerException.
        if (googleUser.getName() != null) {
            this.setFamilyName(googleUser.getName().getFamilyName());
            this.setGivenName(googleUser.getName().getGivenName());
        }
        this.setPrimaryEmail(googleUser.getPrimaryEmail());
        this.setPassword(googleUser.getPassword());
        if (googleUser.getSuspended() != null)
            this.setSuspended(googleUser.getSuspended());
        if (googleUser.getIsAdmin() != null)
            this.setIsAdmin(googleUser.getIsAdmin());
        if (googleUser.getIpWhitelisted() != null)
            this.setIpWhitelisted(googleUser.getIpWhitelisted());

        // The model exposes addresses as an untyped Object, which this code treats as a list of
        // maps, the form the JSON parser yields. Only the first entry is copied into a typed
        // UserAddress so its getters can be used, and any further addresses are dropped. The size
        // check prevents get(0) on an empty list.
        if (googleUser.getAddresses() != null && ((List) googleUser.getAddresses()).size() > 0) {
            List<ArrayMap<String, UserAddress>> userAddressList = (List<ArrayMap<String, UserAddress>>) googleUser
                    .getAddresses();
            UserAddress userAddress = new UserAddress();
            userAddress.putAll(userAddressList.get(0));
            this.setAddressStreet(userAddress.getStreetAddress());
            this.setAddressExtended(userAddress.getExtendedAddress());
            this.setAddressPoBox(userAddress.getPoBox());
            this.setAddressLocality(userAddress.getLocality());
            this.setAddressRegion(userAddress.getRegion());
            this.setAddressPostalCode(userAddress.getPostalCode());
            this.setAddressCountry(userAddress.getCountry());
            this.setAddressCountryCode(userAddress.getCountryCode());
        }

        // Same approach as for addresses: only the first organization map is copied into a typed
        // UserOrganization, and the rest are ignored.
        if (googleUser.getOrganizations() != null && ((List) googleUser.getOrganizations()).size() > 0) {
            List<ArrayMap<String, UserOrganization>> userOrganizationList = (List<ArrayMap<String, UserOrganization>>) googleUser
                    .getOrganizations();
            UserOrganization userOrganization = new UserOrganization();
            userOrganization.putAll(userOrganizationList.get(0));
            this.setOrgName(userOrganization.getName());
            this.setOrgTitle(userOrganization.getTitle());
            this.setOrgDept(userOrganization.getDepartment());
            this.setOrgSymbol(userOrganization.getSymbol());
            this.setOrgLocation(userOrganization.getLocation());
            this.setOrgDescription(userOrganization.getDescription());
            this.setOrgDomain(userOrganization.getDomain());
            this.setOrgCostCenter(userOrganization.getCostCenter());
        }

        // Unlike addresses, every phone entry is scanned. Each map is copied into a typed
        // UserPhone, then its type is compared, ignoring case, with the four known labels, and
        // entries of other types are skipped. A later entry of the same type overwrites an earlier
        // one.
        if (googleUser.getPhones() != null && ((List) googleUser.getPhones()).size() > 0) {

            List<ArrayMap<String, UserPhone>> userPhoneList = (List<ArrayMap<String, UserPhone>>) googleUser
                    .getPhones();

            for (ArrayMap<String, UserPhone> phoneItem : userPhoneList) {
                UserPhone userPhone = new UserPhone();
                userPhone.putAll(phoneItem);
                if (userPhone != null && userPhone.getType() != null
                        && userPhone.getType().equalsIgnoreCase(USR_WORK)) {
                    this.setWorkPhone(userPhone.getValue());
                    // primaryPhone gets the type label, not the number. If several matched entries
                    // are flagged primary, the last one in list order wins.
                    if (userPhone.getPrimary() != null && userPhone.getPrimary())
                        this.setPrimaryPhone(USR_WORK);
                }
                if (userPhone != null && userPhone.getType() != null
                        && userPhone.getType().equalsIgnoreCase(USR_WORK_MOBILE)) {
                    this.setWorkMobile(userPhone.getValue());
                    if (userPhone.getPrimary() != null && userPhone.getPrimary())
                        this.setPrimaryPhone(USR_WORK_MOBILE);
                }
                if (userPhone != null && userPhone.getType() != null
                        && userPhone.getType().equalsIgnoreCase(USR_WORK_FAX)) {
                    this.setWorkFax(userPhone.getValue());
                    if (userPhone.getPrimary() != null && userPhone.getPrimary())
                        this.setPrimaryPhone(USR_WORK_FAX);
                }
                if (userPhone != null && userPhone.getType() != null
                        && userPhone.getType().equalsIgnoreCase(USR_WORK_PAGER)) {
                    this.setWorkPager(userPhone.getValue());
                    if (userPhone.getPrimary() != null && userPhone.getPrimary())
                        this.setPrimaryPhone(USR_WORK_PAGER);
                }
            }
        }

        // An empty alias list is not copied, so aliases stays null.
        if (googleUser.getAliases() != null && googleUser.getAliases().size() > 0) {
            this.setAliases(googleUser.getAliases());
        }
        if (googleUser.getIncludeInGlobalAddressList() != null)
            this.setIncludeInGlobalAddressList(googleUser.getIncludeInGlobalAddressList());

        if (googleUser.getOrgUnitPath() != null)
            this.setOrgUnitPath(googleUser.getOrgUnitPath());

        if (googleUser.getChangePasswordAtNextLogin() != null)
            this.setChangePasswordAtNextLogin(googleUser.getChangePasswordAtNextLogin());

        // The hash function is stored exactly as received. Upper-casing happens only in
        // getGoogleUser.
        if (googleUser.getHashFunction() != null)
            this.setPasswordHashFunction(googleUser.getHashFunction());
    }

    /**
     * Builds the attribute bag under the same labels the ResourceAttributes constructor reads.
     * Each flag is written through String.valueOf as "true" or "false" only when it is set, so a
     * null flag is left out instead of becoming the text "null". String fields are added whatever
     * their value, while aliases are added only when the list has entries.
     */
    @Override
    public com.teltatec.io.cpl.google.resource.User getCplUser() {

        ResourceAttributes attributes = new ResourceAttributes();
        attributes.add(ResourceFieldKey.IMMUTABLE_ID.getLabel(), getId());
        attributes.add(ResourceFieldKey.PRIMARY_EMAIL.getLabel(), getPrimaryEmail());
        attributes.add(ResourceFieldKey.GIVEN_NAME.getLabel(), getGivenName());
        attributes.add(ResourceFieldKey.FAMILY_NAME.getLabel(), getFamilyName());
        attributes.add(ResourceFieldKey.PASSWORD_STRING.getLabel(), getPassword());
        if (getChangePasswordAtNextLogin() != null)
            attributes.add(ResourceFieldKey.PASSWORD_RESET_ON_INITIAL_LOGIN.getLabel(),
                    String.valueOf(getChangePasswordAtNextLogin()));

        if (getIsAdmin() != null)
            attributes.add(ResourceFieldKey.IS_ADMIN.getLabel(), String.valueOf(getIsAdmin()));

        if (getSuspended() != null)
            attributes.add(ResourceFieldKey.SUSPENDED.getLabel(), String.valueOf(getSuspended()));

        if (getIpWhitelisted() != null)
            attributes.add(ResourceFieldKey.IP_WHITE_LISTED.getLabel(), String.valueOf(getIpWhitelisted()));

        attributes.add(ResourceFieldKey.ADDRESS_STREET.getLabel(), getAddressStreet());
        attributes.add(ResourceFieldKey.ADDRESS_EXTENDED.getLabel(), getAddressExtended());
        attributes.add(ResourceFieldKey.ADDRESS_POBOX.getLabel(), getAddressPoBox());
        attributes.add(ResourceFieldKey.ADDRESS_LOCALITY.getLabel(), getAddressLocality());
        attributes.add(ResourceFieldKey.ADDRESS_REGION.getLabel(), getAddressRegion());
        attributes.add(ResourceFieldKey.ADDRESS_POSTAL_CODE.getLabel(), getAddressPostalCode());
        attributes.add(ResourceFieldKey.ADDRESS_COUNTRY.getLabel(), getAddressCountry());
        attributes.add(ResourceFieldKey.ADDRESS_COUNTRY_CODE.getLabel(), getAddressCountryCode());
        attributes.add(ResourceFieldKey.ORG_NAME.getLabel(), getOrgName());
        attributes.add(ResourceFieldKey.ORG_TITLE.getLabel(), getOrgTitle());
        attributes.add(ResourceFieldKey.ORG_DEPT.getLabel(), getOrgDept());
        attributes.add(ResourceFieldKey.ORG_SYMBOL.getLabel(), getOrgSymbol());
        attributes.add(ResourceFieldKey.ORG_LOCATION.getLabel(), getOrgLocation());
        attributes.add(ResourceFieldKey.ORG_DESCRIPTION.getLabel(), getOrgDescription());
        attributes.add(ResourceFieldKey.ORG_DOMAIN.getLabel(), getOrgDomain());
        attributes.add(ResourceFieldKey.ORG_COST_CENTER.getLabel(), getOrgCostCenter());
        attributes.add(ResourceFieldKey.WORK_PHONE.getLabel(), getWorkPhone());
        attributes.add(ResourceFieldKey.WORK_MOBILE.getLabel(), getWorkMobile());
        attributes.add(ResourceFieldKey.WORK_FAX.getLabel(), getWorkFax());
        attributes.add(ResourceFieldKey.WORK_PAGER.getLabel(), getWorkPager());
        attributes.add(ResourceFieldKey.PRIMARY_PHONE.getLabel(), getPrimaryPhone());
        attributes.add(ResourceFieldKey.ORG_UNIT_PATH.getLabel(), getOrgUnitPath());

        if (getIncludeInGlobalAddressList() != null)
            attributes.add(ResourceFieldKey.INCLUDE_IN_GLOBAL_ADDR_LIST.getLabel(),
                    String.valueOf(getIncludeInGlobalAddressList()));

        if (getAliases() != null && !getAliases().isEmpty())
            attributes.add(ResourceFieldKey.EMAIL_ALIASES.getLabel(), getAliases());

        attributes.add(ResourceFieldKey.HASH_FUNCTION.getLabel(), getPasswordHashFunction());

        // The unique id is built from the id field, the same value stored above under
        // IMMUTABLE_ID.
        return new com.teltatec.io.cpl.google.resource.User(
                attributes,
                new ResourceUniqueId(id));
    }

    /**
     * Builds a Directory API User. Flags such as suspended and isAdmin are passed through even
     * when null. Strings are mostly set only when StringUtils.isEmpty is false (neither null nor
     * ""), so blank values are left off the model rather than sent as empty text.
     */
    public User getGoogleUser() {

        User userModel = new User();
        userModel.setId(getId());
        userModel.setPassword(this.getPassword());
        userModel.setSuspended(this.getSuspended());

        String hashFunction = this.getPasswordHashFunction();
        // Upper-cased before it is set; for example "md5" becomes "MD5". A null or "" value leaves
        // the hash function unset.
        if (!StringUtils.isEmpty(hashFunction)) {
            userModel.setHashFunction(hashFunction.toUpperCase());
        }

        // A UserName is always attached, even when both name parts are null.
        UserName name = new UserName();
        name.setFamilyName(this.getFamilyName());
        name.setGivenName(this.getGivenName());
        userModel.setName(name);
        // Primary email is set only when non-empty; otherwise the model keeps whatever default it
        // has.
        if (!StringUtils.isEmpty(this.getPrimaryEmail())) {
            userModel.setPrimaryEmail(getPrimaryEmail());
        }

        if (!StringUtils.isEmpty(this.getOrgUnitPath()))
            userModel.setOrgUnitPath(this.getOrgUnitPath());

        userModel.setChangePasswordAtNextLogin(this.getChangePasswordAtNextLogin());
        userModel.setIpWhitelisted(this.getIpWhitelisted());

        // At most one address is written, marked primary, with type work and sourceIsStructured
        // false. It is built only when some address field is non-empty, so a profile with no
        // address data sends no address list.
        if (hasAddressAttribute()) {

            UserAddress userAddress = new UserAddress();
            userAddress.setPrimary(true);
            userAddress.setType(USR_WORK);
            userAddress.setSourceIsStructured(false);
            if (!StringUtils.isEmpty(this.getAddressPoBox())) {
                userAddress.setPoBox(this.getAddressPoBox());
            }
            if (!StringUtils.isEmpty(this.getAddressPostalCode())) {
                userAddress.setPostalCode(this.getAddressPostalCode());
            }
            if (!StringUtils.isEmpty(this.getAddressRegion())) {
                userAddress.setRegion(this.getAddressRegion());
            }
            if (!StringUtils.isEmpty(this.getAddressCountry())) {
                userAddress.setCountry(this.getAddressCountry());
            }
            if (!StringUtils.isEmpty(this.getAddressLocality())) {
                userAddress.setLocality(this.getAddressLocality());
            }
            if (!StringUtils.isEmpty(this.getAddressCountryCode())) {
                userAddress.setCountryCode(this.getAddressCountryCode());
            }
            if (!StringUtils.isEmpty(this.getAddressExtended())) {
                userAddress.setExtendedAddress(this.getAddressExtended());
            }
            if (!StringUtils.isEmpty(this.getAddressStreet())) {
                userAddress.setStreetAddress(this.getAddressStreet());
            }

            List<UserAddress> userAddressArrayList = new ArrayList<>();
            userAddressArrayList.add(userAddress);

            userModel.setAddresses(userAddressArrayList);
        }

        // Phones are added in a fixed order (work, mobile, fax, pager), one entry per non-empty
        // number. Each entry is flagged primary only when primaryPhone names its type, ignoring
        // case. For example, primaryPhone "WORK" with workPhone and workMobile both set gives two
        // entries: work with primary true and work_mobile with primary false.
        List<UserPhone> userPhoneArrayList = new ArrayList<>();
        if (!StringUtils.isEmpty(this.getWorkPhone())) {
            UserPhone userPhoneWork = new UserPhone();
            userPhoneWork.setType(USR_WORK);
            if (!StringUtils.isEmpty(this.getPrimaryPhone()) && this.getPrimaryPhone().equalsIgnoreCase(USR_WORK)) {
                userPhoneWork.setPrimary(true);
            } else {
                userPhoneWork.setPrimary(false);
            }
            userPhoneWork.setValue(this.getWorkPhone());
            userPhoneArrayList.add(userPhoneWork);
        }

        if (!StringUtils.isEmpty(this.getWorkMobile())) {
            UserPhone userWorkMobile = new UserPhone();
            userWorkMobile.setType(USR_WORK_MOBILE);
            if (!StringUtils.isEmpty(this.getPrimaryPhone())
                    && this.getPrimaryPhone().equalsIgnoreCase(USR_WORK_MOBILE)) {
                userWorkMobile.setPrimary(true);
            } else {
                userWorkMobile.setPrimary(false);
            }
            userWorkMobile.setValue(this.getWorkMobile());
            userPhoneArrayList.add(userWorkMobile);
        }

        if (!StringUtils.isEmpty(this.getWorkFax())) {
            UserPhone userWorkFax = new UserPhone();
            userWorkFax.setType(USR_WORK_FAX);
            if (!StringUtils.isEmpty(this.getPrimaryPhone()) && this.getPrimaryPhone().equalsIgnoreCase(USR_WORK_FAX)) {
                userWorkFax.setPrimary(true);
            } else {
                userWorkFax.setPrimary(false);
            }
            userWorkFax.setValue(this.getWorkFax());
            userPhoneArrayList.add(userWorkFax);
        }

        if (!StringUtils.isEmpty(this.getWorkPager())) {
            UserPhone userWorkPager = new UserPhone();
            userWorkPager.setType(USR_WORK_PAGER);
            if (!StringUtils.isEmpty(this.getPrimaryPhone())
                    && this.getPrimaryPhone().equalsIgnoreCase(USR_WORK_PAGER)) {
                userWorkPager.setPrimary(true);
            } else {
                userWorkPager.setPrimary(false);
            }
            userWorkPager.setValue(this.getWorkPager());
            userPhoneArrayList.add(userWorkPager);
        }

        // The phone list is attached only when it has entries, so a profile with no numbers sends
        // no phone list at all rather than an empty one.
        if (userPhoneArrayList != null && userPhoneArrayList.size() > 0) {
            userModel.setPhones(userPhoneArrayList);
        }

        // One organization of type work, built only when at least one organization field is
        // non-empty. Inside it, each empty field is left unset.
        if (hasOrganizationAttribute()) {
            UserOrganization userOrganization = new UserOrganization();
            userOrganization.setType(USR_WORK);

            if (!StringUtils.isEmpty(this.getOrgTitle())) {
                userOrganization.setTitle(this.getOrgTitle());
            }
            if (!StringUtils.isEmpty(this.getOrgDept())) {
                userOrganization.setDepartment(this.getOrgDept());
            }
            if (!StringUtils.isEmpty(this.getOrgSymbol())) {
                userOrganization.setSymbol(this.getOrgSymbol());
            }
            if (!StringUtils.isEmpty(this.getOrgLocation())) {
                userOrganization.setLocation(this.getOrgLocation());
            }
            if (!StringUtils.isEmpty(this.getOrgDescription())) {
                userOrganization.setDescription(this.getOrgDescription());
            }
            if (!StringUtils.isEmpty(this.getOrgDomain())) {
                userOrganization.setDomain(this.getOrgDomain());
            }
            if (!StringUtils.isEmpty(this.getOrgCostCenter())) {
                userOrganization.setCostCenter(this.getOrgCostCenter());
            }

            if (!StringUtils.isEmpty(this.getOrgName())) {
                userOrganization.setName(this.getOrgName());
            }

            ArrayList<UserOrganization> userOrganizationList = new ArrayList<>();
            userOrganizationList.add(userOrganization);
            userModel.setOrganizations(userOrganizationList);

        }
        // Both flags are passed through as they are, including null.
        userModel.setIncludeInGlobalAddressList(this.getIncludeInGlobalAddressList());
        userModel.setIsAdmin(this.getIsAdmin());

        // Aliases are attached only when the list has entries, mirroring getCplUser.
        if (this.getAliases() != null && this.getAliases().size() > 0)
            userModel.setAliases(this.getAliases());

        return userModel;
    }

    /**
     * Keeps null as null so an absent flag stays distinct from false. Otherwise Boolean.valueOf
     * applies: "true" in any letter case gives true, and any other text, such as "yes" or "1",
     * gives false.
     */
    private static Boolean toBoolean(String value) {
        return value == null ? null : Boolean.valueOf(value);
    }

    /**
     * True when any of the eight address fields is non-empty by StringUtils.isEmpty. getGoogleUser
     * uses it to decide whether to write an address at all.
     */
    private boolean hasAddressAttribute() {
        if (StringUtils.isEmpty(this.getAddressPoBox()) && StringUtils.isEmpty(this.getAddressPoBox())
                && StringUtils.isEmpty(this.getAddressPostalCode()) && StringUtils.isEmpty(this.getAddressRegion())
                && StringUtils.isEmpty(this.getAddressCountry()) && StringUtils.isEmpty(this.getAddressLocality())
                && StringUtils.isEmpty(this.getAddressCountryCode())
                && StringUtils.isEmpty(this.getAddressExtended())
                && StringUtils.isEmpty(this.getAddressStreet())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The same test over the eight organization fields. It decides whether getGoogleUser writes an
     * organization entry.
     */
    private boolean hasOrganizationAttribute() {
        if (StringUtils.isEmpty(this.getOrgTitle()) && StringUtils.isEmpty(this.getOrgDept())
                && StringUtils.isEmpty(this.getOrgSymbol()) && StringUtils.isEmpty(this.getOrgLocation())
                && StringUtils.isEmpty(this.getOrgDescription()) && StringUtils.isEmpty(this.getOrgDomain())
                && StringUtils.isEmpty(this.getOrgCostCenter()) && StringUtils.isEmpty(this.getOrgName())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The id feeds both IMMUTABLE_ID and the ResourceUniqueId in getCplUser, as well as the model
     * id in getGoogleUser.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;

    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAddressStreet() {
        return addressStreet;
    }

    public void setAddressStreet(String addressStreet) {
        this.addressStreet = addressStreet;
    }

    public String getAddressExtended() {
        return addressExtended;
    }

    public void setAddressExtended(String addressExtended) {
        this.addressExtended = addressExtended;
    }

    public String getAddressPoBox() {
        return addressPoBox;
    }

    public void setAddressPoBox(String addressPoBox) {
        this.addressPoBox = addressPoBox;
    }

    public String getAddressLocality() {
        return addressLocality;
    }

    public void setAddressLocality(String addressLocality) {
        this.addressLocality = addressLocality;
    }

    public String getAddressRegion() {
        return addressRegion;
    }

    public void setAddressRegion(String addressRegion) {
        this.addressRegion = addressRegion;
    }

    public String getAddressPostalCode() {
        return addressPostalCode;
    }

    public void setAddressPostalCode(String addressPostalCode) {
        this.addressPostalCode = addressPostalCode;
    }

    public String getAddressCountry() {
        return addressCountry;
    }

    public void setAddressCountry(String addressCountry) {
        this.addressCountry = addressCountry;
    }

    public String getAddressCountryCode() {
        return addressCountryCode;
    }

    public void setAddressCountryCode(String addressCountryCode) {
        this.addressCountryCode = addressCountryCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgTitle() {
        return orgTitle;
    }

    public void setOrgTitle(String orgTitle) {
        this.orgTitle = orgTitle;
    }

    public String getOrgDept() {
        return orgDept;
    }

    public void setOrgDept(String orgDept) {
        this.orgDept = orgDept;
    }

    public String getOrgSymbol() {
        return orgSymbol;
    }

    public void setOrgSymbol(String orgSymbol) {
        this.orgSymbol = orgSymbol;
    }

    public String getOrgLocation() {
        return orgLocation;
    }

    public void setOrgLocation(String orgLocation) {
        this.orgLocation = orgLocation;
    }

    public String getOrgDescription() {
        return orgDescription;
    }

    public void setOrgDescription(String orgDescription) {
        this.orgDescription = orgDescription;
    }

    public String getOrgDomain() {
        return orgDomain;
    }

    public void setOrgDomain(String orgDomain) {
        this.orgDomain = orgDomain;
    }

    public String getOrgCostCenter() {
        return orgCostCenter;
    }

    public void setOrgCostCenter(String orgCostCenter) {
        this.orgCostCenter = orgCostCenter;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public String getWorkMobile() {
        return workMobile;
    }

    public void setWorkMobile(String workMobile) {
        this.workMobile = workMobile;

    }

    public String getWorkFax() {
        return workFax;
    }

    public void setWorkFax(String workFax) {
        this.workFax = workFax;

    }

    public String getWorkPager() {
        return workPager;
    }

    public void setWorkPager(String workPager) {
        this.workPager = workPager;

    }

    /**
     * Returns the stored type label. getGoogleUser compares it with the USR_ constants ignoring
     * case, so a value that matches none of them flags no phone as primary.
     */
    public String getPrimaryPhone() {
        return primaryPhone;
    }

    public void setPrimaryPhone(String primaryPhone) {
        this.primaryPhone = primaryPhone;
    }

    public String getOrgUnitPath() {
        return orgUnitPath;
    }

    public void setOrgUnitPath(String orgUnitPath) {
        this.orgUnitPath = orgUnitPath;
    }

    public List<String> getAliases() {
        return aliases;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this profile and in its next conversion.
     */
    public void setAliases(List<String> aliases) {
        this.aliases = aliases;
    }

    public String getPasswordHashFunction() {
        return passwordHashFunction;
    }

    public void setPasswordHashFunction(String passwordHashFunction) {
        this.passwordHashFunction = passwordHashFunction;
    }

    /**
     * These Boolean getters may return null, and unboxing the result without a null check throws a
     * NullPointerException.
     */
    public Boolean getChangePasswordAtNextLogin() {
        return changePasswordAtNextLogin;
    }

    public void setChangePasswordAtNextLogin(Boolean changePasswordAtNextLogin) {
        this.changePasswordAtNextLogin = changePasswordAtNextLogin;
    }

    public Boolean getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public Boolean getSuspended() {
        return suspended;
    }

    public void setSuspended(Boolean suspended) {
        this.suspended = suspended;

    }

    public Boolean getIpWhitelisted() {
        return this.ipWhitelisted;
    }

    public void setIpWhitelisted(Boolean ipWhitelisted) {
        this.ipWhitelisted = ipWhitelisted;

    }

    /**
     * Returns null when the flag was never given. getCplUser then omits the attribute, while
     * getGoogleUser passes the null through.
     */
    public Boolean getIncludeInGlobalAddressList() {
        return this.includeInGlobalAddressList;
    }

    public void setIncludeInGlobalAddressList(Boolean includeInGlobalAddressList) {
        this.includeInGlobalAddressList = includeInGlobalAddressList;

    }
}
