/*
 * Assembles the list of connection profiles that tells a caller which settings a connection needs.
 * The list holds one profile, whose name, description and two links come from the OAUTH constant
 * of SCIMConnectionProfile. That profile carries eight connection fields, and each copies its key,
 * description, display label, required flag and sensitive flag from the matching
 * ConnectionFieldKey constant. So wording or flag changes belong in that enum, not here. The class
 * holds no state and creates new profile and attribute objects on each build call.
 */
package com.teltatec.integrations.provisioner.metadata.attribute.google;

import com.teltatec.integrations.provisioner.google.ConnectionFieldKey;
import com.teltatec.integrations.provisioner.metadata.google.SCIMConnectionProfile;
import com.teltatec.io.cpl.google.metadata.ConnectionAttribute;
import com.teltatec.io.cpl.google.metadata.ConnectionAttributes;
import com.teltatec.io.cpl.google.metadata.ConnectionProfile;
import com.teltatec.io.cpl.google.metadata.ConnectionProfiles;

public class GoogleConnectionProfileBuilder implements ConnectionProfilesBuilder {
	
	/**
	 * Calls add once, with the OAuth profile, on a newly created ConnectionProfiles. Any further
	 * authentication scheme would need its own helper and its own add call here.
	 */
	public ConnectionProfiles build() {
		ConnectionProfile oauth2Profile = buildOAuth2Profile();
		
		ConnectionProfiles profiles = new ConnectionProfiles();
		profiles.add(oauth2Profile);
		
		return profiles;
    }
	
