/*
 * Turns a tap on a group-purchase item into a GroupPurchaseReq. It combines the item's activity id
 * and group number with the phone number typed into the fragment's mobile input and the selected
 * operator's network and name. It submits the request through the fragment, then logs a click
 * event carrying the activity id.
 */
package airtime.topup

import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import com.galviza.jalrevo.airtime.bean.req.GroupPurchaseReq
import com.galviza.jalrevo.airtime.bean.rsp.GroupPurchaseItem
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.core.util.statistic.ClickEvent

class GroupPurchaseItemHandler(private val b: TopUpAirtimeByNgFragment): (GroupPurchaseItem) -> Unit {
    override fun invoke(item: GroupPurchaseItem) {
            val mobile = b.binding?.mobileInputLayout?.phoneNumber
            val req = GroupPurchaseReq().apply {
                activityId= item.activityId
                groupNumber= item.groupNumber
                // The typed number passes through getValidMobileNumber and then gets the user
                // phone prefix.
                phone= CommonUtils.prependUserPhonePrefix(CommonUtils.getValidMobileNumber(mobile))
                // With no selectedBean, both billerId and billerName are sent as null.
                billerId= b.selectedBean?.network
                billerName= b.selectedBean?.name
            }
            b.submitGroupPurchase(req,true)
        val event = ClickEvent("AirtimeGoupPurchaseSaleItemClick").add("activityId",item.activityId)
        Analytics.getInstance().trackClickEvent(event)
    }

}
