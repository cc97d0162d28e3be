package listeners

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.qrcard.ui.activity.QRCardOrderDetailActivity
import com.galviza.jalrevo.qrcard.ui.activity.QRCardOrderPreviewActivity

/**
 * The main button of two QR card pages: the preview's pay button starts the payment (method check,
 * then the amount limits); the order detail's shipping information opens the ship detail page with
 * the loaded order (nothing before the order has loaded).
 */
class ApplyResultDoneClickListener(val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (val page = target) {
            is QRCardOrderPreviewActivity -> page.startPayment()
            is QRCardOrderDetailActivity -> {
                val detail = page.orderDetail ?: return
                ARouter.getInstance().build("/qr_card/ship_detail_activity")
                    .withParcelable("qr_card_order_detail", detail)
                    .navigation(page)
            }
        }
    }
}