	/**
	 * Fills the profile header first and then builds its attribute list. The attributes are added
	 * in a fixed sequence: client id, client secret, access token, refresh token, application
	 * name, domain, then the two user flags.
	 */
	private ConnectionProfile buildOAuth2Profile() {
		ConnectionProfile oauth2Profile = new ConnectionProfile();
		oauth2Profile.setName(SCIMConnectionProfile.OAUTH.getName());
		oauth2Profile.setDescription(SCIMConnectionProfile.OAUTH.getDesc());
		oauth2Profile.setDocumentationUrl(SCIMConnectionProfile.OAUTH.getDocUrl());
		oauth2Profile.setSpecUrl(SCIMConnectionProfile.OAUTH.getSpecUrl());
		
		// Each attribute below repeats the same five copies from its ConnectionFieldKey constant.
		// A new field needs all five setters plus an add call, because an attribute that is never
		// added does not appear in the profile.
		ConnectionAttributes connectionAttributes = new ConnectionAttributes();
		ConnectionAttribute clientId = new ConnectionAttribute();
		clientId.setKey(ConnectionFieldKey.CLIENT_ID.getKey());
		clientId.setDescription(ConnectionFieldKey.CLIENT_ID.getDesc());
		clientId.setDisplayLabel(ConnectionFieldKey.CLIENT_ID.getDisplay());
		clientId.setRequired(ConnectionFieldKey.CLIENT_ID.isRequired());
		// The sensitive flag is read from the enum rather than fixed here, so a field is marked
		// sensitive only if its ConnectionFieldKey constant says so.
		clientId.setSensitive(ConnectionFieldKey.CLIENT_ID.isSensitive());
		connectionAttributes.add(clientId);

		ConnectionAttribute clientSecret = new ConnectionAttribute();
		clientSecret.setKey(ConnectionFieldKey.CLIENT_SECRET.getKey());
		clientSecret.setDescription(ConnectionFieldKey.CLIENT_SECRET.getDesc());
		clientSecret.setDisplayLabel(ConnectionFieldKey.CLIENT_SECRET.getDisplay());
		clientSecret.setRequired(ConnectionFieldKey.CLIENT_SECRET.isRequired());
		clientSecret.setSensitive(ConnectionFieldKey.CLIENT_SECRET.isSensitive());
		connectionAttributes.add(clientSecret);

		// The access and refresh tokens are declared as profile fields next to the client
		// credentials. Whether a user must supply them depends only on the enum's isRequired
		// values.
		ConnectionAttribute accessToken = new ConnectionAttribute();
		accessToken.setKey(ConnectionFieldKey.ACCESS_TOKEN.getKey());
		accessToken.setDescription(ConnectionFieldKey.ACCESS_TOKEN.getDesc());
		accessToken.setDisplayLabel(ConnectionFieldKey.ACCESS_TOKEN.getDisplay());
		accessToken.setRequired(ConnectionFieldKey.ACCESS_TOKEN.isRequired());
		accessToken.setSensitive(ConnectionFieldKey.ACCESS_TOKEN.isSensitive());
		connectionAttributes.add(accessToken);

		ConnectionAttribute refreshToken = new ConnectionAttribute();
		refreshToken.setKey(ConnectionFieldKey.REFRESH_TOKEN.getKey());
		refreshToken.setDescription(ConnectionFieldKey.REFRESH_TOKEN.getDesc());
		refreshToken.setDisplayLabel(ConnectionFieldKey.REFRESH_TOKEN.getDisplay());
		refreshToken.setRequired(ConnectionFieldKey.REFRESH_TOKEN.isRequired());
		refreshToken.setSensitive(ConnectionFieldKey.REFRESH_TOKEN.isSensitive());
		connectionAttributes.add(refreshToken);
		
		ConnectionAttribute applicationName = new ConnectionAttribute();
		applicationName.setKey(ConnectionFieldKey.APPLICATION_NAME.getKey());
		applicationName.setDescription(ConnectionFieldKey.APPLICATION_NAME.getDesc());
		applicationName.setDisplayLabel(ConnectionFieldKey.APPLICATION_NAME.getDisplay());
		applicationName.setRequired(ConnectionFieldKey.APPLICATION_NAME.isRequired());
		applicationName.setSensitive(ConnectionFieldKey.APPLICATION_NAME.isSensitive());
		connectionAttributes.add(applicationName);

		ConnectionAttribute domain = new ConnectionAttribute();
		domain.setKey(ConnectionFieldKey.DOMAIN.getKey());
		domain.setDescription(ConnectionFieldKey.DOMAIN.getDesc());
		domain.setDisplayLabel(ConnectionFieldKey.DOMAIN.getDisplay());
		domain.setRequired(ConnectionFieldKey.DOMAIN.isRequired());
		domain.setSensitive(ConnectionFieldKey.DOMAIN.isSensitive());
		connectionAttributes.add(domain);
		
		// This is one of two fields that describe user-handling switches rather than credentials
		// or identifiers.
		ConnectionAttribute createNewUsers = new ConnectionAttribute();
		createNewUsers.setKey(ConnectionFieldKey.CREATE_NEW_USERS.getKey());
		createNewUsers.setDescription(ConnectionFieldKey.CREATE_NEW_USERS.getDesc());
		createNewUsers.setDisplayLabel(ConnectionFieldKey.CREATE_NEW_USERS.getDisplay());
		createNewUsers.setRequired(ConnectionFieldKey.CREATE_NEW_USERS.isRequired());
		createNewUsers.setSensitive(ConnectionFieldKey.CREATE_NEW_USERS.isSensitive());
		// Only the create and update user flags call setTypeBoolean(true). The other six
		// attributes never call it, so they keep whatever default ConnectionAttribute gives them.
		createNewUsers.setTypeBoolean(true);
		connectionAttributes.add(createNewUsers);

		ConnectionAttribute updateNewUsers = new ConnectionAttribute();
		updateNewUsers.setKey(ConnectionFieldKey.UPDATE_NEW_USERS.getKey());
		updateNewUsers.setDescription(ConnectionFieldKey.UPDATE_NEW_USERS.getDesc());
		updateNewUsers.setDisplayLabel(ConnectionFieldKey.UPDATE_NEW_USERS.getDisplay());
		updateNewUsers.setRequired(ConnectionFieldKey.UPDATE_NEW_USERS.isRequired());
		updateNewUsers.setSensitive(ConnectionFieldKey.UPDATE_NEW_USERS.isSensitive());
		updateNewUsers.setTypeBoolean(true);
		connectionAttributes.add(updateNewUsers);
		
		// The filled list is attached only after all eight attributes have been added to it.
		oauth2Profile.setConnectionAttributes(connectionAttributes);
		
		return oauth2Profile;
	}
}
