/*
 * String-to-string map of paging values that Jackson reads and writes as a JSON object.
 */
package com.teltatec.io.cpl.google.request;

import java.util.HashMap;

public final class PageFields extends HashMap<String, String>
{
	private static final long serialVersionUID = 8811690795817491131L;

}
