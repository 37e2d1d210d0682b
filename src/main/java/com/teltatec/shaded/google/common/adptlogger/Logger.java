/*
 * Logging contract that takes structured Event objects for each level. It also offers plain-string
 * debug overloads and access to the underlying SLF4J logger and its debug state.
 */
package com.teltatec.shaded.google.common.adptlogger;

public interface Logger {
	void error(Event event) throws IllegalArgumentException;

	void warn(Event event) throws IllegalArgumentException;

	void info(Event event) throws IllegalArgumentException;

	void debug(Event event) throws IllegalArgumentException;

	void debug(String message) throws IllegalArgumentException;

	void debug(String message, Throwable t) throws IllegalArgumentException;

	void debug(String message, Object[] arguments) throws IllegalArgumentException;

	void trace(Event event) throws IllegalArgumentException;

	org.slf4j.Logger getLogger();

	Boolean isDebugEnabled();
}
