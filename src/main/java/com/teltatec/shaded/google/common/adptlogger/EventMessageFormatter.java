package com.teltatec.shaded.google.common.adptlogger;

import java.util.List;

public class EventMessageFormatter {

	private String productCode;
	private Obfuscator obfuscator;

	public EventMessageFormatter(Obfuscator obfuscator, String productCode) {
		this.obfuscator = obfuscator;
		this.productCode = productCode;
	}

	public EventMessageFormatter(String productCode) {
		this.obfuscator = null;
		this.productCode = productCode;
	}

	public String obfuscateParameters(Event event) {
		List<EventParameter> parameters = event.getParameters();

		// With no parameters the message is returned untouched, so any % signs in it are not
		// interpreted.
		if (parameters == null || parameters.size() == 0) {
			return event.getMessage();
		} else if (this.obfuscator == null) {
			String[] params = new String[parameters.size()];
			for (int i = 0; i < parameters.size(); i++) {
				params[i] = parameters.get(i).getValue();
			}
			return String.format(event.getMessage(), (Object[]) params);
		} else {
			Object[] obfuscatedParameters = new Object[parameters.size()];
			for (int i = 0; i < parameters.size(); i++) {
				EventParameter ep = parameters.get(i);
				// For the message "%s/%s" with values a and a sensitive secret, this yields "a/"
				// followed by the hash of the secret plus the salt.
				obfuscatedParameters[i] = ep.isSensitive() ? ep.getValue(this.obfuscator) : ep.getValue();
			}
			return String.format(event.getMessage(), obfuscatedParameters);
		}
	}

	public String format(Event event) {
		String message = obfuscateParameters(event);
		// An empty code counts as missing. Product P with code 12 gives "[P-12] text", and no code
		// gives "[P] text".
		Boolean gotEventCode = (event.getCode() != null && event.getCode().length() > 0);
		if (gotEventCode) {
			message = String.format("[%s-%s] %s", productCode, event.getCode(), message);
		} else {
			message = String.format("[%s] %s", productCode, message);
		}
		return message;
	}
}
