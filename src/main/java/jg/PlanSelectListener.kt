package jg

import com.galviza.jalrevo.credit.view.InstalmentsOkCardPaymentItem

/**
 * Plan pick of the OK card instalment row's grid; kind 1 reports the picked index to the row's callback.
 */
class PlanSelectListener(private val item: InstalmentsOkCardPaymentItem, private val kind: Int) : (Int) -> Unit {
    override fun invoke(planIndex: Int) {
        when (kind) {
            1 -> item.callback?.onPayPlanItemSelected(planIndex)
        }
    }
}
