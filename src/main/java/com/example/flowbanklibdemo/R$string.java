/*
 * Maps string resource names to integer ids passed to lookups such as getString or setText. The
 * displayed text therefore comes from the resource files and can differ by locale. The names cover
 * network messages, input checks, login, registration and page titles, and several repeat names in
 * R$id without sharing a value.
 */
package com.example.flowbanklibdemo;

public final class R$string {
    /**
     * app_name, 2131165241, is one above save (2131165240), the last value in the run that starts
     * at currency (2131165184). It is declared first but numbered last.
     */
    public static final int app_name = 2131165241;

    public static final int currency = 2131165184;

    public static final int pribetro_title_name = 2131165185;
    public static final int system_tips_network_exception = 2131165186;

    public static final int system_tips_network_errorcode = 2131165187;
    public static final int system_tips_network_none = 2131165188;
    public static final int system_tips_network_timeout = 2131165189;
    public static final int dialog_title_network_disabled = 2131165190;
    public static final int dialog_message_network_settings = 2131165191;

    public static final int setting_shezhi = 2131165192;
    public static final int base_cancel = 2131165193;
    public static final int base_ok = 2131165194;
    public static final int no_network_message = 2131165195;
    public static final int error_init = 2131165196;
    public static final int sms_login = 2131165197;
    public static final int mobile_hint = 2131165198;
    public static final int forgot_psw = 2131165199;
    public static final int login = 2131165200;
    public static final int register = 2131165201;
    /**
     * Names are keys exactly as spelled, including login_sucess, mobile_len_erroe and
     * new_password_confilct_error. Renaming one means updating every code and layout reference
     * that uses it.
     */
    public static final int login_sucess = 2131165202;
    public static final int register_sucess = 2131165203;
    public static final int number_format_error = 2131165204;
    public static final int number_field_error = 2131165205;
    public static final int sms_verify_cannot_empty = 2131165206;
    public static final int password_cannot_empty = 2131165207;
    public static final int new_password_cannot_empty = 2131165208;
    public static final int password_cannot_digit_only = 2131165209;
    public static final int password_confirm_cannot_empty = 2131165210;
    public static final int password_confirm_hint = 2131165211;
    public static final int password_length_error = 2131165212;
    public static final int new_password_confilct_error = 2131165213;
    public static final int mobile_len_erroe = 2131165214;
    public static final int account_or_psw_cannot_empty = 2131165215;
    public static final int account_or_psw_length_error = 2131165216;
    public static final int input_sms_verify_hint = 2131165217;
    /**
     * get_verify_code and next share names with view ids in R$id but have different values:
     * 2131165218 and 2131165238 here versus 2131362018 and 2131362023 there. Using the constant
     * from the wrong class returns the wrong resource or fails the lookup.
     */
    public static final int get_verify_code = 2131165218;
    public static final int reg_social_phone_hint = 2131165219;
    public static final int receive_sms_verify = 2131165220;
    public static final int agree = 2131165221;
    public static final int protocol_name = 2131165222;
    public static final int verify_format = 2131165223;
    public static final int bind_phone = 2131165224;
    public static final int please_input_verify_code = 2131165225;
    public static final int sms_verify_sended = 2131165226;
    public static final int agree_error = 2131165227;
    public static final int phone_registed = 2131165228;
    public static final int login_alert_msg = 2131165229;
    public static final int bind_phone_alert_msg = 2131165230;
    public static final int finish_auth = 2131165231;
    public static final int input_voice_auth = 2131165232;
    public static final int get_voice_auth = 2131165233;
    public static final int voice_auth_and_used = 2131165234;
    public static final int account_exception = 2131165235;
    public static final int pribetro_forgot_psw = 2131165236;
    public static final int new_password_notice = 2131165237;
    public static final int next = 2131165238;
    public static final int title_setfree = 2131165239;
    public static final int save = 2131165240;
}
