/*
 * Turns a response string into a parsed object by choosing a handler from a numeric request type
 * and calling its getEntity. Codes 100, 101, 103, 104, 108, 109 and 111 get their own handler
 * classes. Every other code, listed or not, uses BaseHandler.
 */
package wo.pribetro.wo.lib.tools;

import wo.pribetro.wo.lib.entity.BaseHandler;
import wo.pribetro.wo.lib.entity.GetFreeBalanceHandler;
import wo.pribetro.wo.lib.entity.GetVendorInfoHandler;
import wo.pribetro.wo.lib.entity.LoginHandler;
import wo.pribetro.wo.lib.entity.RefreshAccountHandler;
import wo.pribetro.wo.lib.entity.RegisterHandler;
import wo.pribetro.wo.lib.entity.SetFreeBalanceHandler;

public class EntityFactory {

	/**
	 * @param type
	 *            请求类型
	 * @return 对象，解析失败时为null
	 */
	public Object createEntity(int type, String response) {
		Object object = null;
		try {
			// A new handler is built on each call, so no parsing state carries over between calls.
			// Codes 101 and 111 share RegisterHandler. An unlisted code such as 113 falls through
			// to default.
			switch (type) {
			case 100:
				object = new LoginHandler().getEntity(response);
				break;
			case 101:
				object = new RegisterHandler().getEntity(response);
				break;
			case 102:
				object = new BaseHandler().getEntity(response);
				break;
			case 103:
				object = new GetFreeBalanceHandler().getEntity(response);
				break;
			case 104:
				object = new SetFreeBalanceHandler().getEntity(response);
				break;
			case 105:
				object = new BaseHandler().getEntity(response);
				break;
			case 106:
				object = new BaseHandler().getEntity(response);
				break;
			case 107:
				object = new BaseHandler().getEntity(response);
				break;
			case 108:
				object = new GetVendorInfoHandler().getEntity(response);
				break;
			case 109:
				object = new RefreshAccountHandler().getEntity(response);
				break;
			case 110:
				object = new BaseHandler().getEntity(response);
				break;
			case 111:
				object = new RegisterHandler().getEntity(response);
				break;
			case 112:
				object = new BaseHandler().getEntity(response);
				break;
			case 114:
				object = new BaseHandler().getEntity(response);
				break;
			default:
				object = new BaseHandler().getEntity(response);
				break;
			}
		} catch (Exception e) {
			// Exceptions thrown while building or running the handler are printed and swallowed,
			// so the method still returns normally.
			e.printStackTrace();
		}
		return object;
	}

}
