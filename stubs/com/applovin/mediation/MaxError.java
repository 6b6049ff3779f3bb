// Stand-in for AppLovin MAX (not served by a registry here): a load or display error.
package com.applovin.mediation;

public interface MaxError {
    int getCode();
    String getMessage();
}
