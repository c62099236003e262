/*
 * Holds four string keys naming validation steps; the private constructor blocks instantiation, so
 * they are read only statically.
 */
package com.mx.calvafen.app.constants;

public class ValidateConstants {
    public static final String PHONE_VALIDATION = "phone_validation";
    public static final String LOG_IN_DETAILS = "log_in_details";
    public static final String PROFILE_DETAILS = "profile_details";
    public static final String ACCEPT_TERMS_AND_CONDITIONS = "accept_terms_and_conditions";

    private ValidateConstants() {

    }
}
