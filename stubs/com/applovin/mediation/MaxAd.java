// Stand-in for AppLovin MAX (not served by a registry here): a loaded ad (none is ever loaded here).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
    double getRevenue();
}
