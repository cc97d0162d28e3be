/*
 * Fills one tier row of the level-benefit layout from a TierLimit. It sets the name, daily and
 * monthly limits, a highlight and arrow for the selected row, and a tag for the current tier.
 */
package account.kyc

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.CommonUtils as AmountFormatter
import app.view.setVisibleOrGone
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.account.bean.RealNameAuthInfoRsp
import com.galviza.jalrevo.account.databinding.AcLayoutJalrevoLevelBenefitBinding
import com.galviza.jalrevo.custom_view.DrawableIds
import app.account.res.StringIds

class LevelBenefitBinder {
    @JvmField
    var binding: AcLayoutJalrevoLevelBenefitBinding? = null

    /**
     * A null limit means unlimited and shows ac_unlimited_text, or "" when binding or its context
     * is missing. Any other value is formatted as currency without decimals.
     */
    fun formatLimit(value: Long?): String {
        return if (value == null) {
            binding?.rootLayout?.context?.getString(StringIds.ac_unlimited_text) ?: ""
        } else {
            AmountFormatter.formatCurrencyNoDecimals(value, true)!!
        }
    }

    fun bindLimit(
        container: ConstraintLayout?,
        arrow: IconicsImageView?,
        title: TextView?,
        tag: TextView?,
        daily: TextView?,
        monthly: TextView?,
        dataOrNull: RealNameAuthInfoRsp.TierLimit?,
        selected: Boolean,
        current: Boolean,
    ) {
        title?.text = dataOrNull?.name ?: ""
        daily?.text = formatLimit(dataOrNull?.transactionLimit)
        monthly?.text = formatLimit(dataOrNull?.balanceLimit)

        // Resource 0 clears the background, so a deselected row loses the highlight drawable.
        container?.setBackgroundResource(
            if (selected) {
                DrawableIds.cv_shape_rect_corner_4_bg_dark
            } else {
                0
            }
        )
        arrow?.setVisibleOrGone(selected)
        tag?.setVisibleOrGone(current)
    }
}
