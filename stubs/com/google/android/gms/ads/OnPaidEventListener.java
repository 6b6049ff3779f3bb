// Stand-in for Google Mobile Ads (not served by a registry here): told of an ad's paid event (never, as no ad loads here).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
