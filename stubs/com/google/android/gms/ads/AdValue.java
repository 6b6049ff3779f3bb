// Stand-in for Google Mobile Ads (not served by a registry here): the value of a paid event.
package com.google.android.gms.ads;

public class AdValue {
    public long getValueMicros() {
        return 0L;
    }

    public String getCurrencyCode() {
        return "USD";
    }
}
