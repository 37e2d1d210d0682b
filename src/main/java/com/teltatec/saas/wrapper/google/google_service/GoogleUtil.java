/*
 * Creates an Admin SDK Directory client from the OAuth connection fields. It sets up an HTTP
 * transport and a Jackson JSON factory, and then a Google credential with the client ID and secret
 * plus the access and refresh tokens. Finally it builds the Directory client under the configured
 * application name. Two system properties can redirect the OAuth token endpoint and the Directory
 * root URL, and any failure during setup becomes a ServiceUnknownStateException.
 */
package com.teltatec.saas.wrapper.google.google_service;

import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.googleapis.javanet.GoogleNetHttpTransport;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.admin.directory.Directory;
import com.teltatec.integrations.provisioner.google.ApplicationMessage;
import com.teltatec.integrations.provisioner.google.ConnectionFieldKey;
import com.teltatec.io.cpl.google.exception.ServiceException;
import com.teltatec.io.cpl.google.exception.ServiceUnknownStateException;
import com.teltatec.io.cpl.google.request.ConnectionFields;

/**
 * Builds the Directory API client from the OAuth connection fields.
 */
public class GoogleUtil {

	/** System property that points the client at another Directory API root URL. */
	public static final String ROOT_URL_PROPERTY = "google.directory.rootUrl";
	/** System property that points the client at another OAuth token endpoint. */
	public static final String TOKEN_URL_PROPERTY = "google.oauth.tokenUrl";

	/**
	 * The first slot takes the message code and the second the cause's message, e.g. "E500 Could
	 * not build the Google API client: <cause message>".
	 */
	private static final String COULD_NOT_BUILD = "%1s Could not build the Google API client: %2s";

	/**
	 * Each call builds a new transport, credential and client, so nothing is shared between calls.
	 */
	public Directory getGoogleClient(ConnectionFields fields) throws ServiceException {
		try {
			HttpTransport transport = GoogleNetHttpTransport.newTrustedTransport();
			JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();

			GoogleCredential.Builder credentialBuilder = new GoogleCredential.Builder()
					.setTransport(transport)
					.setJsonFactory(jsonFactory)
					.setClientSecrets(fields.get(ConnectionFieldKey.CLIENT_ID.getKey()),
							fields.get(ConnectionFieldKey.CLIENT_SECRET.getKey()));
			// A missing or empty property leaves the library's default token endpoint in place.
			String tokenUrl = System.getProperty(TOKEN_URL_PROPERTY);
			if (tokenUrl != null && !tokenUrl.isEmpty()) {
				credentialBuilder.setTokenServerEncodedUrl(tokenUrl);
			}
			// The client secrets given to the builder and the refresh token set here are what let
			// the credential fetch a new access token when the current one is rejected.
			GoogleCredential credential = credentialBuilder.build()
					.setAccessToken(fields.get(ConnectionFieldKey.ACCESS_TOKEN.getKey()))
					.setRefreshToken(fields.get(ConnectionFieldKey.REFRESH_TOKEN.getKey()));

			Directory.Builder directoryBuilder = new Directory.Builder(transport, jsonFactory, credential)
					.setApplicationName(fields.get(ConnectionFieldKey.APPLICATION_NAME.getKey()));
			// As with the token URL, the root URL is overridden only when the property is
			// non-empty.
			String rootUrl = System.getProperty(ROOT_URL_PROPERTY);
			if (rootUrl != null && !rootUrl.isEmpty()) {
				directoryBuilder.setRootUrl(rootUrl);
			}
			return directoryBuilder.build();
		} catch (Exception e) {
			// Any exception, including one from transport setup, is reported with the
			// ERR_UNKNOWN_STATE code, and only its message is carried into the new exception.
			throw new ServiceUnknownStateException(
					String.format(COULD_NOT_BUILD, ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), e.getMessage()));
		}
	}
}
