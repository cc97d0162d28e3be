package com.galviza.jalrevo.betting.ui.view

import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean

/**
 * Forwards selection events to the root view's callback; if that callback is null, the events are
 * dropped.
 */
class BettingRootViewCallback(private val rootView: ModelBettingRootView) : ModelBillerSelection.BillerSelectionCallback {

    override fun onBillerSelected(biller: BettingBillerListItemBean) {
        rootView.callback?.onBillerItemSelected(biller)
    }

    override fun onMoreClick() {
        rootView.callback?.onBillerClick()
    }
}
