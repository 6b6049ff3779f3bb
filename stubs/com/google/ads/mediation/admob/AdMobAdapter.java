// Stand-in for Google Mobile Ads (not served by a registry here): the AdMob adapter class that network extras are keyed by.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
