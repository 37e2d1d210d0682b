package com.teltatec.io.cpl.google.response;

import com.teltatec.io.cpl.google.exception.ResourceException;
import com.teltatec.io.cpl.google.exception.ResourceExceptions;
import com.teltatec.io.cpl.google.resource.Group;

import java.io.Serializable;

/**
 * Contains a Group object and an ResourceExceptions object which represents a batch failure.
 * 
 * @see Group
 * @see ResourceExceptions
 */
public final class GroupAttempt implements Serializable
{	
	/*
	 * ===================================================================
	 * Instance Attributes
	 * ===================================================================
	 */
	private static final long serialVersionUID = 7419275774738410459L;

	/**
	 * The group starts as null. GroupAttempts.getSuccessfulGroups leaves out any attempt whose
	 * group is still null.
	 */
	private Group group;
	private ResourceExceptions resourceExceptions;
	
	/**
	 * Default constructor.
	 */
	public GroupAttempt()
	{
		// An empty exception collection lets addResourceException work on a newly built attempt.
		resourceExceptions = new ResourceExceptions();
	}
	
	/**
	 * Gets the group.
	 * 
	 * @return the group.
	 */
	public Group getGroup()
	{
		return group;
	}

	/**
	 * Sets the Group object.
	 * 
	 * @param group the Group object.
	 */
	public void setGroup(Group group)
	{
		this.group = group;
	}

	/**
	 * Gets the exceptions.
	 * 
	 * @return the exceptions.
	 */
	public ResourceExceptions getResourceExceptions()
	{
		return resourceExceptions;
	}

	/**
	 * Sets the exceptions.
	 * 
	 * @param exceptions the exceptions.
	 */
	public void setResourceExceptions(ResourceExceptions exceptions)
	{
		// Null is accepted here. hasResourceExceptions then returns false, and
		// addResourceException throws NullPointerException.
		this.resourceExceptions = exceptions;
	}

	/**
	 * This method adds an ResourceException to the collection.
	 * 
	 * @param resourceException the ResourceException to add.
	 */
	public void addResourceException(ResourceException resourceException)
	{
		// This requires a non-null collection, which holds unless setResourceExceptions was given
		// null.
		resourceExceptions.add(resourceException);
	}
	
	/**
	 * Indicates if this GroupAttempt has an ResourceExceptions.
	 * 
	 * @return true if ResourceExceptions exist.
	 */
	public boolean hasResourceExceptions()
	{
		// The null check is needed because the setter may have stored null. Both null and empty
		// count as having no exceptions.
		return (resourceExceptions != null && ! resourceExceptions.isEmpty());
	}
}
