/*
 * Handles taps in the TV payment list fragment's adapter. A row tap turns the tapped item into
 * JSON with the shared Gson instance. That JSON, with the biller id and name from the fragment's
 * category, is posted as a fragment result to the parent fragment manager, where a listener for
 * that request key can pick up the chosen item.
 */
package app.billpayment.home

import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import app.resources2.ViewIds
import app.util.GsonHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.galviza.jalrevo.teller.ui.fragment.TvPaymentListFragment

class TvPaymentItemClickListener(private val fragment: TvPaymentListFragment) :
    OnItemClickListener, OnItemChildClickListener {

    /**
     * Only the three data bundle name views are handled; taps on other child ids fall through the
     * when.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            ViewIds.ll_data_bundle_name, ViewIds.data_bundle_name_iv, ViewIds.data_bundle_name_tv -> {
                fragment.listAdapter.getViewByPosition(position, ViewIds.data_bundle_name_iv)
                val description = fragment.listAdapter.getItem(position).description
                if (description != null) {
                    TextUtils.isEmpty(description)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position comes from the adapter, so it indexes the same listAdapter; a missing category,
        // or a null billerId or billerName, yields empty strings in the bundle.
        val item = fragment.listAdapter.getItem(position)
        //选中后回调
        val bundle = bundleOf(
            "DATA_KEY_PAYMENT_ITEM" to (GsonHolder.getInstance().gson as Gson).toJson(item),
            "DATA_KEY_BILLER_ID" to (fragment.categoryLazy.value?.billerId
                ?: ""),
            "DATA_KEY_BILLER_NAME" to (fragment.categoryLazy.value?.billerName
                ?: ""),
        )
        // Posting under REQUEST_CODE_CLICK_PAYMENT_ITEM delivers the bundle to a listener
        // registered for that key on the parent fragment manager.
        fragment.parentFragmentManager.setFragmentResult(
            "REQUEST_CODE_CLICK_PAYMENT_ITEM", bundle
        )
    }
}
