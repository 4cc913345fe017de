/*
 * Gives integer ids for themes and styles, applied by passing them to theme or dialog setup calls.
 * Their attributes live in the resource files.
 */
package com.example.flowbanklibdemo;

public final class R$style {
    public static final int AppBaseTheme = 2131230722;
    public static final int AppTheme = 2131230723;
    public static final int CustomDialog = 2131230720;

    public static final int mystyle = 2131230721;
    public static final int Theme_dialog = 2131230726;
    public static final int customDialog_anim_style = 2131230725;
    public static final int dialog = 2131230724;


}
