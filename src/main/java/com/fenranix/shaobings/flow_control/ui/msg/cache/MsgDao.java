/*
 * Message store built on BaseDao. t_msg holds the messages, and t_from holds one summary row per
 * sender token with a title, a count and an update time. saveMsg ignores a message whose _ID is
 * already stored. Otherwise it inserts the message, creates the sender row from the same JSON if
 * none exists, then bumps that sender's count and sets its title and time.
 */
package com.fenranix.shaobings.flow_control.ui.msg.cache;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息数据库操作类
 * 
 */
public class MsgDao extends BaseDao {

	private static SimpleDateFormat sdf = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	public MsgDao(Context context) {
		super(context);
	}

	@Override
	protected String getSchemaAsset() {
		return "msg";
	}

	@Override
	protected String clear() {
		return "msg";
	}

	public JSONArray listFroms() {
		return super.queryArray("SELECT * FROM t_from");
	}

	public JSONArray listMsgsByToken(String fromToken) {
		return super
				.queryArray(
						"SELECT * FROM t_msg WHERE _FROM_TOKEN=? ORDER BY _CREATE_TIME DESC LIMIT 100",
						fromToken);
	}

	public JSONObject getMsgById(Long args) {
		return super.queryObject("SELECT * FROM t_msg WHERE _ID=? ", args.toString());
	}

	public JSONObject getFromByToken(String fromToken) {
		return super.queryObject("SELECT * FROM t_from WHERE _FROM_TOKEN=?",
				fromToken);
	}

	public JSONObject resetFromCount(String fromToken) {
		// An UPDATE yields no rows, so the returned object is null.
		return super.queryObject("UPDATE t_from SET _COUNT=0 WHERE _FROM_TOKEN=? ", fromToken);
	}

	/**
	 * 删除消息
	 * 
	 * @param id
	 */
	public void deleteMsg(long id) {
		super.execute("DELETE FROM t_msg WHERE _ID=" + id);
	}

	/**
	 * 清空
	 */
	public void clearAll() {
		super.execute("DELETE FROM t_msg WHERE 1=1");
		// The delete and this reset are separate steps, so a failure in one does not undo the
		// other.
		super.executeInTransaction(
				"UPDATE t_from SET _TITLE=? ,_COUNT=0,_UPDATE_TIME=? WHERE 1=1",
				"", "");
	}

	/**
	 * 保存消息
	 * 
	 * @param msg
	 * @return
	 */
	public boolean saveMsg(JSONObject msg) {
		boolean isSave = false;
		try {
			Integer msgCount = this.queryCount(
					"SELECT COUNT(_ID) FROM t_msg WHERE _ID=?",
					msg.getString(("_ID")));
			// A null count means the count query failed, and it is treated like zero, so the
			// message is inserted.
			if (null == msgCount || msgCount == 0) {
				super.insertRow("t_msg", msg);

				Integer fromCount = super.queryCount(
						"select COUNT(_FROM_TOKEN) from t_from where _FROM_TOKEN=?",
						msg.getString("_FROM_TOKEN"));
				if (null == fromCount || fromCount == 0) {
					// Only the keys that match t_from columns are copied from the message.
					super.insertRow("t_from", msg);
				}

				super.executeInTransaction(
						"UPDATE t_from SET _TITLE=? ,_COUNT=_COUNT+1,_UPDATE_TIME=? WHERE _FROM_TOKEN=?",
						msg.getString("_TITLE"), sdf.format(Calendar
								.getInstance().getTime()), msg.getString("_FROM_TOKEN"));
				isSave = true;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return isSave;
	}
}
