/*
 * Holds 135 drawable resource identifiers as int constants whose values run from 0x7f080246 to
 * 0x7f0802cc, one higher for each entry in the listed order. The listing follows the names'
 * character order. Since these are compile-time constants, readers embed the numbers at build
 * time. Adding a name mid-list and renumbering would shift every later value, so every reader
 * would have to be rebuilt together. Many names come in families that share a base name and differ
 * by a suffix, and each family occupies a run of adjacent values.
 */
package com.ads.control;

public final class R$drawable {
    public static final int mbridge_banner_close = 0x7f080246;
    public static final int mbridge_bottom_media_control = 0x7f080247;
    public static final int mbridge_cm_alertview_bg = 0x7f080248;
    /**
     * The alertview cancel and confirm backgrounds each have a base entry plus _nor and _pressed
     * variants, giving three values per button: cancel uses 0x7f080249 to 0x7f08024b and confirm
     * uses 0x7f08024c to 0x7f08024e.
     */
    public static final int mbridge_cm_alertview_cancel_bg = 0x7f080249;
    public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f08024a;
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f08024b;
    public static final int mbridge_cm_alertview_confirm_bg = 0x7f08024c;
    public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f08024d;
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f08024e;
    /**
     * The cm_backward family is the base name followed by _disabled, _nor and _selected, at
     * 0x7f08024f, 0x7f080250, 0x7f080251 and 0x7f080252. cm_forward repeats the same four-suffix
     * pattern at 0x7f08025f to 0x7f080262, while cm_exits and cm_refresh carry only _nor and
     * _selected.
     */
    public static final int mbridge_cm_backward = 0x7f08024f;
    public static final int mbridge_cm_backward_disabled = 0x7f080250;
    public static final int mbridge_cm_backward_nor = 0x7f080251;
    public static final int mbridge_cm_backward_selected = 0x7f080252;
    public static final int mbridge_cm_btn_shake = 0x7f080253;
    public static final int mbridge_cm_circle_50black = 0x7f080254;
    public static final int mbridge_cm_end_animation = 0x7f080255;
    public static final int mbridge_cm_exits = 0x7f080256;
    public static final int mbridge_cm_exits_nor = 0x7f080257;
    public static final int mbridge_cm_exits_selected = 0x7f080258;
    public static final int mbridge_cm_feedback_btn_bg = 0x7f080259;
    public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f08025a;
    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f08025b;
    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f08025c;
    public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f08025d;
    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f08025e;
    public static final int mbridge_cm_forward = 0x7f08025f;
    public static final int mbridge_cm_forward_disabled = 0x7f080260;
    public static final int mbridge_cm_forward_nor = 0x7f080261;
    public static final int mbridge_cm_forward_selected = 0x7f080262;
    public static final int mbridge_cm_head = 0x7f080263;
    public static final int mbridge_cm_highlight = 0x7f080264;
    public static final int mbridge_cm_progress = 0x7f080265;
    public static final int mbridge_cm_progress_drawable = 0x7f080266;
    public static final int mbridge_cm_progress_icon = 0x7f080267;
    public static final int mbridge_cm_refresh = 0x7f080268;
    public static final int mbridge_cm_refresh_nor = 0x7f080269;
    public static final int mbridge_cm_refresh_selected = 0x7f08026a;
    public static final int mbridge_cm_tail = 0x7f08026b;
    public static final int mbridge_demo_star_nor = 0x7f08026c;
    public static final int mbridge_demo_star_sel = 0x7f08026d;
    /**
     * These two star names are spelled differently from each other (dialog and dilaog), so a
     * reference must use each spelling exactly as written. Character order puts the _sel entry
     * first, at 0x7f08026e, ahead of the _nor entry at 0x7f08026f.
     */
    public static final int mbridge_download_message_dialog_star_sel = 0x7f08026e;
    public static final int mbridge_download_message_dilaog_star_nor = 0x7f08026f;
    public static final int mbridge_finger_media_control = 0x7f080270;
    public static final int mbridge_icon_click_circle = 0x7f080271;
    public static final int mbridge_icon_click_hand = 0x7f080272;
    public static final int mbridge_icon_play_bg = 0x7f080273;
    public static final int mbridge_interstitial_close = 0x7f080274;
    public static final int mbridge_interstitial_over = 0x7f080275;
    public static final int mbridge_native_bg_loading_camera = 0x7f080276;
    public static final int mbridge_nativex_close = 0x7f080277;
    /**
     * The nativex cta drawables come as land and por pairs, each with a _nor and a _pre variant,
     * giving four adjacent values from 0x7f080278 to 0x7f08027b.
     */
    public static final int mbridge_nativex_cta_land_nor = 0x7f080278;
    public static final int mbridge_nativex_cta_land_pre = 0x7f080279;
    public static final int mbridge_nativex_cta_por_nor = 0x7f08027a;
    public static final int mbridge_nativex_cta_por_pre = 0x7f08027b;
    public static final int mbridge_nativex_full_land_close = 0x7f08027c;
    public static final int mbridge_nativex_full_protial_close = 0x7f08027d;
    public static final int mbridge_nativex_fullview_background = 0x7f08027e;
    public static final int mbridge_nativex_pause = 0x7f08027f;
    public static final int mbridge_nativex_play = 0x7f080280;
    public static final int mbridge_nativex_play_bg = 0x7f080281;
    public static final int mbridge_nativex_play_progress = 0x7f080282;
    /**
     * sound1 to sound8 are eight separate constants with consecutive values 0x7f080283 to
     * 0x7f08028a. Code that reaches a later one by adding an offset to sound1 relies on nothing
     * being inserted between them. Naming each field directly keeps working after any renumbering.
     */
    public static final int mbridge_nativex_sound1 = 0x7f080283;
    public static final int mbridge_nativex_sound2 = 0x7f080284;
    public static final int mbridge_nativex_sound3 = 0x7f080285;
    public static final int mbridge_nativex_sound4 = 0x7f080286;
    public static final int mbridge_nativex_sound5 = 0x7f080287;
    public static final int mbridge_nativex_sound6 = 0x7f080288;
    public static final int mbridge_nativex_sound7 = 0x7f080289;
    public static final int mbridge_nativex_sound8 = 0x7f08028a;
    public static final int mbridge_nativex_sound_animation = 0x7f08028b;
    public static final int mbridge_nativex_sound_bg = 0x7f08028c;
    public static final int mbridge_nativex_sound_close = 0x7f08028d;
    public static final int mbridge_nativex_sound_open = 0x7f08028e;
    public static final int mbridge_order_layout_list_bg = 0x7f08028f;
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f080290;
    public static final int mbridge_reward_close = 0x7f080291;
    public static final int mbridge_reward_close_ec = 0x7f080292;
    public static final int mbridge_reward_end_close_shape_oval = 0x7f080293;
    public static final int mbridge_reward_end_land_shape = 0x7f080294;
    public static final int mbridge_reward_end_pager_logo = 0x7f080295;
    public static final int mbridge_reward_end_shape_oval = 0x7f080296;
    public static final int mbridge_reward_flag_cn = 0x7f080297;
    public static final int mbridge_reward_flag_en = 0x7f080298;
    public static final int mbridge_reward_more_offer_default_bg = 0x7f080299;
    public static final int mbridge_reward_notice = 0x7f08029a;
    public static final int mbridge_reward_popview_close = 0x7f08029b;
    public static final int mbridge_reward_shape_choice = 0x7f08029c;
    public static final int mbridge_reward_shape_choice_rl = 0x7f08029d;
    public static final int mbridge_reward_shape_end_pager = 0x7f08029e;
    public static final int mbridge_reward_shape_mf_selector = 0x7f08029f;
    public static final int mbridge_reward_shape_mof_like_normal = 0x7f0802a0;
    public static final int mbridge_reward_shape_mof_like_pressed = 0x7f0802a1;
    public static final int mbridge_reward_shape_order = 0x7f0802a2;
    public static final int mbridge_reward_shape_order_history = 0x7f0802a3;
    public static final int mbridge_reward_shape_progress = 0x7f0802a4;
    public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f0802a5;
    public static final int mbridge_reward_sound_close = 0x7f0802a6;
    public static final int mbridge_reward_sound_open = 0x7f0802a7;
    /**
     * The two_title entries pair a _land and a _por variant for each language suffix, for example
     * en_land at 0x7f0802aa and en_por at 0x7f0802ab. The exceptions are zh and zh_trad, which
     * have one entry each at 0x7f0802b6 and 0x7f0802b7.
     */
    public static final int mbridge_reward_two_title_arabia_land = 0x7f0802a8;
    public static final int mbridge_reward_two_title_arabia_por = 0x7f0802a9;
    public static final int mbridge_reward_two_title_en_land = 0x7f0802aa;
    public static final int mbridge_reward_two_title_en_por = 0x7f0802ab;
    public static final int mbridge_reward_two_title_france_land = 0x7f0802ac;
    public static final int mbridge_reward_two_title_france_por = 0x7f0802ad;
    public static final int mbridge_reward_two_title_germany_land = 0x7f0802ae;
    public static final int mbridge_reward_two_title_germany_por = 0x7f0802af;
    public static final int mbridge_reward_two_title_japan_land = 0x7f0802b0;
    public static final int mbridge_reward_two_title_japan_por = 0x7f0802b1;
    public static final int mbridge_reward_two_title_korea_land = 0x7f0802b2;
    public static final int mbridge_reward_two_title_korea_por = 0x7f0802b3;
    public static final int mbridge_reward_two_title_russian_land = 0x7f0802b4;
    public static final int mbridge_reward_two_title_russian_por = 0x7f0802b5;
    public static final int mbridge_reward_two_title_zh = 0x7f0802b6;
    public static final int mbridge_reward_two_title_zh_trad = 0x7f0802b7;
    public static final int mbridge_reward_user = 0x7f0802b8;
    public static final int mbridge_reward_vast_end_close = 0x7f0802b9;
    public static final int mbridge_reward_vast_end_ok = 0x7f0802ba;
    public static final int mbridge_reward_video_icon = 0x7f0802bb;
    public static final int mbridge_reward_video_progress_bg = 0x7f0802bc;
    public static final int mbridge_reward_video_progressbar_bg = 0x7f0802bd;
    public static final int mbridge_reward_video_time_count_num_bg = 0x7f0802be;
    public static final int mbridge_shape_btn = 0x7f0802bf;
    public static final int mbridge_shape_line = 0x7f0802c0;
    public static final int mbridge_shape_splash_corners_14 = 0x7f0802c1;
    public static final int mbridge_slide_hand = 0x7f0802c2;
    public static final int mbridge_slide_rightarrow = 0x7f0802c3;
    public static final int mbridge_splash_adchoice = 0x7f0802c4;
    public static final int mbridge_splash_button_bg_gray = 0x7f0802c5;
    public static final int mbridge_splash_button_bg_gray_55 = 0x7f0802c6;
    public static final int mbridge_splash_button_bg_green = 0x7f0802c7;
    public static final int mbridge_splash_close_bg = 0x7f0802c8;
    public static final int mbridge_splash_notice = 0x7f0802c9;
    /**
     * full_star, full_while_star and half_star are three distinct star drawables at 0x7f0802ca,
     * 0x7f0802cb and 0x7f0802cc, and they end the table.
     */
    public static final int mbridge_video_common_full_star = 0x7f0802ca;
    public static final int mbridge_video_common_full_while_star = 0x7f0802cb;
    public static final int mbridge_video_common_half_star = 0x7f0802cc;
}
