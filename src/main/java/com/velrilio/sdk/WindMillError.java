package com.velrilio.sdk;

/**
 * An error reported to the app: a code from the constants below and a message.
 */
public class WindMillError {
    /** The mediation server did not answer. */
    public static final int ERROR_NETWORK = 100;
    /** The server knows no strategy for the placement, or it lists no item. */
    public static final int ERROR_NO_STRATEGY = 200;
    /** Every item of the waterfall failed. */
    public static final int ERROR_NO_FILL = 300;
    /** The load did not end before the controller's timeout. */
    public static final int ERROR_TIMEOUT = 400;
    /** Nothing loaded could be shown. */
    public static final int ERROR_NOT_READY = 500;
    /** An ad network reported an error. */
    public static final int ERROR_ADAPTER = 600;

    private final int errorCode;
    private final String message;

    public WindMillError(int errorCode, String message) {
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
        return "WindMillError{" + errorCode + ", " + message + "}";
    }
}
