/*
 * Reacts to taps on a biller search screen. As an item view click listener, its behaviour depends
 * on the type passed in: type 0 treats the item as a home page menu entry and any other type
 * treats it as a biller list entry. Both paths save the current search text as a keyword before
 * navigating. The same instance can also listen for taps on search history records, copying the
 * tapped record's text into the search field.
 */
package app.teller

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import SearchRecordHolder.BillerSearchRecord
import app.util.IntentFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.core.bean.HomePageMenuData
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.databinding.QtActivitySearchBillerBinding
import com.galviza.jalrevo.teller.ui.activity.BillerSearchActivity

class BillerSearchClickListener(
    private val activity: BillerSearchActivity,
    private val type: Int
) : BaseRecyclerViewAdapter.ItemViewOnClickListener<Any?>, OnItemClickListener {

    override fun OnItemViewOnClick(view: View, item: Any?, holder: RecyclerView.ViewHolder) {
        val host = activity
        when (type) {
            0 -> {
                val menuData = item as HomePageMenuData
                val binding = host.binding as QtActivitySearchBillerBinding?
                val searchText = binding?.itemBinding?.searchEt?.editableText?.toString() ?: ""
                // The keyword falls back to an empty string when the binding, the field or its
                // text is missing.
                BillerSearchActivity.saveSearchKeyword(searchText)
                IntentFactory.handleMenuClick(menuData)
            }
            else -> {
                // A null bean, or one with an empty categoryId or billerId, still saves the
                // keyword but skips navigation.
                val billerListItemBean = item as BillerListItemBean?
                val binding = host.binding as QtActivitySearchBillerBinding?
                BillerSearchActivity.saveSearchKeyword(binding?.itemBinding?.searchEt?.editableText.toString())
                if (billerListItemBean != null && !TextUtils.isEmpty(billerListItemBean.categoryId) && !TextUtils.isEmpty(
                        billerListItemBean.billerId
                    )
                ) {
                    // Category "8" is betting, everything else goes to the bill payment page
                    val target = if ("8" == billerListItemBean.categoryId) {
                        "/quick_teller/betting_home"
                    } else {
                        "/quick_teller/bill_payment_home"
                    }
                    // Both IDs travel as string extras, with categoryId under extra_type; for
                    // example, categoryId 8 with billerId B opens the betting home with extra_type
                    // 8 and billerId B.
                    ARouter.getInstance().build(target)
                        .withString("extra_type", billerListItemBean.categoryId)
                        .withString("billerId", billerListItemBean.billerId).navigation()
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        // Taps on items that are not search records are ignored.
        if (item is BillerSearchRecord) {
            val updateContent: String? =
                (adapter.getItem(position) as BillerSearchRecord).searchText
            val host = activity
            val textField: EditText? =
                (host.binding as QtActivitySearchBillerBinding?)?.itemBinding?.searchEt
            if (textField != null) {
                // The field is filled even when the record's text is empty or null; only the
                // cursor move below depends on the text.
                textField.setText(updateContent)
            }
            if (!TextUtils.isEmpty(updateContent)) {
                val selectionField: EditText? =
                    (host.binding as QtActivitySearchBillerBinding?)?.itemBinding?.searchEt
                if (selectionField != null) {
                    // Moves the cursor to the end of the copied text, for example to position 5
                    // for a five-character record; the !! holds because TextUtils.isEmpty is true
                    // for null.
                    selectionField.setSelection(updateContent!!.length)
                }
            }
        }
    }
}
