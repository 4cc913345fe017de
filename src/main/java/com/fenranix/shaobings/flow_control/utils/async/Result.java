/*
 * Carries an async call's payload together with an error code, message and cause, where an error
 * equal to OK means success.
 */
package com.fenranix.shaobings.flow_control.utils.async;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;

public class Result<T> {
  public static final int OK = 0;
  
  public static int getOk() {
    return OK;
  }

  /**
   * Starts as OK, so a new Result reads as a success until an error is set.
   */
  protected int error = OK;
  protected T datas;
  protected String errormsg;
  
  protected Throwable throwable;

  /**
   * Marks the result as failed with code -1 and the generic unknown-error message, keeping ex as
   * the cause.
   */
  public void defaultError(Throwable ex) {
    setError(-1);
    setErrormsg(App.getInstance().getString(R.string.unknow_err));
    setThrowable(ex);
  }

  public T getDatas() {
    return datas;
  };

  public int getError() {
    return error;
  }

  public String getErrormsg() {
    return errormsg;
  }

  public Throwable getThrowable() {
    return throwable;
  }

  public void setDatas(T datas) {
    this.datas = datas;
  }

  public void setError(int error) {
    this.error = error;
  }

  public void setErrormsg(String errormsg) {
    this.errormsg = errormsg;
  }

  public void setThrowable(Throwable e) {
    this.throwable = e;
  }
}
