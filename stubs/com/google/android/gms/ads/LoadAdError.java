// Stand-in for Google Mobile Ads (com.google.android.gms.ads), of which no served version fits
// this build. It shows no ad: every load is reported to the AdListener as failed (no fill).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
