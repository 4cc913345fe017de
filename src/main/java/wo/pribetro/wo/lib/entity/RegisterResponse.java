/*
 * Serializable BaseResponse subtype wrapping a RegisterResponseData, the type LoginHandler asks
 * Gson to produce.
 */
package wo.pribetro.wo.lib.entity;

import java.io.Serializable;

public class RegisterResponse extends BaseResponse implements Serializable {

	private RegisterResponseData data;

	public RegisterResponseData getData() {
		return data;
	}
}
