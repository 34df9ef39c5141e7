/*
 * Keeps a network's own error code and message apart from WindMillError's codes; toString prints
 * both, as WMAdapterError{3, timeout} for code 3 and message timeout.
 */
package com.velrilio.sdk.base;

/**
 * An ad network's error: its own code and message.
 */
public class WMAdapterError {
    private final int errorCode;
    private final String message;

    public WMAdapterError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "WMAdapterError{" + errorCode + ", " + message + "}";
    }
}
