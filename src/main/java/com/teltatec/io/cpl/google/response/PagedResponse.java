package com.teltatec.io.cpl.google.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.teltatec.io.cpl.google.request.PageFields;

/**
 * An abstract response, which requires PageFields object returned in order to determine if there are follow-on pages.
 *
 * @see PageFields
 */
public abstract class PagedResponse extends Response
{
	/*
	 * ===================================================================
	 * Instance Attributes
	 * ===================================================================
	 */

	private static final long serialVersionUID = -4619567080413749502L;

	private PageFields pageFields;

	/**
	 * Default constructor.
	 */
	protected PagedResponse()
	{
		// Subclass constructors that pass no page fields get this new PageFields.
		pageFields = new PageFields();
	}

	/**
	 * Constructor specifying PageFields object.
	 * 
	 * @param pageFields the PageFields
	 */
	protected PagedResponse(PageFields pageFields)
	{
		// The argument is stored as given. Null is allowed and makes isLastPage return true.
		this.pageFields = pageFields;
	}
	
	/**
	 * Determines if this the last page.
	 * 
	 * @return true if the last page.
	 */
	@JsonIgnore
	public boolean isLastPage()
	{
		// Paging ends when the page fields are missing or empty. For example, after
		// setPageFields(null) this returns true without calling into PageFields.
		return (pageFields == null || pageFields.isEmpty());
	}
	
	/**
	 * Gets the PageFields object.
	 * 
	 * @return the PageFields object.
	 */
	public PageFields getPageFields()
	{
		return pageFields;
	}

	/**
	 * Sets the PageFields object.
	 * 
	 * @param pageFields the PageFields object.
	 */
	public void setPageFields(PageFields pageFields)
	{
		this.pageFields = pageFields;
	}
}
