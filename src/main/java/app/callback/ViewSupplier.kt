/*
 * Supplies views and a view model to the instalment tab by kind. Kinds 0 to 3 look up a view in
 * the fragment's rootView, giving null when rootView is null or the id is absent. Any other kind
 * returns the OcHomeFinanceViewModel scoped to the host activity.
 */
package app.callback

import android.view.ViewStub
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources7.ViewIds
import com.galviza.jalrevo.credit.ui.fragment.OcHomeMobileInstalmentTabFragment
import com.galviza.jalrevo.credit.ui.view.NotifyInfoView
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel

class ViewSupplier(
    val fragment: OcHomeMobileInstalmentTabFragment,
    val kind: Int,
) : () -> Any? {
    /**
     * Unlike the view lookups, the view model branch calls requireActivity, which throws if the
     * fragment is not attached.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.rootView?.findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)
        1 -> fragment.rootView?.findViewById<ViewStub>(ViewIds.vsMobileInstallmentDefault)
        2 -> fragment.rootView?.findViewById<ViewStub>(ViewIds.vsMobileInstallmentMain)
        3 -> fragment.rootView?.findViewById<NotifyInfoView>(ViewIds.viewNotifyInfo)
        else -> ViewModelProvider(fragment.requireActivity())[OcHomeFinanceViewModel::class.java]
    }
}
