package com.galviza.jalrevo.valrebex.bean

import android.os.Parcelable
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import kotlinx.parcelize.Parcelize

/**
 * Customer-service entry of an order detail screen, passed in the intent under
 * "key_customer_service_model": the order and the info customer service is opened with.
 */
@Parcelize
class OrderCustomerServiceModel(
    val orderId: String? = null,
    val orderInfo: OrderInfoForCustomerService? = null
) : Parcelable
