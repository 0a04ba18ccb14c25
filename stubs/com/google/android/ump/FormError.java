// Stand-in for Google's User Messaging Platform FormError (the consent service is not available).
package com.google.android.ump;

/**
 * Lacks the SDK's getErrorCode and getMessage.
 */
public final class FormError {
    private final int errorCode;
    private final String message;

    FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
