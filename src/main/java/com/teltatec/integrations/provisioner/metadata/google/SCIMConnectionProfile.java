/*
 * Holds fixed descriptive text for each authentication profile the provisioner offers. OAUTH is
 * the only constant, and GoogleConnectionProfileBuilder reads its name, description, documentation
 * link and specification link.
 */
package com.teltatec.integrations.provisioner.metadata.google;

public enum SCIMConnectionProfile {
	/**
	 * The constructor arguments are positional (name, description, documentation URL,
	 * specification URL) and must stay in the order the constructor assigns them.
	 */
	OAUTH("OAuth Bearer Token", "Authentication Scheme using the OAuth Bearer Token Standard",
			"https://developers.google.com/admin-sdk/directory/v1/guides/authorizing", "http://tools.ietf.org/html/draft-ietf-oauth-v2-bearer-01");

    private final String name;
    private final String desc;
    private final String docUrl;
    private final String specUrl;

    SCIMConnectionProfile(String name, String desc, String docUrl, String specUrl) {
    	this.name = name;
    	this.desc = desc;
    	this.docUrl = docUrl;
    	this.specUrl = specUrl;
    }

    public String getName() {
    	return name;
    }
    
    public String getDesc() {
    	return desc;
    }
    
    public String getDocUrl() {
    	return docUrl;
    }
    
    public String getSpecUrl() {
    	return specUrl;
    }
}
