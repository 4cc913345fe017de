package com.example.flowsdk.model;

/**
 * 一个赚流量任务：安装并打开一个应用，得到 flow (MB) 流量
 */
public class Task {
    public int id;
    public String name;
    public String desc;
    public int flow;
    public String url;
}
