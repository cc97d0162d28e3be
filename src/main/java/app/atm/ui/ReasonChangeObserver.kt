/*
 * Provides the observable delegate behind ReasonState's properties and refreshes the
 * cancellation-reason page after each assignment. The list constructor fixes mode 0, which
 * rebuilds the reason rows. The other constructor takes its mode explicitly: mode 1 shows or hides
 * the free-text card and refreshes the submit button, and any other mode only refreshes the
 * button.
 */
package app.atm.ui

import androidx.cardview.widget.CardView
import app.view.gone
import app.view.visible
import com.galviza.jalrevo.raldarel.ui.atm.ReasonForCancellationPage
import kotlin.reflect.KProperty
import kotlin.properties.ObservableProperty as ObservableFieldBase

class ReasonChangeObserver : ObservableFieldBase<Any?> {

    private val mode: Int
    private val page: ReasonForCancellationPage

    constructor(page: ReasonForCancellationPage, mode: Int) : super("") {
        this.mode = mode
        this.page = page
    }

    constructor(list: ArrayList<String>, page: ReasonForCancellationPage) : super(list) {
        this.mode = 0
        this.page = page
    }

    // mode 0: reason list, 1: selected reason, any other: typed reason
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Any?,
        newValue: Any?
    ) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                newValue as ArrayList<String>
                @Suppress("UNCHECKED_CAST")
                oldValue as ArrayList<String>
                page.reasonPresenter.populateReasonItems()
            }
            1 -> {
                newValue as String
                oldValue as String
                // The edit card is visible only while "Other" is selected, which matches
                // refreshSubmitButton requiring typed text in that case.
                if (newValue == "Other") {
                    visible(page.editCard.value as CardView)
                } else {
                    gone(page.editCard.value as CardView)
                }
                page.reasonPresenter.refreshSubmitButton()
            }
            else -> {
                newValue as String
                oldValue as String
                page.reasonPresenter.refreshSubmitButton()
            }
        }
    }
}
