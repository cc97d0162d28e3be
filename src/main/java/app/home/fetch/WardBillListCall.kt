/*
 * Passes a possibly null TransHistoryReqV2 unchanged to the main API's queryWardBillList request
 * and returns its nullable result.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.bill.TransHistoryReqV2
import com.galviza.jalrevo.main.export.business.IApiMainService

internal suspend fun WardBillListCall(
    wardBillRequest: TransHistoryReqV2?
): CommonResult? {
    return (MainApiHolder.instance.apiService as IApiMainService).queryWardBillList(
        wardBillRequest
    )
}
