/*
 * Names two values, login and regist.
 */
package wo.pribetro.wo.lib.tools;

public enum IUtil$ActivityFrom {
		login, regist
}
