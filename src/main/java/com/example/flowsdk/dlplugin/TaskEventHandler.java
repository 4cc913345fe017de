/*
 * Carries download events from worker threads to the thread whose Looper this Handler is bound to.
 * Each protected notify method boxes its arguments into an Object array and posts a message with a
 * numeric code. handleMessage later unpacks that array by position and calls the matching public
 * on method. The on methods are empty hooks meant to be overridden, so a plain instance receives
 * events and ignores them. Codes and array layouts must stay in step on both sides, because
 * handleMessage casts each slot to a fixed type.
 */
package com.example.flowsdk.dlplugin;

import android.os.Handler;
import android.os.Message;

public class TaskEventHandler extends Handler {

    /**
     * Message codes: 0 start, 1 complete, 2 progress, 3 waiting, 4 step, 5 error, 6 pause, 8
     * cancel, 9 retry, 10 resume, 11 remove. Each must stay distinct for the switch to dispatch
     * correctly.
     */
    private static final int MSG_ERROR = 5;

    public void onError(long taskId, String taskUrl) {

    }

    private static final int MSG_STEP = 4;

    public void onComplete(long taskId, String taskUrl, Boolean success) {

    }

    private static final int MSG_WAITING = 3;

    protected void notifyStep(long taskId, String taskUrl, int currentStep) {
        // taskId autoboxes to Long and currentStep to Integer, which matches the casts in
        // handleMessage.
        sendMessage(obtainMessage(MSG_STEP, new Object[] { taskId, taskUrl,
                currentStep }));
    }

    protected void notifyProgress(long taskId, String taskUrl, long taskSize,
                                  long receiveSize, long velocity, int percentage) {
        // Slot order is taskId, url, taskSize, receiveSize, velocity, percentage; handleMessage
        // reads them back by the same indexes.
        sendMessage(obtainMessage(MSG_PROGRESSING,
                new Object[] { taskId, taskUrl, taskSize, receiveSize,
                        velocity, percentage }));
    }

    protected void notifyComplete(long taskId, String taskUrl, Boolean success) {
        sendMessage(obtainMessage(MSG_COMPLETE, new Object[] { taskId, taskUrl,
                success }));
    }

    private static final int MSG_START = 0;

    public void onProgress(long taskId, String taskUrl, long taskSize,
                           long receiveSize, long velocity, int percentage) {

    }

    private static final int MSG_PROGRESSING = 2;

    public void onPause() {

    }

    private static final int MSG_COMPLETE = 1;

    public void onResume() {

    }

    protected void notifyCancel() {
        // Cancel carries no payload, so onCancel receives no task id.
        sendMessage(obtainMessage(MSG_CANCEL, null));
    }

    public void onStart(long taskId, String taskUrl) {

    }

    public void onWaiting(long taskId, String taskUrl) {

    }

    protected void notifyWaiting(long taskId, String taskUrl) {
        sendMessage(obtainMessage(MSG_WAITING, new Object[] { taskId, taskUrl }));
    }

    protected void notifyStart(long taskId, String taskUrl) {
        sendMessage(obtainMessage(MSG_START, new Object[] { taskId, taskUrl }));
    }

    public void onRetry(long taskId, String taskUrl) {
    }
    protected void notifyError(long taskId, String taskUrl) {
        sendMessage(obtainMessage(MSG_ERROR, new Object[] { taskId, taskUrl }));
    }

    public void onStep(long taskId, String taskUrl, int currentStep) {

    }

    public void onRemove(long taskId, String taskUrl) {
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread. This
     * object must therefore be created on a thread that has a Looper, and all on callbacks then
     * run there.
     */
    public TaskEventHandler() {
    }
    public void onCancel() {
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_PROGRESSING: {
                Object[] data = (Object[]) msg.obj;
                onProgress(((Long) data[0]).longValue(), (String) data[1],
                        ((Long) data[2]).longValue(),
                        ((Long) data[3]).longValue(),
                        ((Long) data[4]).longValue(),
                        ((Integer) data[5]).intValue());
                break;
            }
            case MSG_COMPLETE: {
                Object[] data = (Object[]) msg.obj;
                onComplete(((Long) data[0]).longValue(), (String) data[1],
                        (Boolean) data[2]);
                break;
            }
            case MSG_CANCEL:
                onCancel();
                break;
            case MSG_START: {
                Object[] data = (Object[]) msg.obj;
                onStart(((Long) data[0]).longValue(), (String) data[1]);
                break;
            }
            case MSG_STEP: {
                Object[] data = (Object[]) msg.obj;
                onStep(((Long) data[0]).longValue(), (String) data[1],
                        ((Integer) data[2]).intValue());
                break;
            }
            case MSG_WAITING: {
                Object[] data = (Object[]) msg.obj;
                onWaiting(((Long) data[0]).longValue(), (String) data[1]);
                break;
            }
            case MSG_PAUSE:
                onPause();
                break;
            case MSG_RESUME:
                onResume();
                break;
            case MSG_ERROR: {
                Object[] data = (Object[]) msg.obj;
                onError(((Long) data[0]).longValue(), (String) data[1]);
                break;
            }

            case MSG_REMOVE: {
                Object[] data = (Object[]) msg.obj;
                // The remove and retry cases call toString on the URL slot, so a null URL fails
                // here, whereas the other cases cast it and pass null through.
                onRemove(((Long) data[0]).longValue(), data[1].toString());
                break;
            }
            case MSG_RETRY: {
                Object[] data = (Object[]) msg.obj;
                onRetry(((Long) data[0]).longValue(), data[1].toString());
                break;
            }
            // Unknown codes are ignored.
            default:
                break;
        }
    }

    private static final int MSG_PAUSE = 6;

    private static final int MSG_RESUME = 10;

    private static final int MSG_CANCEL = 8;

    private static final int MSG_RETRY = 9;

    protected void notifyRetry(long taskId, String taskUrl) {
        sendMessage(obtainMessage(MSG_RETRY, new Object[] { taskId, taskUrl }));
    }

    protected void notifyRemove(long taskId, String taskUrl) {
        sendMessage(obtainMessage(MSG_REMOVE, new Object[] { taskId, taskUrl }));
    }
    private static final int MSG_REMOVE = 11;
}
