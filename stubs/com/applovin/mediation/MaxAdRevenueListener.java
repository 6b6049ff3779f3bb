// Stand-in for AppLovin MAX (not served by a registry here): told of an ad's revenue (never, as no ad loads here).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
