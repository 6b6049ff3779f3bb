// Stand-in for Google Mobile Ads (not served by a registry here): the error every load ends in.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error of a load that found no ad: there is no ad network here. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad network on this host");
    }
}
