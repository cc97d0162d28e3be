/*
 * Forwards side bar letter events to the biller picker dialog: a new letter scrolls it to that
 * section, and a hidden letter refreshes the selection.
 */
package app.betting.ui

import com.galviza.jalrevo.betting.ui.dialog.PickBettingBillerDialog
import com.galviza.jalrevo.betting.ui.view.SideBarView

/**
 *    字母索引栏滚动监听
 */
class BillerSideBarListener(private val dialog: PickBettingBillerDialog) : SideBarView.OnLetterChangeListener {

    override fun onLetterChanged(letter: String, position: Int) {
        dialog.scrollToSection(letter)
    }

    override fun onLetterGone() {
        dialog.updateSideBarSelection()
    }
}
