package wo.pribetro.wo.lib.entity;

public class SetFreeBalanceResponse$SetFreeBalanceResponseData {
	private int limitnum;

	public int getLimitnum() {
		return limitnum;
	}

	public void setLimitnum(int limitnum) {
		this.limitnum = limitnum;
	}
}
