// Stand-in for com.facebook.FacebookException (Facebook SDK).
package com.facebook;

/**
 * Unchecked exception with a message only, unlike the SDK class, which also offers constructors
 * taking a cause.
 */
public class FacebookException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public FacebookException(String message) {
        super(message);
    }
}
