// Stand-in for Google Mobile Ads (not served by a registry here): which adapter served an ad.
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}
