/*
 * Holds the cancellation page's reason list, selected reason and typed reason, each backed by a
 * ReasonChangeObserver so that every assignment refreshes the page.
 */
package app.atm.ui

import com.galviza.jalrevo.raldarel.ui.atm.ReasonForCancellationPage

class ReasonState(val page: ReasonForCancellationPage) {

    // The observers hold untyped values; the typed properties below read and write through them.
    private var reasonsValue: Any? by ReasonChangeObserver(arrayListOf(), page)
    private var selectReasonValue: Any? by ReasonChangeObserver(page, 1)
    private var editReasonValue: Any? by ReasonChangeObserver(page, 2)

    /**
     * The getters cast on every read; the list starts empty and both strings start as empty
     * strings.
     */
    @Suppress("UNCHECKED_CAST")
    var reasons: ArrayList<String>
        get() = reasonsValue as ArrayList<String>
        set(value) { reasonsValue = value }
    var selectReason: String
        get() = selectReasonValue as String
        set(value) { selectReasonValue = value }
    var editReason: String
        get() = editReasonValue as String
        set(value) { editReasonValue = value }
}
