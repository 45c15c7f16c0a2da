// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no served
// repository carries. It answers that no consent is needed: after an update the status is
// NOT_REQUIRED and no consent form is available.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    ConsentForm() {
    }

    /** There is nothing to show: the form is dismissed at once, without error. */
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        if (listener != null) {
            listener.onConsentFormDismissed(null);
        }
    }
}
