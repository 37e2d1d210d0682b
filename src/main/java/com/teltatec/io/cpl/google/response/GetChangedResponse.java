package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.request.PullState;
import com.teltatec.io.cpl.google.resource.Resource;
import com.teltatec.io.cpl.google.resource.Resources;

/**
 * Response object for a {@link com.teltatec.io.cpl.google.capability.request.GetChangedRequest} call.  This contains a Resources object and a PullState,
 * and an optional PageFields object.
 *
 * @see com.teltatec.io.cpl.google.capability.request.GetChangedRequest
 * @see PagedResponse
 */
public final class GetChangedResponse extends PagedResponse
{
	/*
	 * ===================================================================
	 * Instance Attributes
	 * ===================================================================
	 */
	private static final long serialVersionUID = -882267766696252396L;

	/**
	 * These are final, so the two resource collections and the pull state cannot be swapped after
	 * construction. The paging fields stay replaceable through PagedResponse.
	 */
	private final PullState pullState;
	private final Resources changedResources;
	private final Resources deletedResources;

	/**
	 * Default constructor
	 */
	public GetChangedResponse()
	{
		this.pullState = new PullState();

		// Empty collections and a new pull state, so the getters of a default-built response are
		// non-null.
		this.changedResources = new Resources();
		this.deletedResources = new Resources();
	}

	/**
	 * Constructor specifying the Resources.
	 *
	 * @param changedResources the collection of non-deleted Group or User objects.
	 * @param deletedResources the collection of deleted Group or User objects.
	 */
	public GetChangedResponse(Resources changedResources, Resources deletedResources)
	{
		this.pullState = new PullState();

		// The collections are kept by reference, not copied, and may be null. A change made to
		// them after construction is seen by every getter.
		this.changedResources = changedResources;
		this.deletedResources = deletedResources;
	}

	/**
	 * Constructor specifying the Resources and the pageFields.
	 *
	 * @param changedResources the collection of non-deleted Group or User objects.
	 * @param deletedResources the collection of deleted Group or User objects.
	 * @param pageFields        the paging fields
	 */
	public GetChangedResponse(Resources changedResources, Resources deletedResources, PageFields pageFields)
	{
		// Only the constructors that take page fields pass them up. The others get the
		// PagedResponse default.
		super(pageFields);

		this.pullState = new PullState();

		this.changedResources = changedResources;
		this.deletedResources = deletedResources;
	}

	/**
	 * Constructor specifying the Resources and the pullState
	 *
	 * @param changedResources the collection of non-deleted Group or User objects.
	 * @param deletedResources the collection of deleted Group or User objects.
	 * @param pullState         the pullState
	 */
	public GetChangedResponse(Resources changedResources, Resources deletedResources, PullState pullState)
	{
		// The given pull state is used unchanged, null included.
		this.pullState = pullState;

		this.changedResources = changedResources;
		this.deletedResources = deletedResources;
	}

	/**
	 * Constructor specifying the Resources, the pageFields, and the pullState.
	 *
	 * @param changedResources the collection of non-deleted Group or User objects.
	 * @param deletedResources the collection of deleted Group or User objects.
	 * @param pageFields        the paging fields
	 * @param pullState         the pullState
	 */
	public GetChangedResponse(Resources changedResources, Resources deletedResources, PageFields pageFields, PullState pullState)
	{
		super(pageFields);

		this.pullState = pullState;

		this.changedResources = changedResources;
		this.deletedResources = deletedResources;
	}

	/**
	 * Builds a new Resources each time, appending the changed resources before the deleted ones.
	 * Adding to the result leaves this response unchanged. A null stored collection makes the loop
	 * throw NullPointerException.
	 */
	public Resources getAllResources()
	{
		Resources allResources = new Resources();

		for (Resource r : changedResources)
		{
			allResources.add(r);
		}

		for (Resource r : deletedResources)
		{
			allResources.add(r);
		}

		return allResources;
	}

	/**
	 * Gets the resources that changed during the pull.
	 *
	 * @return the resources.
	 */
	public Resources getChangedResources()
	{
		return changedResources;
	}

	/**
	 * Gets the resources that have been deleted.
	 *
	 * @return the resources.
	 */
	public Resources getDeletedResources()
	{
		return deletedResources;
	}

	/**
	 * Gets the pullState.
	 *
	 * @return the pullState.
	 */
	public PullState getPullState()
	{
		return pullState;
	}

	@JsonIgnore
	@Override
	public CapabilityType getCapabilityType()
	{
		// Ignored by Jackson because the capability type follows from the class, not from the
		// response contents.
		return CapabilityType.GET_CHANGED;
	}
}
