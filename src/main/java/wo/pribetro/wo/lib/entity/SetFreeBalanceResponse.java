package wo.pribetro.wo.lib.entity;

public class SetFreeBalanceResponse  extends BaseResponse{
	private SetFreeBalanceResponse$SetFreeBalanceResponseData data;

	public SetFreeBalanceResponse$SetFreeBalanceResponseData getData() {
		return data;
	}
}
