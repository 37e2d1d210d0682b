/*
 * Holds in one enum constant the values that describe the Google provisioner to the host. They are
 * the key, display name, version, image link, and three flags for identity provider, base URL and
 * connection information. The fields and getters match the setters of ProvisionerInformation one
 * for one.
 */
package com.teltatec.integrations.provisioner.google;

/**
 * The information that describes the Google provisioner.
 */
public enum ProvisionerInformationKey {
    /**
     * The image link is null, the provisioner is not an identity provider and needs no base URL,
     * but connection information is required.
     */
    PROVISIONER_INFORMATION("GoogleWorkspace", "Google Workspace Provisioner", "1.0.0", null, false, false, true);

    private final String key;
    private final String displayName;
    private final String version;
    private final String imageUrl;
    private final boolean identityProvider;
    private final boolean baseURLRequired;
    /**
     * Only this flag is true, matching the required connection fields that ConnectionFieldKey
     * lists.
     */
    private final boolean connectionInformationRequired;

    ProvisionerInformationKey(String key, String displayName, String version, String imageUrl,
            boolean identityProvider, boolean baseURLRequired, boolean connectionInformationRequired) {
        this.key = key;
        this.displayName = displayName;
        this.version = version;
        this.imageUrl = imageUrl;
        this.identityProvider = identityProvider;
        this.baseURLRequired = baseURLRequired;
        this.connectionInformationRequired = connectionInformationRequired;
    }

    public String getKey() {
        return key;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getVersion() {
        return version;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isIdentityProvider() {
        return identityProvider;
    }

    public boolean isBaseURLRequired() {
        return baseURLRequired;
    }

    public boolean isConnectionInformationRequired() {
        return connectionInformationRequired;
    }
}
