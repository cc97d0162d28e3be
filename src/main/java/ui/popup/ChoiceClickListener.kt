/*
 * Forwards a click on one of a popup's options to the popup's listener with that option's index,
 * then dismisses the popup; any index besides 0 and 1 reports 2.
 */
package ui.popup

import android.view.View

class ChoiceClickListener(
    val popWindow: GiveawayMorePopWindow,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                popWindow.listener.invoke(v, 0)
                popWindow.dismiss()
            }
            1 -> {
                popWindow.listener.invoke(v, 1)
                popWindow.dismiss()
            }
            else -> {
                popWindow.listener.invoke(v, 2)
                popWindow.dismiss()
            }
        }
    }
}
