/*
 * Closes a Closeable for use in finally blocks: null is skipped and an IOException from close is
 * swallowed.
 */
package com.example.flowsdk.common;

import java.io.Closeable;
import java.io.IOException;

public class HttpUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
