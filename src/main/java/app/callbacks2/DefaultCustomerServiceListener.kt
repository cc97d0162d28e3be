package app.callbacks2

import android.app.Activity
import android.view.View
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel

/**
 * Customer service for a detail page that hands over no order: it opens from the clicked view's
 * activity with an empty order entity.
 */
class DefaultCustomerServiceListener : OrderResultCustomerServiceModel.OnCustomerServiceModelListener {

    override fun onLeftClick(view: View) {
        val activity = view.context as? Activity ?: return
        AppCommonUtils.market(activity, OrderInfoForCustomerService())
    }

    override fun onRightClick(view: View) {
        // The inter-bank cash-in detail hides the right button (setRightVisible(false)).
    }
}
