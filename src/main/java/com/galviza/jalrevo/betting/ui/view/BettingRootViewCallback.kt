/*
 * Routes the biller selection view's events to the root view's callback, which is read again on
 * every event rather than held.
 */
package com.galviza.jalrevo.betting.ui.view

import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean

class BettingRootViewCallback(private val rootView: ModelBettingRootView) : ModelBillerSelection.BillerSelectionCallback {

    /**
     * A callback that is not a BettingRootCallback, or a null one, ignores the selection.
     */
    override fun onBillerSelected(biller: BettingBillerListItemBean) {
        (rootView.callback as? ModelBettingRootView.BettingRootCallback)?.onBillerItemSelected(biller)
    }

    // A page listener without the root events opens its biller picker.
    override fun onMoreClick() {
        val callback = rootView.callback
        if (callback is ModelBettingRootView.BettingRootCallback) callback.onBillerClick() else callback?.onSelectBiller()
    }
}
