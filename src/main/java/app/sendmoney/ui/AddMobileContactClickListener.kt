/*
 * Routes clicks on the add-mobile-contact screen by mode. Modes 0 and 3 both open the
 * "/contact/local" route for a result with request code 1 and log the contacts analytics event.
 * Modes 1 and 2 hand the view to self.handleClick. Every other mode treats the clicked view as a
 * relationship label and moves the selection to it.
 */
package app.sendmoney.ui

import android.view.View
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.send_money.ui.fragment.AddMobileContactFragment

/**
 * Click listener for [AddMobileContactFragment].
 * [mode] 0, 3: open the local contact picker | 1, 2: [AddMobileContactFragment.handleClick] | else: select the tapped relationship label
 */
class AddMobileContactClickListener(
    private val self: AddMobileContactFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // ARouter's navigation with an activity and request code 1 starts the contact
                // picker for a result, so the picked contact comes back to that activity under
                // request code 1.
                ARouter.getInstance()
                    .build("/contact/local")
                    .navigation(self.requireActivity(), 1)
                val eventName = "JalreVo_SendMoneyMobile_Btn_Contacts"
                Analytics.getInstance().onEvent(eventName)
            }

            1 -> {
                self.handleClick(v)
            }

            2 -> {
                self.handleClick(v)
            }

            3 -> {
                ARouter.getInstance()
                    .build("/contact/local")
                    .navigation(self.requireActivity(), 1)
                val eventName = "JalreVo_SendMoneyMobile_Btn_Contacts"
                Analytics.getInstance().onEvent(eventName)
            }

            else -> {
                // The label's tag holds its position in the relationship list
                val selectedLabel = CommonUtils.parseInt(v.tag.toString())
                // The tag is the index i assigned when the labels were built, so tapping the third
                // label gives 2. Re-tapping the selected label changes nothing. Otherwise
                // setLabelSelected(false) runs while selectedLabelPosition still holds the old
                // index, and setLabelSelected(true) runs after it holds the new one.
                if (self.selectedLabelPosition != selectedLabel) {
                    self.setLabelSelected(false)
                    self.selectedLabelPosition = selectedLabel
                    self.setLabelSelected(true)
                }
                // The relationship tip is hidden on every label tap, including a tap on the label
                // that is already selected.
                self.binding?.relationshipTip?.visibility = View.GONE
            }
        }
    }
}
