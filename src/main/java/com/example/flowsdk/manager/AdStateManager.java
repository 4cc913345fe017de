/*
 * One lazily created, process-wide Observable for ad state; every getInstance call returns the
 * same object whatever context is passed.
 */
package com.example.flowsdk.manager;

import android.content.Context;

import java.util.Observable;

/**
 * 广告状态的被观察者（任务墙注册在此）
 */
public class AdStateManager extends Observable {

    private static AdStateManager instance;

    public static synchronized AdStateManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdStateManager();
        }
        return instance;
    }
}
