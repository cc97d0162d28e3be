package animation

import android.animation.ValueAnimator
import com.galviza.jalrevo.ui.fragment.BillSavingYearFragment
import common.AmountFormatter
import kotlinx.android.synthetic.main.main_fragment_bill_saving_year.mfb_big_amount_title

/**
 * One frame of the year savings count-up: the savings title shows the saving amount times the
 * animated fraction (0.8 to 1.0), so the last frame shows the whole amount. Frames that arrive
 * while the fragment has no view change nothing.
 */
class SavingsAnimationListener(
    private val savingAmount: Long,
    private val fragment: BillSavingYearFragment
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        val title = fragment.view?.let { fragment.mfb_big_amount_title } ?: return
        title.text = AmountFormatter.formatAmount((savingAmount * fraction).toLong())
    }
}
