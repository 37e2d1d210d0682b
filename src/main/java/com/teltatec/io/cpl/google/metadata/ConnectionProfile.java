package com.teltatec.io.cpl.google.metadata;

import java.io.Serializable;

/**
 * A connection profile stores metadata about the a primary or secondary
 * credentials for the provisioner to use.
 */
public final class ConnectionProfile implements Serializable {
	private static final long serialVersionUID = -7380116460597518784L;
	private String name;
	private String description;
	/**
	 * Starts null, unlike the collections in AttributeMetadata; set it before adding attributes.
	 */
	private ConnectionAttributes connectionAttributes;
	/**
	 * Both links are plain Strings that are stored without any format check.
	 */
	private String specUrl;
	private String documentationUrl;
	/**
	 * A primitive, so it is never null and defaults to false; unlike BaseAttribute's flags it
	 * cannot be left unset.
	 */
	private boolean primary;
	
	/**
	 * @return The human readable name for the connection profile
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * @param name The name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * @return The human readable description for the connection profile
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * @param description The description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * @return The connection attributes of the profile
	 */
	public ConnectionAttributes getConnectionAttributes() {
		return connectionAttributes;
	}
	
	/**
	 * @param connectionAttributes The ConnectionAttributes to set
	 */
	public void setConnectionAttributes(ConnectionAttributes connectionAttributes) {
		// The list itself is stored, not copied, so later changes to it show in this profile.
		this.connectionAttributes = connectionAttributes;
	}
	
	/**
	 * @return The link to the spec for a profile
	 */
	public String getSpecUrl() {
		return specUrl;
	}
	
	/**
	 * @param specUrl The spec url to set
	 */
	public void setSpecUrl(String specUrl) {
		this.specUrl = specUrl;
	}
	
	/**
	 * @return The link to the API documentation for the credential.
	 */
	public String getDocumentationUrl() {
		return documentationUrl;
	}
	
	/**
	 * @param documentationUrl The Documentation url to set
	 */
	public void setDocumentationUrl(String documentationUrl) {
		this.documentationUrl = documentationUrl;
	}
	
	/**
	 * @return Whether the profile is primary or not
	 */
	public boolean isPrimary() {
		return primary;
	}
	
	/**
	 * @param primary The primary credential to set to
	 */
	public void setPrimary(boolean primary) {
		this.primary = primary;
	}
}
