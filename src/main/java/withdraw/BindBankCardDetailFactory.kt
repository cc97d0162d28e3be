package withdraw

import com.galviza.jalrevo.cash_in.ui.fragment.BindBankCardDetailFragment

object BindBankCardDetailFactory {

    /**
     * Each call makes a new fragment and stores orderNo, a null one as empty.
     */
    @JvmStatic
    fun newInstance(orderNo: String?): BindBankCardDetailFragment {
        val fragment = BindBankCardDetailFragment()
        fragment.orderNo = orderNo ?: ""
        return fragment
    }
}
