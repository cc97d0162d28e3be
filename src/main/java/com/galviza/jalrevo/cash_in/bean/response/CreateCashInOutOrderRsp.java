/*
 * Response for creating a cash-in or cash-out order: the CommonResult fields plus an
 * OrderStatusData payload in data.
 */
package com.galviza.jalrevo.cash_in.bean.response;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.OrderStatusData;

public class CreateCashInOutOrderRsp extends CommonResult {

    public OrderStatusData data;
}
