package com.teltatec.prov.saas.google;

import com.teltatec.io.cpl.google.exception.ResourceException;
import com.teltatec.io.cpl.google.exception.ServiceException;
import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.provisioner.sdk.SaasUserData;

/**
 * User operations against a SaaS connector. Each call handles one user and receives its connection
 * fields per call rather than holding them. Connection-level failures are ServiceException;
 * failures tied to the user are ResourceException. executeCheckConnection needs no user and can
 * fail only at the connection level.
 */
public interface PluginWorker {

  /**
   * Creates a user with the SaaS connector.
   *
   * @param userData the user to create
   * @param connectionFields the connection parameters
   * @return the id of the created user
   * @throws ServiceException is thrown when a problem is encountered with the SaaS connection
   * @throws ResourceException is thrown when a problem is encountered with the SaaS
   *                           application's resource
   */
  public String executeCreateUser(SaasUserData userData, ConnectionFields connectionFields)
      throws ServiceException, ResourceException;

  /**
   * Gets a user from the SaaS connector.
   *
   * @param userData the user to search for
   * @param connectionFields the connection parameters
   * @return the user that was found (or null)
   * @throws ServiceException is thrown when a problem is encountered with the SaaS connection
   * @throws ResourceException is thrown when a problem is encountered with the SaaS
   *                           application's resource
   */
  public SaasUserData executeGetUser(SaasUserData userData, ConnectionFields connectionFields)
      throws ServiceException, ResourceException;

  /**
   * Updates a user with the SaaS connector.
   *
   * @param newUserData the user to update
   * @param connectionFields the connection parameters
   * @return the id of the updated user
   * @throws ServiceException is thrown when a problem is encountered with the SaaS connection
   * @throws ResourceException is thrown when a problem is encountered with the SaaS
   *                           application's resource
   */
  public String executeUpdateUser(SaasUserData newUserData, ConnectionFields connectionFields)
      throws ServiceException, ResourceException;

  /**
   * Deletes a user from the SaaS connector.
   *
   * @param userData contains the id of the user to delete
   * @param connectionFields the connection parameters
   * @throws ServiceException is thrown when a problem is encountered with the SaaS connection
   * @throws ResourceException is thrown when a problem is encountered with the SaaS
   *                           application's resource
   */
  public void executeDeleteUser(SaasUserData userData, ConnectionFields connectionFields)
      throws ServiceException, ResourceException;

  /**
   * Checks that the connection fields are correct.
   *
   * @param connectionFields the connection parameters
   * @throws ServiceException is thrown when connectionFields are incorrect
   */
  public void executeCheckConnection(ConnectionFields connectionFields) throws ServiceException;
}
