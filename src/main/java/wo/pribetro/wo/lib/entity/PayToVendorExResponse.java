/*
 * Plain holder of a status and reason; unlike BaseResponse it is not Serializable and has no code
 * field.
 */
package wo.pribetro.wo.lib.entity;

public class PayToVendorExResponse {

	private int status;
	private String reason;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
