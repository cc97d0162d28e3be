/*
 * Shows up to five recent merchants, each row displaying the formatted merchant number and the
 * name. Creating the adapter attaches it, with a vertical linear layout, to the RecyclerView held
 * by activity.clearButton. Tapping a row starts a QR-parse request for that merchant's raw number.
 */
package app.credit.callback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.view.setDebouncedClickListener
import com.galviza.jalrevo.core.bean.rsp.GetRecentMerchantsResp
import com.galviza.jalrevo.credit.ui.activity.SearchMIDActivity

class RecentMerchantAdapter(val activity: SearchMIDActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * SearchViewUpdater.updateMerchantList replaces this list wholesale and then notifies the
     * change.
     */
    var items = ArrayList<GetRecentMerchantsResp.ListDataBean>()
    init {
        val recyclerView = activity.clearButton.value as RecyclerView
        recyclerView.adapter = this
        recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun getItemCount(): Int {
        // 获取集合大小
        val collectionSize = items.size
        // 最多展示 5 项
        return if (collectionSize > 5) {
            // 当集合大小大于 5 时，返回 5 作为项目数量
            5
        } else {
            // 当集合大小小于等于 5 时，返回集合大小作为项目数量
            collectionSize
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(activity)
            .inflate(LayoutIds.cs_recent_merchant_item_layout, parent, false)

        return ItemViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast holds; the row reads items
        // through the holder's adapter reference.
        val itemViewHolder = holder as ItemViewHolder
        val adapter = itemViewHolder.binding
        val bean = adapter.items[position]
        // 动态获取视图中的控件并进行相关操作
        itemViewHolder.itemView?.apply {
            findViewById<TextView>(ViewIds.cs_no)?.text =
                adapter.activity.presenter.formatSnNo(bean.snNo)

            findViewById<TextView>(ViewIds.cs_name)?.text = bean.merchantName
        }

        // The click sends the unformatted snNo, not the spaced text shown in the row.
        itemViewHolder.itemView.setDebouncedClickListener {
            adapter.activity.presenter.requestParseQrcode(bean.snNo)
        }
    }

    /**
     * A recent merchant row; binding is the adapter whose items and activity the row reads.
     */
    class ItemViewHolder(val binding: RecentMerchantAdapter, itemView: View) : RecyclerView.ViewHolder(itemView)
}
