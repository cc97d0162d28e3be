package recentbill

import android.view.View
import com.galviza.jalrevo.core.manager.CustomerServiceManager

/**
 * "Recent bills" on the split-bill home: opens the list of the user's split bills.
 */
class RecentBillClickListener private constructor() : View.OnClickListener {

    override fun onClick(v: View) {
        CustomerServiceManager.openRnPage("SplitBillOrderList", null)
    }

    companion object {
        @JvmField
        val INSTANCE = RecentBillClickListener()
    }
}
