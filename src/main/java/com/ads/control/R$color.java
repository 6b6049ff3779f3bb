/*
 * Holds 58 color resource identifiers as int constants, whose values rise by one per entry from
 * 0x7f06029b to 0x7f0602d4 in the listed order. Code refers to a color through a field name. These
 * are static final primitives with constant initializers, so Java copies each value into every
 * class that reads it when that class is compiled. Renumbering here therefore reaches callers only
 * after they are rebuilt, and a caller built against the old table keeps using the old numbers.
 */
package com.ads.control;

/**
 * The class is final and holds only static constants, so it is read as a lookup table and needs no
 * instance.
 */
public final class R$color {
    public static final int mbridge_black = 0x7f06029b;
    public static final int mbridge_black_66 = 0x7f06029c;
    public static final int mbridge_black_alpha_50 = 0x7f06029d;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f06029e;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f06029f;
    public static final int mbridge_color_999999 = 0x7f0602a0;
    public static final int mbridge_color_cc000000 = 0x7f0602a1;
    public static final int mbridge_common_white = 0x7f0602a2;
    /**
     * The cpb entries pair a base name with a _dark variant for blue, green and red, while grey
     * and white stand alone. Each pair sits on adjacent values, for example blue at 0x7f0602a3 and
     * blue_dark at 0x7f0602a4.
     */
    public static final int mbridge_cpb_blue = 0x7f0602a3;
    public static final int mbridge_cpb_blue_dark = 0x7f0602a4;
    public static final int mbridge_cpb_green = 0x7f0602a5;
    public static final int mbridge_cpb_green_dark = 0x7f0602a6;
    public static final int mbridge_cpb_grey = 0x7f0602a7;
    public static final int mbridge_cpb_red = 0x7f0602a8;
    public static final int mbridge_cpb_red_dark = 0x7f0602a9;
    public static final int mbridge_cpb_white = 0x7f0602aa;
    public static final int mbridge_dd_grey = 0x7f0602ab;
    public static final int mbridge_ee_grey = 0x7f0602ac;
    public static final int mbridge_interstitial_black = 0x7f0602ad;
    public static final int mbridge_interstitial_white = 0x7f0602ae;
    public static final int mbridge_more_offer_list_bg = 0x7f0602af;
    public static final int mbridge_nativex_cta_txt_nor = 0x7f0602b0;
    public static final int mbridge_nativex_cta_txt_pre = 0x7f0602b1;
    public static final int mbridge_nativex_land_cta_bg_nor = 0x7f0602b2;
    public static final int mbridge_nativex_por_cta_bg_nor = 0x7f0602b3;
    public static final int mbridge_nativex_por_cta_bg_pre = 0x7f0602b4;
    public static final int mbridge_nativex_sound_bg = 0x7f0602b5;
    public static final int mbridge_purple_200 = 0x7f0602b6;
    public static final int mbridge_purple_500 = 0x7f0602b7;
    public static final int mbridge_purple_700 = 0x7f0602b8;
    public static final int mbridge_reward_black = 0x7f0602b9;
    public static final int mbridge_reward_cta_bg = 0x7f0602ba;
    public static final int mbridge_reward_desc_textcolor = 0x7f0602bb;
    public static final int mbridge_reward_endcard_hor_bg = 0x7f0602bc;
    public static final int mbridge_reward_endcard_land_bg = 0x7f0602bd;
    public static final int mbridge_reward_endcard_line_bg = 0x7f0602be;
    public static final int mbridge_reward_endcard_vast_bg = 0x7f0602bf;
    public static final int mbridge_reward_kiloo_background = 0x7f0602c0;
    public static final int mbridge_reward_layer_text_bg = 0x7f0602c1;
    public static final int mbridge_reward_minicard_bg = 0x7f0602c2;
    /**
     * The three six_black_transparent names differ only by a trailing digit or by having none, and
     * take adjacent values 0x7f0602c3, 0x7f0602c4 and 0x7f0602c5. Each is its own constant, so the
     * digit is part of the name.
     */
    public static final int mbridge_reward_six_black_transparent = 0x7f0602c3;
    public static final int mbridge_reward_six_black_transparent1 = 0x7f0602c4;
    public static final int mbridge_reward_six_black_transparent2 = 0x7f0602c5;
    public static final int mbridge_reward_title_textcolor = 0x7f0602c6;
    public static final int mbridge_reward_white = 0x7f0602c7;
    public static final int mbridge_teal_200 = 0x7f0602c8;
    public static final int mbridge_teal_700 = 0x7f0602c9;
    /**
     * The video_common_alertview colors place default and pressed variants of the cancel and
     * confirm button backgrounds next to each other, such as cancel default at 0x7f0602cb and
     * pressed at 0x7f0602cc. The same alertview prefix also names entries in the dimen and id
     * tables, but those are separate constants with their own values.
     */
    public static final int mbridge_video_common_alertview_bg = 0x7f0602ca;
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f0602cb;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f0602cc;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f0602cd;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f0602ce;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f0602cf;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f0602d0;
    public static final int mbridge_video_common_alertview_content_textcolor = 0x7f0602d1;
    public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f0602d2;
    public static final int mbridge_video_common_alertview_title_textcolor = 0x7f0602d3;
    public static final int mbridge_white = 0x7f0602d4;
}
