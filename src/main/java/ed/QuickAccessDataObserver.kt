package ed

import androidx.lifecycle.Observer
import com.galviza.jalrevo.teller.ui.fragment.GeniexDataBundleWalletFragment

/** Each quick-access load result goes to the page's quick-access footer. */
class QuickAccessDataObserver(private val fragment: GeniexDataBundleWalletFragment) : Observer<Any> {

    override fun onChanged(value: Any) {
        fragment.updateQuickAccess(value)
    }
}
