// Stand-in for the User Messaging Platform's FormError: the message of a consent request or form error.
package com.google.android.ump;

public final class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
