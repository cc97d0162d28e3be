/*
 * On a left click, builds an OrderInfoForCustomerService from the activity's current
 * GarriViaDetail and passes it with the activity to AppCommonUtils.market. The right click is a
 * no-op.
 */
package app.garrivia.ui

import android.view.View
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.main.export.bean.rsp.GarriViaDetail
import com.galviza.jalrevo.ui.activity.garrivia.GarriViaDetailActivity

/**
 * Opens customer service with the GarriVia order details on a left click;
 * a right click does nothing.
 */
class GarriViaCustomerServiceListener(
    private val activity: GarriViaDetailActivity
) : OrderResultCustomerServiceModel.OnCustomerServiceModelListener {

    override fun onLeftClick(v: View) {
        val garriViaActivity = activity
        val serviceEntity = OrderInfoForCustomerService()
        val result = garriViaActivity.result
        // If the activity has no result or its data is null, the entity is passed on unfilled,
        // with only its default values.
        if (result != null) {
            val detail = result.data as GarriViaDetail?
            if (detail != null) {
                // paymentType and transType are both taken from detail.transType.
                serviceEntity.paymentType = detail.transType
                serviceEntity.transType = detail.transType
                serviceEntity.time = detail.gmtCreated
                serviceEntity.amount = detail.payAmount
                serviceEntity.orderNumber = detail.orderNo
                serviceEntity.orderStatus = detail.orderStatusDesc
            }
        }
        AppCommonUtils.market(garriViaActivity, serviceEntity)
    }

    override fun onRightClick(v: View) {
        // no action on the right button
    }
}
