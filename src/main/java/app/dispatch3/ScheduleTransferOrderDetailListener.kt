package app.dispatch3

import android.text.TextUtils
import android.view.View
import app.sendmoney.recipient.QueryScheduleTransferSubOrderList
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferSubOrderResp
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferOrderDetailActivity

internal class ScheduleTransferOrderDetailListener(
  private val activity: ScheduleTransferOrderDetailActivity,
) : OnItemClickListener, OnLoadMoreListener {

  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    with(activity) {
      // position indexes the clicked sub-order adapter's data directly. The cast throws if an item
      // of another type is stored there.
      val resp = adapter.data[position] as ScheduleTransferSubOrderResp
      ARouter.getInstance()
          .build("/smorder/detail")
          .withString("orderId", resp.orderNo)
          .navigation()
    }
  }

  override fun onLoadMore() {
    with(activity) {
      // A null or empty orderId sends no request and leaves pageIndex unchanged. Otherwise
      // pageIndex is raised before the call, so page 1 becomes a request for page 2.
      orderId?.takeIf { !TextUtils.isEmpty(it) }?.let { id ->
        pageIndex++
        // Requests the next page of sub orders into the live data the screen's first page fills
        AppToolkit.runRequest(viewModel, QueryScheduleTransferSubOrderList(pageIndex, id, null), viewModel.recipientData, 0L, false, false, 28)
      }
    }
  }
}
