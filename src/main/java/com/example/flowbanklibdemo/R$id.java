/*
 * Assigns integer view ids used to find widgets in inflated layouts, for example through
 * findViewById, and to tell clicked views apart. Values do not follow declaration order and fall
 * into separate numeric ranges, so a new id needs a value that no entry here already uses. Names
 * are independent of same-named entries in other resource classes: R$id.login is 2131361813 while
 * R$string.login is 2131165200, so passing the other class's constant looks up a different
 * resource or none.
 */
package com.example.flowbanklibdemo;

public final class R$id {
        /**
         * back is declared first, but its value, 2131362025, sits between main_bg (2131362024) and
         * rule_icon (2131362026) further down, so position in this file carries no meaning.
         */
        public static final  int back = 2131362025;
        /**
         * From btn_lv (2131361984) through flow_task_noad_btn (2131362012), the values rise by one
         * per entry, so each id in that run differs from its neighbours.
         */
        public static final  int btn_lv = 2131361984;
        public static final  int btn_tv = 2131361985;


        public static final  int flow_title = 2131361986;

        public static final  int flow_back_iv = 2131361987;
        public static final  int flow_task_vp = 2131361988;

        public static final  int flow_noad_parent = 2131361989;

        public static final  int flow_net_frame = 2131361990;

        public static final  int umeng_update_wifi_indicator = 2131361991;

        public static final  int flow_net_cancel = 2131361992;
        public static final  int flow_net_ok = 2131361993;

        public static final  int flow_task_item_state_iv = 2131361994;

        public static final  int flow_task_item_state_tv = 2131361995;
        public static final  int flow_task_pic = 2131361996;
        public static final  int flow_center_line = 2131361997;
        public static final  int flow_task_parent = 2131361998;

        public static final  int flow_btn_parent = 2131361999;
        public static final  int flow_step1 = 2131362000;
        public static final  int flow_step2 = 2131362001;
        public static final  int flow_step3 = 2131362002;

        public static final  int flow_step4 = 2131362003;
        public static final  int flow_task_left_btn = 2131362004;
        public static final  int flow_task_right_tv = 2131362005;
        public static final  int flow_finash_parent = 2131362006;
        public static final  int flow_task_finish_iv = 2131362007;
        public static final  int flow_task_finish_tv = 2131362008;
        public static final  int flow_task_finish_btn = 2131362009;
        public static final  int flow_task_noad_iv = 2131362010;
        public static final  int flow_task_noad_tv = 2131362011;
        public static final  int flow_task_noad_btn = 2131362012;
        /**
         * flow_alert_ok and flow_alert_cancel sit below that run, with cancel one under ok
         * (2131361901 versus 2131361902), so they cannot collide with the flow_task ids.
         */
        public static final  int flow_alert_ok = 2131361902;
        public static final  int flow_alert_cancel = 2131361901;
        /**
         * This group is declared out of numeric order: account_layout (2131362015) is the lowest
         * value, and get_verify_code (2131362018) comes after verify_code_editor (2131362017).
         */
        public static final  int get_verify_code = 2131362018;
        public static final  int error = 2131362019;
        public static final  int account_layout = 2131362015;
        public static final  int account_editor = 2131362016;
        public static final  int verify_code_editor = 2131362017;
        public static final  int new_psw_editor = 2131362020;
        public static final  int confirm_psw_editor = 2131362021;
        public static final  int notice = 2131362022;
        public static final  int next = 2131362023;
        public static final  int main_bg = 2131362024;
        public static final  int title_text = 2131362028;
        public static final  int layout_left = 2131362027;
        public static final  int rule_icon = 2131362026;
        public static final  int layout_right = 2131362029;
        public static final  int home = 2131362030;
        public static final  int msg_icon = 2131362031;
        public static final  int tv_msgnum = 2131362032;
        public static final  int title_view = 2131362033;
        public static final  int sms = 2131362034;
        public static final  int user_head_pic = 2131362035;
        public static final  int layout_login_username = 2131362036;
        public static final  int layout_password = 2131362037;
        public static final  int layout_psw = 2131362038;
        public static final  int psw_editor = 2131362039;
        public static final  int imageview_clear_pwd = 2131362040;
        public static final  int cb_remenber_password = 2131362041;
        /**
         * forgot_psw here is a view id, while R$string.forgot_psw, 2131165199, is a string
         * resource with the same name and a different value.
         */
        public static final  int forgot_psw = 2131362042;
        public static final  int layout_authcode = 2131362043;
        public static final  int layout_account_pwd = 2131362044;
        public static final  int account_pwd = 2131362045;
        public static final  int layout_account_rpwd = 2131362046;
        public static final  int account_rpwd = 2131362047;
        public static final  int layout_recommend = 2131362048;
        public static final  int account_recommend = 2131362049;
        public static final  int protocol_check = 2131362050;
        public static final  int protocol1 = 2131362051;
        public static final  int protocol = 2131362052;

        public static final  int message = 2131362053;
        public static final  int line = 2131362054;
        public static final  int left = 2131362055;
        public static final  int right = 2131362056;
        public static final  int check_btn = 2131362057;
        public static final  int listview = 2131362058;
        public static final  int check = 2131362059;
        public static final  int layout_tips = 2131362060;
        /**
         * imageview_tag_first, 2131361792, lies far below the surrounding entries, which run from
         * 2131362061 onward, so its place in the list does not reflect its value.
         */
        public static final  int imageview_tag_first = 2131361792;
        public static final  int custom1 = 2131362061;
        public static final  int tips = 2131362062;
        public static final  int edittext_input_pwd = 2131362063;
        public static final  int layout_set_pwd = 2131362064;
        public static final  int button_set_pwd = 2131362065;
        public static final  int button_forgot_pwd = 2131362066;
        public static final  int line2 = 2131362067;
        public static final  int button_cancel = 2131362068;
        public static final  int button_ok = 2131362069;

        public static final  int joke = 2131362070;


        public static final  int title_layout = 2131362071;
        public static final  int right_btn = 2131362072;
        /**
         * getfree through logout occupy 2131361814 to 2131361820, and login, declared after them,
         * sits just below at 2131361813. icon, webview and name take isolated values further
         * along.
         */
        public static final  int getfree = 2131361814;
        public static final  int getfreenum = 2131361815;
        public static final  int setfreenum = 2131361816;
        public static final  int pay = 2131361817;
        public static final  int getuserinfo = 2131361818;
        public static final  int openad = 2131361819;
        public static final  int logout = 2131361820;
        public static final  int login = 2131361813;
        public static final  int icon = 2131361845;
        public static final  int webview = 2131361803;
        public static final  int name = 2131361869;
}
