package wo.pribetro.wo.lib.entity;

public class GetVendorInfoResponse extends BaseResponse {
	private GetVendorInfoResponse$GetVendorInfoResponseData data;

	public GetVendorInfoResponse$GetVendorInfoResponseData getData() {
		return data;
	}

	public void setData(GetVendorInfoResponse$GetVendorInfoResponseData data) {
		this.data = data;
	}

}
