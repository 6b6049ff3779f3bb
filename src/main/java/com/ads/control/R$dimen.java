/*
 * Eleven dimension resource identifiers for the video_common_alertview group, numbered
 * consecutively from 0x7f070540 to 0x7f07054a. The content view's maxwidth (0x7f070548) and
 * minwidth (0x7f070549) are separate entries, so a caller that needs both bounds reads two
 * distinct constants.
 */
package com.ads.control;

public final class R$dimen {
    public static final int mbridge_video_common_alertview_bg_padding = 0x7f070540;
    public static final int mbridge_video_common_alertview_button_height = 0x7f070541;
    public static final int mbridge_video_common_alertview_button_margintop = 0x7f070542;
    public static final int mbridge_video_common_alertview_button_radius = 0x7f070543;
    public static final int mbridge_video_common_alertview_button_textsize = 0x7f070544;
    public static final int mbridge_video_common_alertview_button_width = 0x7f070545;
    public static final int mbridge_video_common_alertview_content_margintop = 0x7f070546;
    public static final int mbridge_video_common_alertview_content_size = 0x7f070547;
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f070548;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f070549;
    public static final int mbridge_video_common_alertview_title_size = 0x7f07054a;
}
