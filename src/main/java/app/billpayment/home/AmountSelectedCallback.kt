/*
 * Passes an amount picked in the amount dialog, with the captured biller and payment item, to the
 * fragment's customer-id check.
 */
package app.billpayment.home

import com.galviza.jalrevo.teller.bean.TvListByCategoryIdResp.TvItemChildBean
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment
import kotlin.jvm.internal.Ref

class AmountSelectedCallback(
    private val fragment: BillPaymentTvHomeFragment,
    private val billerId: String?,
    private val billerName: String?,
    private val item: Ref.ObjectRef<TvItemChildBean?>
) : (Long) -> Unit {

    override fun invoke(amount: Long) {
        // The item is read from the shared holder at call time, not when the dialog opened.
        fragment.checkCustomerId(billerId!!, billerName!!, amount, item.element!!)
    }
}
