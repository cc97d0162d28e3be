/*
 * Holds one booking-history row for BookingHistoryAdapter and resolves eleven child views through
 * ViewFinder codes 0 to 10. Each view is wrapped in a Lazy2 and read through value. statusTextView
 * gives typed access to the status view.
 */
package app.atm.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lazy.LazyFacade

class OrderViewHolder(
    val adapter: BookingHistoryAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * detailsView uses code 1 and titleView code 0; each view is matched by its code, not by the
     * order of declaration.
     */
    val detailsView: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 1))
    val titleView: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 0))
    val phoneView: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 2))
    val amountView: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 3))
    val dateView: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 4))
    val referenceView: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 5))
    val agentNameView: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 6))
    val agentAddressView: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 7))
    val statusView: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 8))
    val actionButton: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 9))
    val cancelButton: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 10))

    /**
     * The cast happens on each call, so the view found for code 8 must be a TextView or this
     * throws.
     */
    fun statusTextView(): TextView = statusView.value as TextView
}
