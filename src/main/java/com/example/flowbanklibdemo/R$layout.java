/*
 * Lists layout resource ids that activities and dialogs pass to inflation calls such as
 * setContentView or LayoutInflater.inflate, each naming one XML layout. The constants are only
 * keys: the view tree, and the R$id values found inside it, come from the layout files.
 */
package com.example.flowbanklibdemo;

public final class R$layout {
    /**
     * Entries are not sorted by value: flow_net_dialog (2130903111) comes before flow_main_layout
     * (2130903110), and activity_main holds the lowest value, 2130903041.
     */
    public static final int flow_net_dialog = 2130903111;
    public static final int flow_main_layout = 2130903110;
    public static final int flow_alert_dialog = 2130903072;
    public static final int activity_main = 2130903041;
    public static final int flow_green_btn_layout = 2130903108;
    public static final int flow_item_btn_layout = 2130903109;
    public static final int pribetro_pay_pwd_set = 2130903121;
    public static final int pribetro_setfree_item = 2130903125;
    public static final int pribetro_webview = 2130903131;
    public static final int pribetro_register = 2130903122;
    public static final int pribetro_login = 2130903119;
    public static final int pribetro_setfree = 2130903124;
    public static final int pribetro_voice_auth = 2130903130;
    public static final int pribetro_view_wrong_paypwd_dialog = 2130903129;
    public static final int pribetro_home = 2130903117;
    public static final int pribetro_registered_dialog = 2130903123;
    public static final int pribetro_forgot_psw = 2130903116;
    public static final int pribetro_modify_psw = 2130903120;
    public static final int pribetro_view_set_paypwd_dialog = 2130903128;
    public static final int pribetro_view_loading_dialog = 2130903127;
    public static final int pribetro_view_input_pay_pwd_dialog = 2130903126;
    public static final int pribetro_layout_title = 2130903118;

    /**
     * The flow_dialog and flow_task layouts span 2130903104 to 2130903114 and interleave
     * numerically with flow_main_layout and flow_net_dialog above.
     */
    public static final int flow_dialog_layout = 2130903104;


    public static final int flow_task_layout = 2130903113;

    public static final int flow_task_item_layout = 2130903112;

    public static final int flow_task_noad_layout = 2130903114;
}
