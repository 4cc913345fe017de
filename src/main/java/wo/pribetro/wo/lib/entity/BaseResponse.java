/*
 * Serializable holder of a result code and message; code defaults to 0 and message to null until
 * set.
 */
package wo.pribetro.wo.lib.entity;

import java.io.Serializable;

public class BaseResponse implements Serializable {

	private int code;
	private String message;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
