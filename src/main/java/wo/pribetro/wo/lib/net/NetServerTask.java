/*
 * Runs one network request on an AsyncTask background thread, choosing GET or POST from the
 * params' submit value, then turns the raw reply into an object: a parsed entity when the status
 * code is 0, otherwise a BaseResponse holding the code and message. On the main thread,
 * onPostExecute parses the code again from the shared strResult array, passes code, params and
 * result to the callback, then asks the optional listener for its next task.
 */
package wo.pribetro.wo.lib.net;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;

import wo.pribetro.wo.lib.entity.BaseResponse;
import wo.pribetro.wo.lib.tools.EntityFactory;
import wo.pribetro.wo.lib.tools.Logger;
import wo.pribetro.wo.lib.tools.ResourceUtil;

public class NetServerTask extends AsyncTask<NetParams, Integer, Object> {

	public interface NetDataCallBack {
		public void callBack(int resultCode, NetParams netParams, Object entity);
	}

	public interface TaskListener {
		void nextTask();

		void refreshSessionId(NetServerTask task);
	}

	/**
	 * Raw reply from NetRequest: index 0 holds the status code as text, index 1 the body or
	 * message; written in doInBackground and read again in onPostExecute.
	 */
	private String[] strResult;

	private Context mContext;

	private NetDataCallBack mNetDateCallBack;
	private NetParams mNetParams;
	private EntityFactory mParse;
	private TaskListener taskListener;

	public NetServerTask(Context context, NetDataCallBack netCallBack,
			NetParams netParams) {
		mContext = context;
		mNetDateCallBack = netCallBack;
		NetRequest.setContext(context);
		mParse = new EntityFactory();
		mNetParams = netParams;
	}

	@Override
	protected Object doInBackground(NetParams... arg0) {
		if (mNetParams == null) {
			if (taskListener != null) {
				taskListener.nextTask();
			}
		}		
		// Any submit value other than exactly "get" is sent as a POST.
		if (mNetParams.getSubmit().equals("get"))
			strResult = NetRequest.doGet(mNetParams);
		else
			strResult = NetRequest.post(mNetParams);
		Object result = null;
		if (strResult != null && strResult[0] != null) {
			int code;
			try {
				// A non-numeric code such as "abc" is logged and treated as failure code 1.
				code = Integer.parseInt(strResult[0]);
			} catch (NumberFormatException e) {
				Logger.log(e.toString() + "--strResult[0]=" + strResult[0]);
				code = 1;
			}
			// Only code 0 hands the body to EntityFactory, keyed by the action id.
			if (code == 0) {
				result = mParse.createEntity(mNetParams.getActionId(),
						strResult[1]);
			} else {
				BaseResponse entity = new BaseResponse();
				entity.setCode(code);
				entity.setMessage(strResult[1]);
				result = entity;
			}
		} else {
			// With no reply or no code, the result is a failure response with code 1 and the
			// localized network-exception string.
			Resources res = mContext.getResources();
			String strMsg = res.getString(ResourceUtil.getResourceId(mContext,
					"string", "system_tips_network_exception"));
			BaseResponse entity = new BaseResponse();
			entity.setCode(1);
			entity.setMessage(strMsg);

			result = entity;
		}

		return result;
	}

	public Context getContext() {
		return mContext;
	}

	public NetDataCallBack getNetDateCallBack() {
		return mNetDateCallBack;
	}

	public NetParams getNetParams() {
		return mNetParams;
	}

	public EntityFactory getParse() {
		return mParse;
	}

	@Override
	protected void onPostExecute(Object result) {
		// Defaults to 1 so a missing or unparsable code reaches the callback as a failure,
		// matching doInBackground.
		int iResult = 1;
		if (strResult != null && strResult[0] != null) {
			try {
				iResult = Integer.parseInt(strResult[0]);
			} catch (NumberFormatException e) {
				iResult = 1;
			}
		}
		mNetDateCallBack.callBack(iResult, mNetParams, result);
		// The callback runs first, so the next task starts only after this result has been
		// delivered.
		if (taskListener != null) {
			taskListener.nextTask();
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}

	public void setContext(Context context) {
		mContext = context;
	}

	public void setNetDateCallBack(NetDataCallBack netDateCallBack) {
		this.mNetDateCallBack = netDateCallBack;
	}

	public void setNetParams(NetParams netParams) {
		this.mNetParams = netParams;
	}

	public void setParse(EntityFactory parse) {
		mParse = parse;
	}

	public void setTaskListener(TaskListener taskListener) {
		this.taskListener = taskListener;
	}

	/**
	 * execute() gets no arguments; doInBackground reads mNetParams instead, and AsyncTask allows
	 * each instance to execute only once.
	 */
	public void start() {
		this.execute();
	}
}
