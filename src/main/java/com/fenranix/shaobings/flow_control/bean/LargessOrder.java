package com.fenranix.shaobings.flow_control.bean;

// 转赠订单：与兑换订单 FluxExchangeOrder 相同，只有 orderid
public class LargessOrder extends FluxExchangeOrder {
}
