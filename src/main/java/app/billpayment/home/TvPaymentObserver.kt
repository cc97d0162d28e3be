/*
 * Observes values for the TV payment list fragment, reacting according to type. For type 0 the
 * value must be a map from operator id to tips; the entry for the fragment's operator id goes to
 * applyTipsRemarks, and a missing key does nothing. Any other type treats the value as a
 * ResultState and passes it to showQuickAccessResult.
 */
package app.billpayment.home

import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.teller.bean.TvItemTipsBean
import com.galviza.jalrevo.teller.ui.fragment.TvPaymentListFragment

class TvPaymentObserver(private val fragment: TvPaymentListFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> (it as Map<String, ArrayList<TvItemTipsBean>>)[fragment.operatorIdLazy.value]?.let { remarks -> fragment.applyTipsRemarks(remarks) }
            else -> fragment.showQuickAccessResult(it as ResultState<*>)
        }
    }
}
