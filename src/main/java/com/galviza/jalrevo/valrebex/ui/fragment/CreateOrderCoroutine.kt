/*
 * Sends a create-order request through the shared manage API service, as a suspending extension on
 * OrderPreViewModel. The terminal type follows the current tab key: "me" gives 3, and any unknown
 * key falls back to 1, like "home".
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import com.galviza.jalrevo.main.export.TabConfig
import com.galviza.jalrevo.valrebex.bean.req.CreateOrderReq
import app.manage.api.ManageApiHolder

suspend fun OrderPreViewModel.createOrder(
    productBeanId: Long?,
    productId: Long,
    thirdOrderNo: String?,
    systemBackUrl: String?,
    amount: Long,
    isAutoRenewal: Int,
    orderMode: Int,
) = ManageApiHolder.instance.manageApiService.createOrder(
    CreateOrderReq(
        productBeanId,
        productId,
        thirdOrderNo,
        systemBackUrl,
        // Order terminal type derived from the current home tab
        when (TabConfig.Companion.getInstance().tabKey) {
            "home" -> 1
            "finance" -> 2
            "me" -> 3
            else -> 1
        },
        amount,
        2,
        isAutoRenewal,
        orderMode,
    )
)
