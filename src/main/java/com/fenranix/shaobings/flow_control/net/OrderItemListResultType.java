/*
 * Captures Result<List<OrderItem>> for Gson, so the parsed list holds OrderItem objects rather
 * than maps.
 */
package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.OrderItem;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;

class OrderItemListResultType extends TypeToken<Result<List<OrderItem>>> {
}
