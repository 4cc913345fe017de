/*
 * Models a BaseResponse subtype whose nested data object holds one integer, limitnum; data itself
 * has only a getter.
 */
package wo.pribetro.wo.lib.entity;

public class GetFreeBalanceResponse  extends BaseResponse{
	private GetFreeBalanceResponseData data;

	public GetFreeBalanceResponseData getData() {
		return data;
	}

	public static class GetFreeBalanceResponseData {
		private int limitnum;

		public int getLimitnum() {
			return limitnum;
		}

		public void setLimitnum(int limitnum) {
			this.limitnum = limitnum;
		}
	}
}
