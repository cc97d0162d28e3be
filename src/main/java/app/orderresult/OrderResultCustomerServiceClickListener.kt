package app.orderresult

import android.view.View
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel

/**
 * Sends clicks to the model's listener. If that listener is null, the click is ignored.
 */
class OrderResultCustomerServiceClickListener(
    private val model: OrderResultCustomerServiceModel,
    private val mBtnType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Type 0 is the left button, any other type the right one
        when (mBtnType) {
            0 -> model.listener?.onLeftClick(view)
            else -> model.listener?.onRightClick(view)
        }
    }
}
