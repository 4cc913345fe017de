/*
 * Callbacks from TaskView: onTaskStart when a download begins, onNext after a failed download or a
 * finished task.
 */
package com.example.flowsdk.view;

public interface TaskPageListener {
    void onTaskStart();

    void onNext();
}
