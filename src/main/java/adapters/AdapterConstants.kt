package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.rsp.QrCodeOrderResp
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter

/**
 * Shared item handlers of the merchant order lists.
 */
object AdapterConstants {

    /** A tapped order row opens that order's detail. */
    @JvmField
    val DEFAULT_LISTENER = BaseRecyclerViewAdapter.ItemViewOnClickListener<QrCodeOrderResp.QrCodeOrder> { view: View, data: QrCodeOrderResp.QrCodeOrder?, _: RecyclerView.ViewHolder? ->
        ARouter.getInstance().build("/main/merchant_order_detail")
            .withString("orderId", data?.orderNo)
            .navigation(view.context)
    }
}
