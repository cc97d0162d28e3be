package airtime.topup.api

import app.airtime.AirtimeServiceHolder

/**
 * Refresh goes through the group-purchase detail endpoint, not airtimeOrderDetail.
 */
suspend fun refreshResult(orderId: String): Any? = AirtimeServiceHolder.getService().airtimeGroupPurchaseOrderDetail(orderId)
