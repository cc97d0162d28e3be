/*
 * Acts as both the row click listener of the top-up record list and the result callback of the
 * activity's cancelOrderLauncher. A click launches that launcher with the row's order number. The
 * order number that comes back is matched in dataList, and that item's status is set to 23.
 */
package airtime

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.airtime.bean.AirtimeOrderList
import com.galviza.jalrevo.airtime.ui.TopUpRecordActivity
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter

class TopUpRecordItemHandler(private val activity: TopUpRecordActivity) : BaseRecyclerViewAdapter.ItemViewOnClickListener<Any?>, ActivityResultCallback<String?> {
    override fun OnItemViewOnClick(v: View?, `object`: Any?, holder: RecyclerView.ViewHolder?) {
        // The cast throws if a row object is not an OrderData.
        val orderData = `object` as AirtimeOrderList.OrderData?
        // A row without an order number opens nothing.
        orderData?.orderNo?.let { activity.cancelOrderLauncher.launch(it) }
    }

    override fun onActivityResult(result: String?) {
        activity.apply {
            val orderNo = result
            // A null result, or one that matches no item, leaves the list untouched. If order
            // numbers repeat, only the first match changes.
            val find = dataList.find { item -> orderNo == item.orderNo }
            // Mark the returned order as cancelled
            find?.let {
                it.orderStatus = 23
                adapter.data = dataList
                adapter.notifyDataSetChanged()
            }
        }
    }
}
