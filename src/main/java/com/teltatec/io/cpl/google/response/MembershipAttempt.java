package com.teltatec.io.cpl.google.response;

import com.teltatec.io.cpl.google.exception.ResourceException;
import com.teltatec.io.cpl.google.exception.ResourceExceptions;
import com.teltatec.io.cpl.google.resource.Membership;

import java.io.Serializable;

/**
 * Contains a Membership object and a ResourceExceptions object which represents a batch failure.
 * 
 * @see Membership
 * @see ResourceExceptions
 */
public final class MembershipAttempt implements Serializable
{	
	/*
	 * ===================================================================
	 * Instance Attributes
	 * ===================================================================
	 */
	private static final long serialVersionUID = 7452051791189914721L;

	/**
	 * The membership starts as null. MembershipAttempts.getSuccessfulMemberships skips any attempt
	 * whose membership is still null.
	 */
	private Membership membership;
	private ResourceExceptions resourceExceptions;
	
	/**
	 * Default constructor.
	 */
	public MembershipAttempt()
	{
		// Starts with an empty exception collection so addResourceException can be called on a new
		// attempt.
		resourceExceptions = new ResourceExceptions();
	}
	
	/**
	 * Gets the membership.
	 * 
	 * @return the membership.
	 */
	public Membership getMembership()
	{
		return membership;
	}

	/**
	 * Sets the Membership object.
	 * 
	 * @param membership the Membership object.
	 */
	public void setMembership(Membership membership)
	{
		this.membership = membership;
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
		// Null is accepted. hasResourceExceptions then reports false, and addResourceException
		// throws NullPointerException.
		this.resourceExceptions = exceptions;
	}

	/**
	 * This method adds a ResourceException to the collection.
	 * 
	 * @param resourceException the ResourceException to add.
	 */
	public void addResourceException(ResourceException resourceException)
	{
		// Needs a non-null collection; this holds unless setResourceExceptions was called with
		// null.
		resourceExceptions.add(resourceException);
	}
	
	/**
	 * Indicates if this MembershipAttempt has an ResourceExceptions.
	 * 
	 * @return true if ResourceExceptions exist.
	 */
	public boolean hasResourceExceptions()
	{
		// The setter can store null, so null and empty both count as no exceptions.
		return (resourceExceptions != null && ! resourceExceptions.isEmpty());
	}
}
