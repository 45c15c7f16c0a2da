// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no served
// repository carries. It answers that no consent is needed: after an update the status is
// NOT_REQUIRED and no consent form is available.
package com.google.android.ump;

public class FormError {

    private final String message;

    FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
