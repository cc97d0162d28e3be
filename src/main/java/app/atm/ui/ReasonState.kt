package app.atm.ui

import com.galviza.jalrevo.raldarel.ui.atm.ReasonForCancellationPage

/**
 * Setting any of these fields refreshes the page through its observer.
 */
class ReasonState(val page: ReasonForCancellationPage) {

    var reasons: ArrayList<String> by ReasonChangeObserver(arrayListOf(), page)
    /**
     * Mode 2 falls into the typed-reason branch.
     */
    var selectReason: String by ReasonChangeObserver(page, 1)
    var editReason: String by ReasonChangeObserver(page, 2)
}
