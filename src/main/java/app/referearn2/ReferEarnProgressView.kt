package app.referearn2

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import app.resources12.StringResources
import app.util.CommonUtils
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnHomeResp
import com.galviza.jalrevo.jara_packet.databinding.JpLayoutReferEarnProgressBinding

/**
 * The reward progress card of the refer-and-earn home page, inflated once from its stub: the bar,
 * the three target amounts and the invitee count under each.
 */
class ReferEarnProgressView(stub: ViewStub?) {

    /** The inflated card; null when the page has no stub. */
    @JvmField
    val rootView: View? = stub?.inflate()

    @JvmField
    val binding: JpLayoutReferEarnProgressBinding? = rootView?.let { JpLayoutReferEarnProgressBinding.bind(it) }

    /** The home result the card shows; the layout listener places the labels from it. */
    @JvmField
    var data: ReferEarnHomeResp? = null

    /**
     * The invitee count text of one tier. A null or unparsable count shows as 0; only counts above
     * 1 use the plural string.
     */
    fun formatUserCount(userCount: String?): String? {
        val count = userCount?.toIntOrNull() ?: 0
        return rootView?.context?.getString(
            if (count > 1) StringResources.main_s_users else StringResources.main_s_user,
            count
        )
    }

    /**
     * Centres the first two tiers' amount and count labels over their points on the bar: tier n
     * sits at targetAmtN / targetAmt3 of the bar's width. Needs a measured bar; the labels and
     * the bar share one parent.
     */
    fun layoutProgress(resp: ReferEarnHomeResp?) {
        val views = binding ?: return
        resp ?: return
        if (resp.targetAmt3 == 0L) return
        val bar = views.progressBar
        val point1 = bar.left + bar.width * resp.targetAmt1.toFloat() / resp.targetAmt3
        val point2 = bar.left + bar.width * resp.targetAmt2.toFloat() / resp.targetAmt3
        placeAt(views.tvTargetAmt1, point1)
        placeAt(views.tvUserCount1, point1)
        placeAt(views.tvTargetAmt2, point2)
        placeAt(views.tvUserCount2, point2)
    }

    /** Moves [label] so its centre sits at [centreX] of the shared parent. */
    private fun placeAt(label: TextView, centreX: Float) {
        label.translationX = centreX - label.left - label.width / 2f
    }

    companion object {
        /** A tier's target amount, in whole currency units with the currency symbol. */
        @JvmStatic
        fun formatAmount(amount: Long): String = CommonUtils.formatCurrencyNoDecimals(amount, true)
    }
}
