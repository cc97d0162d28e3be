/*
 * Creates a new FundDetailFragment on each call and stores the given non-null orderNo on it.
 */
package withdraw

import com.galviza.jalrevo.cash_in.ui.fragment.FundDetailFragment

object FundDetailFactory {

    fun newInstance(orderNo: String): FundDetailFragment {
        val fragment = FundDetailFragment()
        fragment.orderNo = orderNo
        return fragment
    }
}
