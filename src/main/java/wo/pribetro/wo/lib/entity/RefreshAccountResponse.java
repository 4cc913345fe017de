/*
 * Serializable BaseResponse subtype wrapping a RefreshAccountResponseData object, which is exposed
 * only through a getter.
 */
package wo.pribetro.wo.lib.entity;

import java.io.Serializable;

public class RefreshAccountResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = -6710588427097349389L;

	private RefreshAccountResponseData data;

	public RefreshAccountResponseData getData() {
		return data;
	}
}
