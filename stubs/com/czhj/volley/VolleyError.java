package com.czhj.volley;

/**
 * Stand-in for the error type of an HTTP library outside this project: a plain exception.
 */
public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }
}
