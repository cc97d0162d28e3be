/*
 * Adapts ad load and click callbacks to one of two screens chosen by type: 0 means target is a
 * TransactionHistoryFragment, and any other value means an OcTotalBillActivity. Load results show
 * or hide that screen's ad view, and clicks go to a click handler picked for that screen.
 */
package app.home.ui

import android.view.View
import ads.DrawableUtils
import com.velvera.ad.AdViewListener
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.interfaces.IAdListener
import com.galviza.jalrevo.credit.ui.activity.okcard.OcTotalBillActivity
import com.galviza.jalrevo.main.databinding.MainFragmentTransactionHistoryBinding
import com.galviza.jalrevo.ui.fragment.TransactionHistoryFragment

class AdListener(val target: Any, val type: Int) : IAdListener {

    override fun onLoadFailed() {
        when (type) {
            // The binding may be null once the view is gone, so the safe calls skip the update
            // instead of throwing; a target of the wrong class throws on the cast.
            0 -> ((target as TransactionHistoryFragment).binding as MainFragmentTransactionHistoryBinding?)?.butTransHisSubmit?.visibility = View.GONE
            else -> (target as OcTotalBillActivity).footerView.value?.visibility = View.GONE
        }
    }

    override fun onLoadSuccess() {
        when (type) {
            0 -> ((target as TransactionHistoryFragment).binding as MainFragmentTransactionHistoryBinding?)?.butTransHisSubmit?.visibility = View.VISIBLE
            else -> (target as OcTotalBillActivity).footerView.value?.visibility = View.VISIBLE
        }
    }

    override fun onClick(adEntity: AdEntity) {
        when (type) {
            0 -> AdViewListener.onAdClick((target as TransactionHistoryFragment).TAG, adEntity)
            else -> DrawableUtils.handleAdClick(adEntity)
        }
    }

    override fun onClosed() {
        when (type) {
            0 -> {}
            else -> {}
        }
    }

    private fun release() {}

    private fun reset() {}

}
