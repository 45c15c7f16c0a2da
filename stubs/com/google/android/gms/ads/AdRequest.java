// Stand-in for Google Mobile Ads (com.google.android.gms.ads), of which no served version fits
// this build. It shows no ad: every load is reported to the AdListener as failed (no fill).
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
