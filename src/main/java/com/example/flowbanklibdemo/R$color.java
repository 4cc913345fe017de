/*
 * Maps color resource names to integer ids that callers pass to Android color lookups. The colors
 * themselves live in resource files, so a name such as color_3FCCCB does not fix the color
 * returned.
 */
package com.example.flowbanklibdemo;

public final class R$color {
    /**
     * Every static final int here is inlined into the classes that reference it, so a changed
     * value takes effect only after those classes are recompiled.
     */
    public static final int white = 2131296256;
    public static final int white_text = 2131296257;
    public static final int common_background_color = 2131296258;
    public static final int color_3FCCCB = 2131296259;
    public static final int black_text = 2131296260;

    public static final int header_border_color = 2131296261;
    public static final int sepline_color = 2131296262;
    public static final int login_edit_background_color = 2131296263;
    public static final int grey_text = 2131296264;
    public static final int color_F87979 = 2131296265;
    public static final int register_vertical_sep_color = 2131296266;
    public static final int dialog_btn_text = 2131296267;
    public static final int color_666666 = 2131296268;
    public static final int color_DEDBD7 = 2131296269;
        public static final int color_3ECBCA = 2131296270;
    public static final int default_ev_border_color = 2131296271;

        public static final int default_ev_password_color = 2131296272;
}
