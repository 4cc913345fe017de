/*
 * Callers here use code 0 for success and codes 1 or 7 for failures.
 */
package wo.pribetro.wo.lib.net;

/**
 * SDK对外回调接口
 */
public interface CallBackListener {
	void response(int resultCode, String description, Object result);
}
