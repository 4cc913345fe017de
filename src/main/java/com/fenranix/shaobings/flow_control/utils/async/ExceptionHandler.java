/*
 * Turns failures into user-facing messages: handleException fills in a Result's code, cause and
 * message in place, while getErrorMsg only returns a message for a Throwable. EException messages
 * pass through unchanged, and network errors map to one connection-error string.
 */
package com.fenranix.shaobings.flow_control.utils.async;

import android.content.Context;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;

import java.io.EOFException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpException;

public class ExceptionHandler {

  public static void handleException(final Context ctx, final Result<?> r) {
    // A zero code means success, so a failed Result still at zero is forced to -1.
    if (r.getError() == 0) {
      r.setError(-1);
    }
    Throwable ex = r.getThrowable();
    if (ex == null) {
      ex = new EException(App.getInstance().getString(R.string.unknow_err));
      r.setThrowable(ex);
    }
    final String name = ex.getClass().getName();
    if (ex instanceof EException) {
      r.setErrormsg(ex.getMessage()); // 程序异常直接显示异常消息
    } else if (name.startsWith("java.net")
        || ex instanceof SocketTimeoutException || ex instanceof UnknownHostException
        || ex instanceof EOFException || ex instanceof HttpException) {
      r.setErrormsg(ctx.getString(R.string.connect_err));
    } else {
      // Only this fallback keeps a message that is already set; the two branches above overwrite
      // it.
      if (r.getErrormsg() == null)
        r.setErrormsg(App.getInstance().getString(R.string.unknow_err) + "\r\n" + ex.getMessage());
    }
  }

  public static String getErrorMsg(Context ctx, Throwable ex) {
    String errorMsg;
    // ex must be non-null because getClass is called on it; here any org.apache class also counts
    // as a network error.
    final String name = ex.getClass().getName();
    if (ex instanceof EException) {
      errorMsg = ex.getMessage();
    } else if (name.startsWith("java.net") || name.startsWith("org.apache")
        || ex instanceof EOFException) {
      errorMsg = ctx.getString(R.string.connect_err);
    } else {
      errorMsg = App.getInstance().getString(R.string.unknow_err) + "\r\n" + ex.getMessage();
    }
    return errorMsg;
  }
}
