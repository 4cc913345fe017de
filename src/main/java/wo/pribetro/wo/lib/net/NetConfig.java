/*
 * Builds every endpoint address from one base address plus a flowbank/ prefix, each endpoint in
 * its own nested class.
 */
package wo.pribetro.wo.lib.net;

/**
 * 服务器地址
 */
public class NetConfig {

	/**
	 * API is computed once when NetConfig initializes, so reassigning this later leaves API and
	 * every URL unchanged.
	 */
	public static String IP_MYSERVER_BASE = "http://pay.pribetro.example/";

	private static final String API = IP_MYSERVER_BASE + "flowbank/";

	/**
	 * Each URL is fixed when its nested class first initializes; for example, Login.URL is the
	 * base followed by flowbank/login. The fields are not final, so a URL can be replaced
	 * directly.
	 */
	public static class Login { public static String URL = API + "login"; }
	public static class Register { public static String URL = API + "register"; }
	public static class GetRegSmsCode { public static String URL = API + "regsmscode"; }
	public static class GetFreeBalance { public static String URL = API + "getfreebalance"; }
	public static class SetFreeBalance { public static String URL = API + "setfreebalance"; }
	public static class PayToVendor { public static String URL = API + "paytovendor"; }
	public static class VendorPayToEx { public static String URL = API + "vendorpaytoex"; }
	public static class ModifyPassword { public static String URL = API + "modifypassword"; }
	public static class SetPayPassword { public static String URL = API + "setpaypassword"; }
	public static class GetVendorInfo { public static String URL = API + "vendorinfo"; }
	public static class RefreshAccount { public static String URL = API + "refreshaccount"; }
	public static class VoiceAuth { public static String URL = API + "voiceauth"; }
	public static class VoiceAuthDone { public static String URL = API + "voiceauthdone"; }
	public static class GetSmsCode { public static String URL = API + "smscode"; }
	public static class SetNewPw { public static String URL = API + "setnewpw"; }
	public static class GetPayPwdSmsCode { public static String URL = API + "paypwdsmscode"; }
}
