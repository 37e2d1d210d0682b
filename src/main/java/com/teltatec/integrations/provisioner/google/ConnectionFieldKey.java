/*
 * Lists the connection fields the Google provisioner asks the host for, each with its field name,
 * description, display label, whether it is required and whether it holds a secret. GoogleUtil
 * reads the client ID, client secret, access token, refresh token and application name from the
 * ConnectionFields by these keys when it builds the Directory client.
 */
package com.teltatec.integrations.provisioner.google;

/**
 * The connection fields of the Google provisioner. The key is the name of the field the host hands over.
 */
public enum ConnectionFieldKey {
    CLIENT_ID("clientId", "The OAuth client ID of the Google project", "Client ID", true, false),
    CLIENT_SECRET("clientSecret", "The OAuth client secret of the Google project", "Client Secret", true, true),
    ACCESS_TOKEN("accessToken", "An OAuth access token for the Admin SDK Directory API", "Access Token", true, true),
    REFRESH_TOKEN("refreshToken", "The OAuth refresh token that renews the access token", "Refresh Token", true, true),
    APPLICATION_NAME("applicationName", "The application name sent to Google", "Application Name", true, false),
    DOMAIN("domain", "The Google Workspace domain to provision", "Domain", true, false),
    /**
     * The two create and update switches are the only fields that are not required, and neither is
     * sensitive.
     */
    CREATE_NEW_USERS("createNewUsers", "Create users that do not exist in Google", "Create New Users", false, false),
    UPDATE_NEW_USERS("updateNewUsers", "Update users that exist in Google", "Update Users", false, false);

    /**
     * The field name under which the host hands over the value; changing it changes every lookup
     * made with getKey().
     */
    private final String key;
    private final String desc;
    private final String display;
    private final boolean required;
    /**
     * True only for the client secret, the access token and the refresh token.
     */
    private final boolean sensitive;

    ConnectionFieldKey(String key, String desc, String display, boolean required, boolean sensitive) {
        this.key = key;
        this.desc = desc;
        this.display = display;
        this.required = required;
        this.sensitive = sensitive;
    }

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }

    public String getDisplay() {
        return display;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isSensitive() {
        return sensitive;
    }
}
