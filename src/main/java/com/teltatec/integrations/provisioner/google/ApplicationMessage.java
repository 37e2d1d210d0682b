package com.teltatec.integrations.provisioner.google;

/**
 * Message codes of the Google provisioner, put in front of its log events and error messages.
 */
public enum ApplicationMessage {
    WARN("W000"),
    ERR_BAD_REQUEST("E400"),
    ERR_FORBIDDEN("E403"),
    ERR_RESOURCE_NOT_FOUND("E404"),
    ERR_CONFLICT("E409"),
    ERR_RATE_LIMITED("E429"),
    ERR_UNKNOWN_STATE("E500");

    private final String code;

    ApplicationMessage(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
