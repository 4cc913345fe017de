/*
 * Initialises the PribeTro SDK once at process start with fixed configuration strings, before any
 * activity calls the library.
 */
package com.example.flowbanklibdemo;

import android.app.Application;

import pribetro.payment.lib.PribeTro;

public class PribeTroApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        //初始化SDK配置
        String cid="301";
        String cipher="PribetroDemo";
        String phone="1.0";
        PribeTro.initPribetro(getApplicationContext(), cid, cipher, phone, null);
    }
}
