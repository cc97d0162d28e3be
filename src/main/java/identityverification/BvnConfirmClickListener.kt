/*
 * Handles clicks on the confirm-BVN screen, with the constructor's action number choosing the
 * behaviour: 0 opens a birthday picker, 1 leaves for the ID step, and any other number checks the
 * age and submits. Beyond that number the listener keeps no state. It works through the fragment's
 * binding, view model and verification activity.
 */
package identityverification

import android.view.View
import androidx.navigation.NavOptions
import app.account.res.ResourceIds
import app.account.res.StringIds
import logging.Logger2
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.util.StatisticsUtil as Analytics
import app.view.styledText
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationConfirmBvnFragment
import java.util.Calendar
import picker.DatePickerBuilder

internal class BvnConfirmClickListener(
    private val fragment: IdentityVerificationConfirmBvnFragment,
    action: Int
) : View.OnClickListener {
    private val index = action
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // Clears any earlier age error before the picker opens.
                fragment.binding?.inputBirthday?.setBottomText("")
                val builder = DatePickerBuilder(fragment.requireContext()).apply {
                    title = "Select Date"
                    type = 1
                    val today = Calendar.getInstance()
                    val currentYear = today.get(Calendar.YEAR)
                    // Both bounds keep today's month and day: with current year Y, the earliest
                    // selectable date is in year Y-100 and the latest is in year Y-18, before the
                    // one-day shift below.
                    val minCalendar = Calendar.getInstance()
                    minCalendar[Calendar.YEAR] = currentYear - 100
                    val maxCalendar = Calendar.getInstance()
                    maxCalendar[Calendar.YEAR] = currentYear - 18
                    // the latest selectable date is one day earlier
                    maxCalendar.timeInMillis = maxCalendar.timeInMillis - 86400000L
                    minDate = minCalendar.time.time
                    maxDate = maxCalendar.time.time
                    // The picked birthday, else the default (the day before the 18th birthday boundary).
                    val maxBirthday = fragment.getMaxBirthdayCalendar().time.time
                    selectedDate = maxBirthday
                    listener = { date -> fragment.onDatePickerSuccess(date) }
                }
                builder.build().show()
            }
            1 -> {
                Analytics.getInstance().trackClick("QuickVerificationNotMe")
                val options = NavOptions.Builder()
                    .setPopUpTo(ResourceIds.fragment_identity_verification_confirm_bvn, true, false).build()
                fragment.navController?.navigate(ResourceIds.fragment_identity_verification_step_id, null, options)
            }
            else -> {
                // Stops silently when the fragment reports the form is not ready.
                if (!fragment.updateNextButtonState()) return
                Analytics.getInstance().trackClick("QuickVerificationNext")
                //go next
                if (fragment.identityInfo?.birthday.isNullOrEmpty()) {
                    val age = AppCommonUtils.getAge(fragment.getMaxBirthdayCalendar())
                    if (age in 18..100) {
                        //do nothing
                    } else {
                        fragment.binding?.inputBirthday?.setBottomText(
                            fragment.getString(StringIds.ac_msg_invalid_age)
                                .styledText(fragment.activity, colorRes = ColorRes2.ppColorError)
                        )
                        return  //年龄不对
                    }
                }
                try {
                    // Request fields are refreshed before sending so the request carries the
                    // current input; the activity's extra-info flag then picks which of the two
                    // requests goes out.
                    fragment.updateRequests()
                    fragment.binding?.textViewNext?.setLoading(true)
                    if(fragment.getVerificationActivity()?.isFromExtraInfoPage() == true){
                        fragment.viewModel?.submitExtraInfo(fragment.getVerificationActivity()?.addUserExtraInfoReq)
                    }else{
                        fragment.viewModel?.checkIdentify(fragment.getVerificationActivity()?.checkIdentifyReq)
                    }
                } catch (e: Exception) {
                    // Exceptions are logged under the fragment's tag and not rethrown.
                    Logger2.e(fragment.TAG,"goNext: ",e)
                }
            }
        }
    }
}
