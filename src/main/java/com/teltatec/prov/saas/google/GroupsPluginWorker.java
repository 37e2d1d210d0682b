package com.teltatec.prov.saas.google;

import com.teltatec.io.cpl.google.exception.ResourceException;
import com.teltatec.io.cpl.google.exception.ServiceException;
import com.teltatec.io.cpl.google.request.ConnectionFields;
import com.teltatec.provisioner.sdk.SaasGroupData;

/**
 * Adds group operations to the user operations. Connection failures surface as ServiceException
 * and per-group failures as ResourceException, except on delete, which declares only
 * ServiceException.
 */
public interface GroupsPluginWorker extends PluginWorker {

  /**
   * Creates a group with the SaaS connector.
   * 
   * @param groupData the group to create
   * @param connectionFields the connection parameters
   * @return returns the id for the created group
   * @throws ServiceException is thrown when a problem is encountered with the SaaS connection
   * @throws ResourceException is thrown when a problem is encountered with the SaaS
   *     application's resource
   */
  public String executeCreateGroup(SaasGroupData groupData, ConnectionFields connectionFields) 
      throws ServiceException, ResourceException;

  /**
   * Gets a group from the SaaS connector.
   * 
   * @param groupData - the data previously stored for this group 
   * @param connectionFields the connection parameters
   * 
   * @return returns the group that matches the ID
   * @throws ServiceException is thrown when a problem is encountered with the SaaS connection
   * @throws ResourceException is thrown when a problem is encountered with the SaaS
   *     application's resource
   */
  public SaasGroupData executeGetGroup(SaasGroupData groupData, 
                 ConnectionFields connectionFields)
          throws ServiceException, ResourceException;

  /**
   * Updates a group with the SaaS connector.
   * 
   * @param groupData the group to update
   * @param connectionFields the connection parameters
   * @return the id of the updated group
   * @throws ServiceException is thrown when a problem is encountered with the SaaS connection
   * @throws ResourceException is thrown when a problem is encountered with the SaaS
   *     application's resource
   */
  public String executeUpdateGroup(SaasGroupData groupData, ConnectionFields connectionFields) 
      throws ServiceException, ResourceException;
  
  /**
   * Deletes a group from the SaaS connector.
   * 
   * @param groupData the group to delete
   * @param connectionFields the connection parameters
   * @throws ServiceException is thrown when a problem is encountered with the SaaS connection
   */
  public void executeDeleteGroup(SaasGroupData groupData, ConnectionFields connectionFields)
      throws ServiceException;
}
