/*
 * Six attribute resource identifiers held as int constants, with consecutive values from
 * 0x7f040384 to 0x7f040389 in the listed name order.
 */
package com.ads.control;

public final class R$attr {
    public static final int mbridge_click = 0x7f040384;
    public static final int mbridge_data = 0x7f040385;
    public static final int mbridge_effect = 0x7f040386;
    public static final int mbridge_effect_strategy = 0x7f040387;
    public static final int mbridge_report = 0x7f040388;
    public static final int mbridge_strategy = 0x7f040389;
}
