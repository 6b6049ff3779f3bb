// Stand-in for AppLovin MAX (not served by a registry here): the error every load ends in, as there is no ad network here.
package com.applovin.mediation;

public final class NoFillError implements MaxError {
    @Override
    public int getCode() {
        return 204;
    }

    @Override
    public String getMessage() {
        return "No ad network on this host";
    }
}
