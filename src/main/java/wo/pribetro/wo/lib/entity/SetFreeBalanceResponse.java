/*
 * Response model for setting a free balance, adding a nested data object to the BaseResponse
 * fields.
 */
package wo.pribetro.wo.lib.entity;

public class SetFreeBalanceResponse  extends BaseResponse{
	/**
	 * Stays null when the JSON has no data member.
	 */
	private SetFreeBalanceResponseData data;

	public SetFreeBalanceResponseData getData() {
		return data;
	}

	public static class SetFreeBalanceResponseData {
		/**
		 * Gson fills this from the JSON key limitnum; it stays 0 when that key is absent.
		 */
		private int limitnum;

		public int getLimitnum() {
			return limitnum;
		}

		public void setLimitnum(int limitnum) {
			this.limitnum = limitnum;
		}
	}
}
