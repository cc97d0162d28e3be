package com.galviza.jalrevo.valrebex.ui.activity

import android.app.Activity
import android.view.View
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.valrebex.bean.OrderCustomerServiceModel

/**
 * Builds the customer-service button row of an order detail screen.
 */
object OrderResultCsViewHelper {

    /**
     * The left button opens customer service with the model's order info, or, without one, with
     * an info holding orderId and faqUrl (an empty faqUrl opens the chat). The right button is
     * hidden.
     */
    @JvmStatic
    fun createCsHButtonGroupView(
        model: OrderCustomerServiceModel,
        activity: Activity,
        orderId: String?,
        faqUrl: String?
    ): View {
        val view = OrderResultCustomerServiceModel(activity)
        view.showLeftView()
        view.setRightVisible(false)
        view.listener = object : OrderResultCustomerServiceModel.OnCustomerServiceModelListener {
            override fun onLeftClick(view: View) {
                val info = model.orderInfo ?: OrderInfoForCustomerService(
                    orderNumber = orderId,
                    faqUrl = if (faqUrl.isNullOrEmpty()) null else faqUrl
                )
                AppCommonUtils.market(activity, info)
            }

            override fun onRightClick(view: View) {
                view.visibility = View.GONE
            }
        }
        return view
    }
}
