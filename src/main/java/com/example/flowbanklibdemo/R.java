package com.example.flowbanklibdemo;

public final class R {
}
