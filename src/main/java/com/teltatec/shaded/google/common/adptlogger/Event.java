/*
 * Mutable log event holding a format string, an optional exception, an event code and ordered
 * parameters; each setter returns this for chaining. The parameters fill the message's format
 * specifiers in order. addSensitiveParameter marks a value to be hashed by the formatter when a
 * salt is configured.
 */
package com.teltatec.shaded.google.common.adptlogger;

import java.util.ArrayList;
import java.util.List;

public class Event {
	private String message;
	private Throwable exception;
	private String code;
	private List<EventParameter> parameters;

	public String getMessage() {
		return message;
	}

	public Event setMessage(String message) {
		this.message = message;
		return this;
	}

	public Throwable getException() {
		return exception;
	}

	public Event setException(Throwable exception) {
		this.exception = exception;
		return this;
	}

	public String getCode() {
		return code;
	}

	public Event setCode(String code) {
		this.code = code;
		return this;
	}

	public List<EventParameter> getParameters() {
		return parameters;
	}

	/**
	 * Stores the given list reference; later add calls append to that same list.
	 */
	public Event setParameters(List<EventParameter> parameters) {
		this.parameters = parameters;
		return this;
	}

	/**
	 * Copies the varargs into a new list, so any earlier parameters are discarded.
	 */
	public Event setParameters(EventParameter... eventParameter) {
		List<EventParameter> params = new ArrayList<EventParameter>();
		for (EventParameter parameter : eventParameter) {
			params.add(parameter);
		}
		this.parameters = params;
		return this;
	}

	public Event addSensitiveParameter(String value) {
		// The list is created lazily, so an event with no parameters keeps it null, which the
		// formatter treats as having no parameters.
		if (this.parameters == null) {
			this.parameters = new ArrayList<EventParameter>();
		}
		EventParameter parameter = new EventParameter(value);
		parameter.setSensitive(true);
		this.parameters.add(parameter);
		return this;
	}

	public Event addParameter(String value) {
		if (this.parameters == null) {
			this.parameters = new ArrayList<EventParameter>();
		}
		EventParameter parameter = new EventParameter(value);
		parameter.setSensitive(false);
		this.parameters.add(parameter);
		return this;
	}

}
