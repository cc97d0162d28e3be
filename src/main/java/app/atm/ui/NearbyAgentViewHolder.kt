/*
 * Holds one nearby-agent row and resolves its child views through ViewFinder codes 11 to 18, each
 * wrapped in a Lazy2 and read through value. The adapter reference lets the binding code reach the
 * page. labelContainerView casts the label holder to ViewGroup so that labels can be removed and
 * added on each bind.
 */
package app.atm.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lazy.LazyFacade

class NearbyAgentViewHolder(
    val adapter: NearbyAgentAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {

    val detailButton: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 11))
    val navigateButton: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 12))
    val addressView: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 13))
    val distanceView: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 14))
    val nameView: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 15))
    val statusView: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 16))
    val labelContainer: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 17))
    val dividerView: LazyFacade.Lazy2 = LazyFacade.LazyFactory.create(ViewFinder(view, 18))

    fun labelContainerView(): ViewGroup = labelContainer.value as ViewGroup
}
