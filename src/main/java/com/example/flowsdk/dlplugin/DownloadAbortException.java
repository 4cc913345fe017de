/*
 * Unchecked exception without a message, used only inside this package.
 */
package com.example.flowsdk.dlplugin;

class DownloadAbortException extends RuntimeException {

    public DownloadAbortException() {
        super();
    }

}
