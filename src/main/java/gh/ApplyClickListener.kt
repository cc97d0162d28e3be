package gh

import android.view.View
import com.galviza.jalrevo.credit.view.InstalmentsOkCardPaymentItem

/**
 * Click listener of the OK card instalment row; kind 0 is its apply button.
 */
class ApplyClickListener(private val item: InstalmentsOkCardPaymentItem, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> item.onApplyClick()
        }
    }
}
