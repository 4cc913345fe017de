/*
 * Gson type token capturing Result<SellCommission> so getSellCommission2 can parse its typed
 * reply.
 */
package com.fenranix.shaobings.flow_corn_platform.api;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.bean.SellCommission;

class SellCommissionResultToken extends TypeToken<Result<SellCommission>> {}
