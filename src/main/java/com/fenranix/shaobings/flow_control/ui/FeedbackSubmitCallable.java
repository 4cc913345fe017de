/*
 * Callable that submits the feedback content and contact through DbProxyApi.feed2 with the
 * activity's context, returning its Result as is.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

/**
 * 反馈提交的异步调用
 */
 class FeedbackSubmitCallable implements
 Callable<Result<String>> { 
 final FeedbackActivity activity;
 private final String contact;
 private final String content;

 /**
  * The first string is the content and the second the contact, the same order feed2 receives them;
  * swapping the arguments would send the fields reversed.
  */
 FeedbackSubmitCallable(FeedbackActivity paramFeedbackActivity, String paramString1, String paramString2)
 {
 this.activity = paramFeedbackActivity;
 this.content = paramString1;
 this.contact = paramString2;
 }

 public Result<String> call()
 {
 return DbProxyApi.feed2(this.activity.context, this.content, this.contact);
 } 
}
