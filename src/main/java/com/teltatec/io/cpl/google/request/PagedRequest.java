/*
 * Base for requests that send PageFields next to their connection fields. The two shorter
 * constructors start with an empty map.
 */
package com.teltatec.io.cpl.google.request;

public abstract class PagedRequest extends Request
{
	private static final long serialVersionUID = -1783576433203310644L;
	private final PageFields pageFields;

	protected PagedRequest()
	{
		super(new ConnectionFields());
		pageFields = new PageFields();
	}

	protected PagedRequest(final ConnectionFields connectionFields)
	{
		super(connectionFields);
		pageFields = new PageFields();
	}

	/**
	 * Stores the given map by reference with no null check, so a null argument makes getPageFields
	 * return null.
	 */
	protected PagedRequest(final ConnectionFields connectionFields, final PageFields pageFields)
	{
		super(connectionFields);
		this.pageFields = pageFields;
	}

	public final PageFields getPageFields()
	{
		return this.pageFields;
	}

}
