// Stand-in for the ads control library (not served by a registry here): the state of a wrapped ad.
package com.ads.control.ads.wrapper;

public enum StatusAd {
    AD_INIT, AD_LOADING, AD_LOADED, AD_LOAD_FAIL, AD_SHOWING, AD_SHOWN
}
