// Stand-in for Google Mobile Ads (com.google.android.gms.ads), of which no served version fits
// this build. It shows no ad: every load is reported to the AdListener as failed (no fill).
package com.google.android.gms.ads.initialization;

/** The state of one ad network adapter; there is none here. */
public interface AdapterStatus {
}
