// Stand-in for Google Mobile Ads (com.google.android.gms.ads), of which no served version fits
// this build. It shows no ad: every load is reported to the AdListener as failed (no fill).
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
