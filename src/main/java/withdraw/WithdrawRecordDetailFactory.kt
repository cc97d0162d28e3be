/*
 * Creates a new WithdrawRecordDetailFragment on each call and stores the given orderNo on it,
 * which may be null.
 */
package withdraw

import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawRecordDetailFragment

object WithdrawRecordDetailFactory {

    @JvmStatic
    fun newInstance(title: String?, orderNo: String?): WithdrawRecordDetailFragment {
        val fragment = WithdrawRecordDetailFragment()
        fragment.orderNo = orderNo
        return fragment
    }
}
