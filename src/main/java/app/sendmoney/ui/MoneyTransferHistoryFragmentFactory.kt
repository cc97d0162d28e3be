/*
 * Builds a new MoneyTransferHistoryFragment and stores the given filter type in its arguments
 * bundle.
 */
package app.sendmoney.ui

import android.os.Bundle
import com.galviza.jalrevo.send_money.ui.fragment.MoneyTransferHistoryFragment
import kotlin.jvm.internal.DefaultConstructorMarker

public class MoneyTransferHistoryFragmentFactory private constructor() {
    /**
     * The marker argument is ignored. This constructor is the only public way to create the
     * factory.
     */
    public constructor(marker: DefaultConstructorMarker?) : this()

    public fun newInstance(filterType: Int): MoneyTransferHistoryFragment {
        val moneyTransferHistoryFragment = MoneyTransferHistoryFragment()
        val bundle = Bundle()
        // Any int is stored unchanged under "filter_type".
        bundle.putInt("filter_type", filterType)
        moneyTransferHistoryFragment.setArguments(bundle)
        return moneyTransferHistoryFragment
    }
}
