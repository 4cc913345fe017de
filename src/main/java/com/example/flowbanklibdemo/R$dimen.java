/*
 * Supplies integer ids for dimension resources, ranging from margins and font sizes to the
 * default_ev_ and custom_ev_ border and password metrics. Callers resolve each id through the
 * Android Resources dimension getters, which convert the stored unit to pixels, so this class
 * holds keys and no sizes.
 */
package com.example.flowbanklibdemo;

public final class R$dimen {
    public static final int flow_main_face_w = 2131099648;
    public static final int flow_main_face_top_h = 2131099649;
    public static final int flow_main_face_bottom_h = 2131099650;
    public static final int flow_task_iv_h = 2131099651;
    public static final int flow_task_tv_size = 2131099652;
    /**
     * The suffix in a name such as flow_10dp is only part of the key. The size actually returned
     * comes from the resource files and is not checked here.
     */
    public static final int flow_10dp = 2131099653;
    public static final int flow_20dp = 2131099654;
    public static final int flow_big_tv = 2131099655;
    public static final int flow_small_tv = 2131099656;
    public static final int activity_horizontal_margin = 2131099657;
    public static final int activity_vertical_margin = 2131099658;
    public static final int notice_vertical_padding = 2131099659;
    public static final int edit_box_height = 2131099660;
    public static final int font_large = 2131099661;
    public static final int font_normal = 2131099662;
    public static final int font_medium = 2131099663;
    public static final int font_small = 2131099664;
    public static final int title_font_size = 2131099665;
    public static final int default_ev_border_width = 2131099666;
    public static final int default_ev_border_radius = 2131099667;
    public static final int default_ev_password_width = 2131099668;
    public static final int default_ev_password_radius = 2131099669;
    public static final int custom_ev_border_width = 2131099670;
    public static final int custom_ev_border_radius = 2131099671;
    public static final int custom_ev_password_width = 2131099672;
}
