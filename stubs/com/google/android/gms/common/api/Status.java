// Stand-in for com.google.android.gms.common.api.Status (Play services): a status code, 0 meaning success.
package com.google.android.gms.common.api;

public final class Status {

    public static final int SUCCESS = 0;
    /** The user cancelled the sign-in. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode == SUCCESS;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + "}";
    }
}
