package wo.pribetro.wo.lib.entity;

public class GetFreeBalanceResponse$GetFreeBalanceResponseData {
	private int limitnum;

	public int getLimitnum() {
		return limitnum;
	}

	public void setLimitnum(int limitnum) {
		this.limitnum = limitnum;
	}
}
