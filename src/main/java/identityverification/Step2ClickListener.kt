/*
 * Handles clicks on the second identity-verification step, and the constructor's mode picks the
 * action: 0 marks the fragment submitted and goes back, 1 opens a birthday date picker, and any
 * other value validates the form and starts a request. The validation path runs in order through
 * the next-button check, the gender choice, the regex rules and the age range, then sends a name
 * check through the view model. Each failed stage ends the click there. Request results are not
 * handled here; they arrive through the view model's live data.
 */
package identityverification

import android.view.View
import app.callback.CallbackDispatcher
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.account.bean.req.NameCheckReq
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep2Fragment
import java.util.Calendar
import picker.DatePickerBuilder
import account.api.coroutine.CheckInputNameMvvmCall
import account.api.coroutine.GetRegularRuleMvvmCall
import app.account.res.StringIds
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.view.setVisibleOrGone
import app.view.styledText

class Step2ClickListener(
    private val fragment: IdentityVerificationStep2Fragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val c = fragment
        when (mode) {
            0 -> {
                // The flag is set before the back press, so it is already true when the activity
                // handles that press.
                c.submitted = true
                c.activity?.onBackPressed()
            }

            1 -> {
                val requestContext = c.requireContext()
                val datePicker = DatePickerBuilder(requestContext)

                datePicker.title = "Select Date"
                datePicker.type = 1

                val now = Calendar.getInstance()
                val currentYear = now.get(Calendar.YEAR)

                // The picker range runs from 100 years before now to 18 years before now, less one
                // day. For current year Y, the latest day that can be chosen is today's month and
                // day in Y-18, minus one day.
                val minDate = Calendar.getInstance().apply {
                    set(Calendar.YEAR, currentYear - 100)
                }

                val maxDate = Calendar.getInstance().apply {
                    set(Calendar.YEAR, currentYear - 18)
                    // 86,400,000 ms is 24 × 60 × 60 × 1000, which is one day.
                    timeInMillis = timeInMillis - 86400000L
                }

                datePicker.minDate = minDate.time.time
                datePicker.maxDate = maxDate.time.time

                val selectedBirthday = c.getBirthdayCalendar()
                // With no stored birthday, the picker opens on the current time, which lies past
                // maxDate.
                val selectedDate = if (selectedBirthday?.time?.time != null) {
                    selectedBirthday.time.time
                } else {
                    System.currentTimeMillis()
                }

                datePicker.selectedDate = selectedDate
                // The chosen time in milliseconds is forwarded to CallbackDispatcher, built with
                // the fragment and tag 21.
                datePicker.listener = { date: Long -> CallbackDispatcher(c, 21).invoke(date) }
                datePicker.build().show()
            }

            else -> {
                // If updateNextButton returns false, the click ends with nothing else done.
                if (c.updateNextButton()) {
                    val genderShown = c.binding
                        ?.genderView
                        ?.getGender() == -1

                    // A gender value of -1 shows the gender error label, and no request is sent.
                    if (genderShown) {
                        c.binding
                            ?.let { binding ->
                                binding.genderError.setVisibleOrGone(true)
                            }
                    } else {
                        var valid = false
                        val rules = c.regexRules

                        // When no regex rules are loaded, they are requested and valid stays
                        // false. No validation, age check or name check happens on this click.
                        if (rules.isNullOrEmpty()) {
                            c.viewModel?.let { viewModel ->
                                val call = GetRegularRuleMvvmCall(1, null)
                                val liveData = viewModel.occupationList
                                liveData.showLoading = true
                                AppToolkit.runLoadingRequest(viewModel, call, liveData, 0L)
                            }
                        } else {
                            valid = c.validateAll()
                        }

                        if (valid) {
                            val age = AppCommonUtils.getAge(c.getBirthdayCalendar())

                            // Ages 18 to 100 inclusive pass. For example, an age of 17 or 101 puts
                            // the invalid-age message, coloured as an error, under the birthday
                            // input instead of sending the name check.
                            if (age < 18 || age > 100) {
                                c.binding
                                    ?.let { binding ->
                                        binding.inputBirthday.setBottomText(
                                            c.getString(StringIds.ac_msg_invalid_age).styledText(
                                                c.activity,
                                                colorRes = ColorRes2.ppColorError
                                            )
                                        )
                                    }
                            } else {
                                // The name check sends only the three name fields, and its result
                                // arrives in bankCardResult (ResultHandler 23 submits on a pass).
                                val request = NameCheckReq().apply {
                                    firstname = c.getFirstName()
                                    middleName = c.getMiddleName()
                                    lastname = c.getLastName()
                                }

                                // Without a view model, the name check is not sent and nothing is
                                // shown.
                                c.viewModel?.let { viewModel ->
                                    AppToolkit.runLoadingRequest(viewModel, CheckInputNameMvvmCall(request, null), viewModel.bankCardResult, 0L)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
