/*
 * Lets other code take over key-down handling; returning true consumes the key.
 */
package com.example.flowsdk.fragment;

import android.view.KeyEvent;

public interface KeyEventListener {
    public boolean onKeyEvent(int keyCode, KeyEvent e);
}
