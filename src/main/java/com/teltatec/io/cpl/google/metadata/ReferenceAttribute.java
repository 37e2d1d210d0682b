/*
 * Maps each CPL reference attribute to the string key it is known by; every key is its constant's
 * name in lower case, for example WORK_POSTAL_CODE to work_postal_code.
 */
package com.teltatec.io.cpl.google.metadata;

/**
 * <p>
 * Class that contains CPL defined Reference Attributes.
 * </p>
 */
public enum ReferenceAttribute {

	/**
	 * The key is held as a separate literal, so renaming a constant leaves its key unchanged, and
	 * a new constant needs its key written out by hand.
	 */
	ID("id"),
	ACTIVE("active"), 
	EXTERNAL_ID("external_id"),
	USERNAME("username"),
	FORMATTED_NAME("formatted_name"),
	FAMILY_NAME("family_name"),
	GIVEN_NAME("given_name"),
	MIDDLE_NAME("middle_name"),
	NAME_PREFIX("name_prefix"),
	NAME_SUFFIX("name_suffix"),
	DISPLAY_NAME("display_name"),
	NICKNAME("nickname"),
	PROFILE_URL("profile_url"),
	WORK_EMAIL("work_email"),
	HOME_EMAIL("home_email"),
	OTHER_EMAIL("other_email"),
	WORK_STREET_ADDRESS("work_street_address"),
	WORK_CITY("work_city"),
	WORK_REGION("work_region"),
	WORK_POSTAL_CODE("work_postal_code"),
	WORK_COUNTRY("work_country"),
	WORK_FORMATTED_ADDRESS("work_formatted_address"),
	HOME_STREET_ADDRESS("home_street_address"),
	HOME_CITY("home_city"),
	HOME_REGION("home_region"),
	HOME_POSTAL_CODE("home_postal_code"),
	HOME_COUNTRY("home_country"),
	HOME_FORMATTED_ADDRESS("home_formatted_address"),
	OTHER_STREET_ADDRESS("other_street_address"),
	OTHER_CITY("other_city"),
	OTHER_REGION("other_region"),
	OTHER_POSTAL_CODE("other_postal_code"),
	OTHER_COUNTRY("other_country"),
	OTHER_FORMATTED_ADDRESS("other_formatted_address"),
	WORK_PHONE("work_phone"),
	HOME_PHONE("home_phone"),
	MOBILE_PHONE("mobile_phone"),
	FAX_PHONE("fax_phone"),
	PAGER_PHONE("pager_phone"),
	OTHER_PHONE("other_phone"),
	PHOTO_URL("photo_url"),
	THUMBNAIL_URL("thumbnail_url"),
	USER_TYPE("user_type"),
	TITLE("title"),
	LANGUAGE("language"),
	LOCALE("locale"),
	TIMEZONE("timezone"),
	PASSWORD("password"),
	EMPLOYEE_NUMBER("employee_number"),
	COST_CENTER("cost_center"),
	ORGANIZATION("organization"),
	DIVISION("division"),
	DEPARTMENT("department"),
	MANAGER_ID("manager_id"),
	MANAGER_DISPLAY_NAME("manager_display_name");

	/**
	 * Assigned only by the constructor, so each constant's key stays fixed for the life of the
	 * program.
	 */
	private String key;

	private ReferenceAttribute(final String key) {
		this.key = key;
	}
	
	/**
	 * Returns the key exactly as given to the constructor, for example "external_id" for
	 * EXTERNAL_ID, rather than the result of name().
	 */
	public String getKey() {
		return key;
	}
}
