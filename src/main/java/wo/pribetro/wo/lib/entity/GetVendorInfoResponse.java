/*
 * Models a BaseResponse subtype whose data object carries vendor details as five strings: applogo,
 * appname, clevel, companyname and vendorid. The outer data reference and each nested field all
 * have a getter and setter, so an instance can be filled in after construction.
 */
package wo.pribetro.wo.lib.entity;

public class GetVendorInfoResponse extends BaseResponse {
	private GetVendorInfoResponseData data;

	public GetVendorInfoResponseData getData() {
		return data;
	}

	public void setData(GetVendorInfoResponseData data) {
		this.data = data;
	}

	/**
	 * Static nested class, so instances can exist without an enclosing GetVendorInfoResponse.
	 */
	public static class GetVendorInfoResponseData {
		private String applogo;

		private String appname;

		private String clevel;

		private String companyname;

		private String vendorid;

		public String getApplogo() {
			return applogo;
		}

		public String getAppname() {
			return appname;
		}

		public String getClevel() {
			return clevel;
		}

		public String getCompanyname() {
			return companyname;
		}

		public String getVendorid() {
			return vendorid;
		}

		public void setApplogo(String applogo) {
			this.applogo = applogo;
		}

		public void setAppname(String appname) {
			this.appname = appname;
		}

		public void setClevel(String clevel) {
			this.clevel = clevel;
		}

		public void setCompanyname(String companyname) {
			this.companyname = companyname;
		}

		public void setVendorid(String vendorid) {
			this.vendorid = vendorid;
		}
	}
}
