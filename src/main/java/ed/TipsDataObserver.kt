package ed

import androidx.lifecycle.Observer
import com.galviza.jalrevo.teller.bean.GeniexItemTipsBean
import com.galviza.jalrevo.teller.ui.fragment.GeniexDataBundleWalletFragment

/** The Geniex item tips by operator: the page applies the remarks of its own operator. */
class TipsDataObserver(
    private val fragment: GeniexDataBundleWalletFragment,
) : Observer<LinkedHashMap<String, ArrayList<GeniexItemTipsBean>>> {

    override fun onChanged(value: LinkedHashMap<String, ArrayList<GeniexItemTipsBean>>) {
        value[fragment.operatorId]?.let { fragment.applyRemarks(it) }
    }
}
