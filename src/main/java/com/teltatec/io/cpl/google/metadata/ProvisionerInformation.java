package com.teltatec.io.cpl.google.metadata;

import java.io.Serializable;

/**
 * Provisioner information describes the provisioner itself: its key, its human readable name and
 * what it needs to connect.
 */
public final class ProvisionerInformation implements Serializable {

	private static final long serialVersionUID = 2480537468733208791L;

	private String key;
	private String displayName;
	private String version;
	private String imageUrl;
	private boolean identityProvider;
	private boolean baseURLRequired;
	private boolean connectionInformationRequired;

	/**
	 * @return The unique key of the provisioner
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @param key The key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * @return The human readable name of the provisioner
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * @param displayName The display name to set
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * @param version The version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @param imageUrl The link to the provisioner's image
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * @param identityProvider Whether the provisioner is an identity provider
	 */
	public void setIdentityProvider(boolean identityProvider) {
		this.identityProvider = identityProvider;
	}

	/**
	 * @param baseURLRequired Whether a base URL must be configured
	 */
	public void setBaseURLRequired(boolean baseURLRequired) {
		this.baseURLRequired = baseURLRequired;
	}

	/**
	 * @param connectionInformationRequired Whether connection information must be configured
	 */
	public void setConnectionInformationRequired(boolean connectionInformationRequired) {
		this.connectionInformationRequired = connectionInformationRequired;
	}
}
