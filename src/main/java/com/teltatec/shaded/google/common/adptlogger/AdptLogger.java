/*
 * Wraps an SLF4J logger and renders Event objects into text before logging them. The formatter is
 * built lazily on the first logging call from the shared LoggerConfiguration, so configuration
 * changes made after that call have no effect on this logger. error and info prefix the message
 * with the product code and event code, while warn, debug and trace only substitute the
 * parameters, hashing sensitive ones when a salt is configured.
 */
package com.teltatec.shaded.google.common.adptlogger;

import org.slf4j.LoggerFactory;

public class AdptLogger implements Logger {
	/**
	 * transient keeps the SLF4J logger out of serialization; setLogger can replace it.
	 */
	private transient org.slf4j.Logger logger;
	private LoggerConfiguration configuration;
	/**
	 * Null until checkConfiguration builds it on first use.
	 */
	private EventMessageFormatter eventMessageFormatter;

	public AdptLogger(String name, LoggerConfiguration configuration) {
		this.logger = LoggerFactory.getLogger(name);
		this.configuration = configuration;
	}

	@Override
	public void error(Event event) throws IllegalArgumentException {
		checkConfiguration();
		String message = eventMessageFormatter.format(event);
		logger.error(message, event.getException());
	}

	@Override
	public void warn(Event event) throws IllegalArgumentException {
		checkConfiguration();
		// Plain parameter substitution, so no product or event code prefix appears in warnings.
		String message = eventMessageFormatter.obfuscateParameters(event);
		logger.warn(message, event.getException());
	}

	@Override
	public void info(Event event) throws IllegalArgumentException {
		checkConfiguration();
		String message = eventMessageFormatter.format(event);
		logger.info(message, event.getException());
	}

	@Override
	public void debug(Event event) throws IllegalArgumentException {
		checkConfiguration();
		String message = eventMessageFormatter.obfuscateParameters(event);
		logger.debug(message, event.getException());
	}

	@Override
	public void debug(String message) throws IllegalArgumentException {
		checkConfiguration();
		// Raw string messages bypass the formatter, so nothing in them is hashed.
		logger.debug(message);
	}

	@Override
	public void debug(String message, Throwable t) throws IllegalArgumentException {
		checkConfiguration();
		logger.debug(message, t);
	}

	@Override
	public void debug(String message, Object[] arguments) throws IllegalArgumentException {
		checkConfiguration();
		logger.debug(message, arguments);
	}

	@Override
	public void trace(Event event) throws IllegalArgumentException {
		checkConfiguration();
		String message = eventMessageFormatter.obfuscateParameters(event);
		logger.trace(message, event.getException());
	}

	public void logInfoOrDebug(Event infoEvent, String debugMessage) {
		// With debug on, only the detailed message is logged and the info event is skipped;
		// otherwise only the info event is logged.
		if (logger.isDebugEnabled()) {
			logger.debug(debugMessage);
		} else {
			info(infoEvent);
		}
	}

	public void logErrorAndDebug(Event errorEvent, String debugMessage) {
		// Unlike logInfoOrDebug, the error event is logged in either case, and the debug message
		// is added before it when debug is enabled.
		if (logger.isDebugEnabled()) {
			logger.debug(debugMessage);
		}
		error(errorEvent);
	}

	@Override
	public org.slf4j.Logger getLogger() {
		return logger;
	}

	public void setLogger(org.slf4j.Logger logger) {
		this.logger = logger;
	}

	@Override
	public Boolean isDebugEnabled() {
		return logger.isDebugEnabled();
	}

	private void checkConfiguration() {
		// The salt and product code are read only here, when the formatter is first built.
		if (eventMessageFormatter == null) {
			// If obfuscatorSalt exists, create logger formatter with an obfuscator and the
			// productCode.
			if (configuration.getObfuscatorSalt() != null) {
				Obfuscator obfuscator = new Obfuscator(configuration.getObfuscatorSalt());
				eventMessageFormatter = new EventMessageFormatter(obfuscator, configuration.getProductCode());
			} else {
				// otherwise create logger formatter without obfuscator and with the productCode.
				eventMessageFormatter = new EventMessageFormatter(configuration.getProductCode());
			}
		}
	}
}
