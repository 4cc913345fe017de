package com.fenranix.shaobings.flow_control.bean;

// 转赠订单：与兑换订单 Bean10 相同，只有 orderid
public class Bean11 extends Bean10 {
}
