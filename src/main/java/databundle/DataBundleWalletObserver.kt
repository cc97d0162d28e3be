package databundle

import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.bean.BillQuickAccessBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleWalletFragment
import com.galviza.jalrevo.teller.bean.DataBundleExtraItemInfo

/**
 * Observers of [DataBundleWalletFragment]: kind 0 picks the extra info of the selected item
 * from a map, any other kind forwards a quick-access result state to the fragment.
 */
class DataBundleWalletObserver(
    @JvmField val fragment: DataBundleWalletFragment,
    @JvmField val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The map is keyed by the page's operator code. A missing key or null entry leaves
                // the shown extra info unchanged.
                val map = value as Map<*, *>
                val info = map[fragment.operatorCodeLazy.value] as DataBundleExtraItemInfo?
                if (info != null) {
                    fragment.showTips(info)
                }
            }
            else -> @Suppress("UNCHECKED_CAST") fragment.handleQuickAccessResult(value as ResultState<CommonBeanResult<BillQuickAccessBean>>)
        }
    }
}
