/*
 * Handles the two buttons of the bill payment edit screen. Type 0 turns the activity's favourite
 * menus into edit requests and passes them, with the view model's bill payment live data, to
 * AppToolkit.runRequest. Any other type closes the activity.
 */
package app.home

import android.view.View
import app.home.fetch.EditBillPayment
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.bean.req.BillPaymentEditReq
import com.galviza.jalrevo.ui.activity.BillPaymentEditActivity
import com.galviza.jalrevo.viewmodule.BillPaymentEditViewModel

class BillPaymentEditClickListener(private val activity: BillPaymentEditActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(this.type) {
            0 -> {
                // Each request carries only the menu name and menu id, in the current order of
                // favouriteMenus.
                val reqList: List<BillPaymentEditReq> = activity.favouriteMenus.map {
                    BillPaymentEditReq().apply {
                        this.menuName = it.menuName
                        this.menuId = it.menuId
                    }
                }

                val viewModel = activity.viewModel as BillPaymentEditViewModel
                AppToolkit.runRequest(
                    viewModel,
                    EditBillPayment(reqList),
                    viewModel.billPaymentLiveData,
                    0L, false, false, 28
                )

            }
            else -> {
                activity.finish()
            }
        }
    }
}
