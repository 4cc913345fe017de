package wo.pribetro.wo.lib.entity;

public class PayToVendorExResponse {

	private int status;
	private String reason;

	public int getStatus() {
		return status;
	}

	public String getReason() {
		return reason;
	}
}
