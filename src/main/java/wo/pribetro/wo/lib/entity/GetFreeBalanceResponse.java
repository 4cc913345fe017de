package wo.pribetro.wo.lib.entity;

public class GetFreeBalanceResponse  extends BaseResponse{
	private GetFreeBalanceResponse$GetFreeBalanceResponseData data;

	public GetFreeBalanceResponse$GetFreeBalanceResponseData getData() {
		return data;
	}
}
