/*
 * One click listener class whose type code selects the edit page action. Codes 0 and 1 open the
 * account authentication route for a result, using the remove or edit request code. Code 2 asks
 * for turn-off confirmation, code 3 opens the day picker, and any other code validates the chosen
 * amount and asks the user to confirm the modified schedule. Code 2 and the default branch chain
 * to new instances with codes 0 and 1, so authentication follows the user's confirmation. Codes
 * from 2 onward ignore rapid repeat clicks and record a tracking event.
 */
package airtime.topup

import android.view.View
import app.dialog3.DialogBuilders
import app.resources2.StringResources
import app.resources9.CoreResourceRefs
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.airtime.ui.dialog.WeekAndDaySelectDialog
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpEditTaskFragment
import com.galviza.jalrevo.util.ToastUtils

internal class ItemClickListener(private val fragment: ScheduleTopUpEditTaskFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> ARouter.getInstance().run {
                CommonUtils.navigateWithFragment(this, fragment, build("/account/authentication"), fragment.requestCodeRemove)
            }

            1 -> ARouter.getInstance().run {
                CommonUtils.navigateWithFragment(this, fragment, build("/account/authentication"), fragment.requestCodeEdit)
            }

            2 -> if (!CommonUtils.isRapidClick()) {
                val builder = DialogBuilders(fragment.requireContext())
                builder.setTitle(StringResources.qt_turn_off_service)
                builder.setMessage(StringResources.qt_turn_off_service_tip)
                builder.setPositiveButton(CoreResourceRefs.core_turn_off, ItemClickListener(fragment, 0))
                builder.setNegativeButton(CoreResourceRefs.core_cancel, null)
                builder.show()
                StatisticsUtil.getInstance().trackClick("Schedule_Top_Up_Airtime_Modify_Page_Turn_Off")
            }

            3 -> if (!CommonUtils.isRapidClick()) {
                (fragment.helperLazy.value as WeekAndDaySelectDialog).show()
                StatisticsUtil.getInstance().trackClick("Schedule_Top_Up_Airtime_Modify_Page_Top_Up_Date")
            }

            else -> if (!CommonUtils.isRapidClick()) {
                val selectedItem = fragment.selectedAmountItem
                // Checks run in order: no item chosen, then the chosen item suspended, then
                // whether the amount, date mode or day differs from the saved task.
                if (selectedItem == null) {
                    ToastUtils.showShort(fragment.getString(StringResources.qt_airtime_please_select_amount_item))
                } else if (selectedItem.suspend == true) {
                    ToastUtils.showShort(fragment.getString(StringResources.qt_airtime_this_amount_item_is_suspend))
                } else if (fragment.selectedAmountItem != fragment.amountItem || fragment.task == null || fragment.task!!.timeType != fragment.mDateMode || fragment.task!!.timeValue != fragment.mDateIndex) {
                    if (fragment.task != null) {
                        val builder = DialogBuilders(fragment.requireContext())
                        builder.setTitle(StringResources.qt_modify_settings)
                        val s = CommonUtils.formatCurrency(fragment.selectedAmountItem?.price
                            ?: 0L, false)
                        // The message reads "Top up <price> every <date text> for <time text>?",
                        // and the price falls back to 0 when no item is selected.
                        builder.message = "Top up " + s + " every " + fragment.binding?.dateText?.getText() + " for " + fragment.binding?.timeText?.getText() + "?"
                        builder.setPositiveButton(CoreResourceRefs.core_confirm, ItemClickListener(fragment, 1))
                        builder.setNegativeButton(CoreResourceRefs.core_cancel, null)
                        builder.show()
                    }
                } else {
                    // nothing changed: just close the page
                    fragment.activity?.let {
                        // Unchanged settings close the page and return before tracking, so only
                        // changed attempts log the confirm event.
                        it.finish()
                    }
                    return
                }
                StatisticsUtil.getInstance().trackClick("Schedule_Top_Up_Airtime_Modify_Page_Confirm")
            }
        }
    }
}
