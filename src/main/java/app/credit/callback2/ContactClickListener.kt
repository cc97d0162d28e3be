/*
 * Routes every click on the contact-entry screen of OcContactActivity to one action, chosen by the
 * integer id fixed at construction, so one listener class serves many views. Each branch runs in
 * the activity's scope and performs its effect: back navigation, opening the phone screen,
 * clearing a field, a dialog, the contact picker, or form validation. It then logs the click
 * through StatisticsUtil. Validation reads the form from editable inputs or from label views
 * depending on contactCount, marks each failing field, scrolls to the first failure and calls
 * validatePhone only if every check passed. Ids outside 0–12 fall through to submitNext.
 */
package app.credit.callback2

import app.dialog3.DialogBuilder
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.credit.ui.activity.okcard.OcContactActivity
import com.galviza.jalrevo.util.ToastUtils
import app.dialog3.DialogBuilders
import app.resources7.DrawableIds
import app.resources7.ResourceIds
import app.resources9.CoreResourceRefs
import app.util.CommonUtils
import app.util.StatisticsUtil

/**
 * Holds the activity whose views and state every branch reads or writes, and the id that selects
 * the branch; both are fixed for the life of the instance, so one listener always performs the
 * same action.
 */
class ContactClickListener(
    val activity: OcContactActivity,
    val actionId: Int,
) : View.OnClickListener {
    /**
     * activity.run makes the activity the receiver, so unqualified names below such as
     * onBackPressed, firstNameInput, contactCount or getString resolve to the activity's members;
     * the clicked view v is never read, so a null view changes nothing.
     */
    override fun onClick(v: View?) {
        activity.run {
            // Each branch performs its action first and logs the click afterwards, so the tracking
            // call also runs when the action has no visible result, such as a validation failure.
            when (actionId) {
                0 -> {
                    onBackPressed()
                    // applyData?.product passes null as the third argument when applyData is null
                    // instead of throwing; most other branches pass an empty string there.
                    StatisticsUtil.getInstance().trackClickElement(
                        "OcContactActivity_element_click", "router_back_img", applyData?.product
                    )
                }

                1 -> {
                    // Ids 1 and 2 open the same route with the activity as context; only the
                    // element name logged afterwards tells the two apart.
                    ARouter.getInstance().build("/credit_score/oc_phone_temp_activity")
                        .navigation(activity)
                    StatisticsUtil.getInstance()
                        .trackClickElement("OcContactActivity_element_click", "phone_num_one_tv", "")
                }

                2 -> {
                    ARouter.getInstance().build("/credit_score/oc_phone_temp_activity")
                        .navigation(activity)
                    StatisticsUtil.getInstance()
                        .trackClickElement("OcContactActivity_element_click", "phone_num_two_tv", "")
                }

                3 -> {
                    // Assigning null empties the field; ids 3 to 7 each clear one input this way
                    // and then log a matching element name.
                    firstNameInput.text = null
                    StatisticsUtil.getInstance()
                        .trackClickElement("OcContactActivity_element_click", "clear_first_name_img", "")
                }

                4 -> {
                    firstPhoneInput.text = null
                    StatisticsUtil.getInstance()
                        .trackClickElement("OcContactActivity_element_click", "clear_first_phone_img", "")
                }

                5 -> {
                    secondNameInput.text = null
                    StatisticsUtil.getInstance()
                        .trackClickElement("OcContactActivity_element_click", "clear_second_name_img", "")
                }

                6 -> {
                    secondPhoneInput.text = null
                    StatisticsUtil.getInstance()
                        .trackClickElement(
                            "OcContactActivity_element_click",
                            "clear_second_phone_img",
                            ""
                        )
                }

                7 -> {
                    selfPhoneInput.text = null
                    StatisticsUtil.getInstance()
                        .trackClickElement("OcContactActivity_element_click", "clear_self_phone_img", "")
                }

                8 -> {
                    // The account's phone number is normalized once here and reused by every
                    // own-number comparison below, each of which compares it with an entered value
                    // that is only trimmed, so a match needs the entered text to equal the
                    // normalized form exactly.
                    val selfPhoneNumber = CommonUtils.normalizePhoneNumber(
                        BaseApplication.get().getUser().getPhoneNumber()
                    )
                    // scrollFlag: an error view has already been scrolled to; flag: every check passed
                    var scrollFlag = false
                    // flag starts true and is only ever set to false, so a single failing check
                    // anywhere below is enough to keep validatePhone from being called at the end.
                    var flag = true
                    // A selectedIndex of -1 means no relation was picked in the first label
                    // adapter; as the first check it sets scrollFlag without testing it, since
                    // nothing can have scrolled yet.
                    if (mFirstLabelAdapter.selectedIndex == -1) {
                        firstRelationHint.value.visibility = View.VISIBLE
                        scrollFlag = true
                        flag = false
                        scrollToViewIfHidden(firstRelationHint.value)
                    }
                    // contactCount below 2 (for example 0 or 1) selects the editable inputs for
                    // the first contact; 2 or more selects firstNameLabel and firstPhoneLabel
                    // instead. The same test picks the source again for the second contact, the
                    // duplicate checks, the self-phone comparison and the value passed to
                    // validatePhone.
                    if (contactCount < 2) {
                        // The name is trimmed before both tests, so "  A " becomes "A": not empty,
                        // but its length of 1 fails the second test and shows the too-short
                        // message; the else-if chain lets only one name message appear.
                        if (TextUtils.isEmpty(firstNameInput.text.trim())) {
                            firstPhoneError.text = getString(ResourceIds.cs_input_full_name)
                            firstPhoneError.visibility = View.VISIBLE
                            firstNameInput.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(firstPhoneError)
                            }
                        } else if (firstNameInput.text.trim().length < 2) {
                            firstPhoneError.text = getString(ResourceIds.cs_name_more_than_two_char)
                            firstPhoneError.visibility = View.VISIBLE
                            firstNameInput.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(firstPhoneError)
                            }
                        }
                        // The phone passes through three chained tests in order: empty, rejected
                        // by OcContactActivity.isValidPhone, then equal to selfPhoneNumber; the
                        // first match sets the message and the rest are skipped, so a well-formed
                        // number equal to the account's own shows only the own-number message.
                        if (TextUtils.isEmpty(firstPhoneInput.text.trim())) {
                            firstNameError.text = getString(ResourceIds.cs_oc_please_input_phone_number)
                            firstNameError.visibility = View.VISIBLE
                            firstPhoneInput.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(firstNameError)
                            }
                        } else if (!OcContactActivity.isValidPhone(firstPhoneInput.text.toString().trim())) {
                            firstNameError.text = getString(ResourceIds.cs_oc_input_correct_number)
                            firstNameError.visibility = View.VISIBLE
                            firstPhoneInput.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(firstNameError)
                            }
                        } else if (selfPhoneNumber == firstPhoneInput.text.toString().trim()) {
                            firstNameError.text = getString(ResourceIds.cs_oc_not_use_own_phone_number)
                            firstNameError.visibility = View.VISIBLE
                            firstPhoneInput.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(firstNameError)
                            }
                        }
                    } else {
                        // Same name and phone rules as the input branch, read from the label
                        // views; every message here goes into firstInputHint, so when both name
                        // and phone fail, the phone message written later replaces the name
                        // message in that one view.
                        if (TextUtils.isEmpty(firstNameLabel.text.trim())) {
                            firstInputHint.text = getString(ResourceIds.cs_input_full_name)
                            firstInputHint.visibility = View.VISIBLE
                            firstNameLabel.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(firstInputHint)
                            }
                        } else if (firstNameLabel.text.trim().length < 2) {
                            firstInputHint.text = getString(ResourceIds.cs_name_more_than_two_char)
                            firstInputHint.visibility = View.VISIBLE
                            firstLayout.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(firstInputHint)
                            }
                        }
                        if (TextUtils.isEmpty(firstPhoneLabel.text.trim())) {
                            firstInputHint.text = getString(ResourceIds.cs_oc_please_input_phone_number)
                            firstInputHint.visibility = View.VISIBLE
                            firstLayout.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(firstInputHint)
                            }
                        } else if (!OcContactActivity.isValidPhone(firstPhoneLabel.text.toString().trim())) {
                            firstInputHint.text = getString(ResourceIds.cs_oc_input_correct_number)
                            firstInputHint.visibility = View.VISIBLE
                            firstLayout.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(firstInputHint)
                            }
                        } else if (selfPhoneNumber == firstPhoneLabel.text.toString().trim()) {
                            firstInputHint.text = getString(ResourceIds.cs_oc_not_use_own_phone_number)
                            firstInputHint.visibility = View.VISIBLE
                            firstLayout.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(firstInputHint)
                            }
                        }
                    }
                    // Unlike the first relation check, this one tests scrollFlag first, so the
                    // screen scrolls here only if no earlier check has already scrolled.
                    if (mSecondLabelAdapter.selectedIndex == -1) {
                        secondRelationHint.value.visibility = View.VISIBLE
                        flag = false
                        if (!scrollFlag) {
                            scrollFlag = true
                            scrollToViewIfHidden(secondRelationHint.value)
                        }
                    }
                    if (contactCount < 2) {
                        // The second contact's checks mirror the first's in order and rules; in
                        // input mode name messages go to secondInputHint and phone messages to
                        // secondPhoneHint.
                        if (TextUtils.isEmpty(secondNameInput.text.trim())) {
                            secondInputHint.text = getString(ResourceIds.cs_input_full_name)
                            secondInputHint.visibility = View.VISIBLE
                            secondNameInput.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(secondInputHint)
                            }
                        } else if (secondNameInput.text.trim().length < 2) {
                            secondInputHint.text = getString(ResourceIds.cs_name_more_than_two_char)
                            secondInputHint.visibility = View.VISIBLE
                            secondNameInput.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(secondInputHint)
                            }
                        }
                        if (TextUtils.isEmpty(secondPhoneInput.text.trim())) {
                            secondPhoneHint.text = getString(ResourceIds.cs_oc_please_input_phone_number)
                            secondPhoneHint.visibility = View.VISIBLE
                            secondPhoneInput.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(secondPhoneHint)
                            }
                        } else if (!OcContactActivity.isValidPhone(secondPhoneInput.text.toString().trim())) {
                            secondPhoneHint.text = getString(ResourceIds.cs_oc_input_correct_number)
                            secondPhoneHint.visibility = View.VISIBLE
                            secondPhoneInput.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(secondPhoneHint)
                            }
                        } else if (selfPhoneNumber == secondPhoneInput.text.toString().trim()) {
                            secondPhoneHint.text = getString(ResourceIds.cs_oc_not_use_own_phone_number)
                            secondPhoneHint.visibility = View.VISIBLE
                            secondPhoneInput.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(secondPhoneHint)
                            }
                        }
                    } else {
                        // In label mode the second contact's name and phone messages share
                        // secondNameError, so a failing phone check overwrites the text left by a
                        // failing name check, while secondLayout receives the error background in
                        // either case.
                        if (TextUtils.isEmpty(secondNameLabel.text.trim())) {
                            secondNameError.text = getString(ResourceIds.cs_input_full_name)
                            secondNameError.visibility = View.VISIBLE
                            secondLayout.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(secondNameError)
                            }
                        } else if (secondNameLabel.text.trim().length < 2) {
                            secondNameError.text = getString(ResourceIds.cs_name_more_than_two_char)
                            secondNameError.visibility = View.VISIBLE
                            secondLayout.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(secondNameError)
                            }
                        }
                        if (TextUtils.isEmpty(secondPhoneLabel.text.trim())) {
                            secondNameError.text = getString(ResourceIds.cs_oc_please_input_phone_number)
                            secondNameError.visibility = View.VISIBLE
                            secondLayout.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(secondNameError)
                            }
                        } else if (!OcContactActivity.isValidPhone(secondPhoneLabel.text.toString().trim())) {
                            secondNameError.text = getString(ResourceIds.cs_oc_input_correct_number)
                            secondNameError.visibility = View.VISIBLE
                            secondLayout.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(secondNameError)
                            }
                        } else if (selfPhoneNumber == secondPhoneLabel.text.toString().trim()) {
                            secondNameError.text = getString(ResourceIds.cs_oc_not_use_own_phone_number)
                            secondNameError.visibility = View.VISIBLE
                            secondLayout.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(secondNameError)
                            }
                        }
                    }

                    // Duplicate checks run only when both values are non-empty after trimming and
                    // compare them by exact string equality, so "Ana" and "ana" count as
                    // different. They run after the field checks and write to the same
                    // second-contact views, so two one-letter names "A" and "A" end up showing the
                    // same-name warning instead of the too-short message.
                    if (contactCount < 2) {
                        if (!TextUtils.isEmpty(firstNameInput.text.trim()) && !TextUtils.isEmpty(
                                secondNameInput.text.trim()
                            ) && firstNameInput.text.toString().trim() == secondNameInput.text.toString().trim()
                        ) {
                            secondInputHint.text = getString(ResourceIds.cs_same_name_warn)
                            secondInputHint.visibility = View.VISIBLE
                            secondNameInput.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(secondInputHint)
                            }
                        }
                        // Phones are compared as trimmed text as typed, without normalization, so
                        // only identical strings count as the same number here.
                        if (!TextUtils.isEmpty(firstPhoneInput.text.trim()) && !TextUtils.isEmpty(
                                secondPhoneInput.text.trim()
                            ) && firstPhoneInput.text.toString().trim() == secondPhoneInput.text.toString().trim()
                        ) {
                            secondPhoneHint.text = getString(ResourceIds.cs_same_phone_num_warn)
                            secondPhoneHint.visibility = View.VISIBLE
                            secondPhoneInput.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(secondPhoneHint)
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(firstNameLabel.text.trim()) && !TextUtils.isEmpty(
                                secondNameLabel.text.trim()
                            ) && firstNameLabel.text.toString().trim() == secondNameLabel.text.toString().trim()
                        ) {
                            secondNameError.text = getString(ResourceIds.cs_same_name_warn)
                            secondNameError.visibility = View.VISIBLE
                            secondLayout.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(secondNameError)
                            }
                        }
                        if (!TextUtils.isEmpty(firstPhoneLabel.text.trim()) && !TextUtils.isEmpty(
                                secondPhoneLabel.text.trim()
                            ) && firstPhoneLabel.text.toString().trim() == secondPhoneLabel.text.toString().trim()
                        ) {
                            secondNameError.text = getString(ResourceIds.cs_same_phone_num_warn)
                            secondNameError.visibility = View.VISIBLE
                            secondLayout.setBackgroundResource(DrawableIds.cs_oc_contact_et_bg)
                            flag = false
                            if (!scrollFlag) {
                                scrollFlag = true
                                scrollToViewIfHidden(secondNameError)
                            }
                        }
                    }

                    // self phone
                    if (TextUtils.isEmpty(selfPhoneInput.text.trim())) {
                        // An empty self phone is accepted: its message label is hidden and flag is
                        // left as it was, so this field is optional while both contacts' fields
                        // are required.
                        firstRelationLabel.visibility = View.GONE
                    } else if (!OcContactActivity.isValidPhone(selfPhoneInput.text.toString().trim())) {
                        // A non-empty self phone must pass isValidPhone, differ from the
                        // normalized account number and differ from both contact phones; these
                        // tests form an else-if chain, so firstRelationLabel shows only the first
                        // failure.
                        firstRelationLabel.text = getString(ResourceIds.cs_oc_input_correct_number)
                        firstRelationLabel.visibility = View.VISIBLE
                        if (!scrollFlag) {
                            scrollFlag = true
                            scrollToViewIfHidden(firstRelationLabel)
                        }
                        flag = false
                    } else if (selfPhoneNumber == selfPhoneInput.text.toString().trim()) {
                        firstRelationLabel.text =
                            getString(ResourceIds.cs_oc_not_use_own_phone_number)
                        firstRelationLabel.visibility = View.VISIBLE
                        if (!scrollFlag) {
                            scrollFlag = true
                            scrollToViewIfHidden(firstRelationLabel)
                        }
                        flag = false
                    } else if (selfPhoneInput.text.toString()
                            .trim() == (if (contactCount < 2) firstPhoneInput.text else firstPhoneLabel.text).toString().trim() || selfPhoneInput.text
                            .toString().trim() == (if (contactCount < 2) secondPhoneInput.text else secondPhoneLabel.text).toString().trim()
                    ) {
                        // The self phone is compared with the phones of both contacts, taken from
                        // the same source that contactCount selected above.
                        firstRelationLabel.text = getString(ResourceIds.cs_same_phone_num_warn)
                        firstRelationLabel.visibility = View.VISIBLE
                        if (!scrollFlag) {
                            scrollFlag = true
                            scrollToViewIfHidden(firstRelationLabel)
                        }
                        flag = false
                    }


                    // validatePhone receives 0 and the first contact's trimmed phone from the
                    // source contactCount selected; when flag is false the marked errors stay on
                    // screen and this branch starts nothing else.
                    if (flag) {
                        validatePhone(
                            0,
                            if (contactCount < 2) firstPhoneInput.text.toString()
                                .trim() else firstPhoneLabel.text.toString().trim()
                        )
                    }

                    // The click is logged on every press of this button, whether validation passed
                    // or not.
                    StatisticsUtil.getInstance().trackClickElement(
                        "OcContactActivity_element_click", "contact_next_bt", applyData?.product
                    )
                }

                9 -> {
                    // The retain dialog is shown first and the click is logged afterwards as
                    // router_close_img together with the product of applyData, or null when
                    // applyData is null.
                    showRetainDialog()
                    StatisticsUtil.getInstance().trackClickElement(
                        "OcContactActivity_element_click", "router_close_img", applyData?.product
                    )
                }

                10 -> {
                    // The negative button gets a new listener built with id 13, which no branch of
                    // the when matches, so tapping it runs the else branch and calls submitNext on
                    // the same activity.
                    val builder = DialogBuilder(activity)
                    builder.cancelable = false
                    builder.title =
                        DialogBuilders.formatTitle(getString(ResourceIds.cs_oc_filling_out_contacts))
                    builder.content = getString(ResourceIds.cs_oc_skip_contact_content)
                    builder.negativeText = getString(ResourceIds.cs_oc_exit)
                    builder.negativeListener = ContactClickListener(activity, 13)
                    builder.positiveText = getString(CoreResourceRefs.core_continue)
                    builder.positiveListener = null
                    builder.build().show()
                    StatisticsUtil.getInstance().trackClickElement(
                        "OcContactActivity_element_click", "router_right_tv", ""
                    )
                }

                11 -> {
                    // Any exception thrown while launching the picker is caught and shown as a
                    // long toast; lastSelectedIndex keeps the value just written even then, and
                    // the click is still logged afterwards.
                    try {
                        // 1000 marks the first contact's selector and 1001 marks the second. It is
                        // set before launch because both selectors share PickContactLauncher.
                        lastSelectedIndex = 1000
                        PickContactLauncher.launch(null)
                    } catch (e: Exception) {
                        ToastUtils.showLong("Can't select contact")
                    }
                    StatisticsUtil.getInstance()
                        .trackClickElement("OcContactActivity_element_click", "first_select_ll", "")
                }

                12 -> {
                    try {
                        // Same flow as id 11, but marks the second contact's selector before the
                        // shared launcher is started.
                        lastSelectedIndex = 1001
                        PickContactLauncher.launch(null)
                    } catch (e: Exception) {
                        ToastUtils.showLong("Can't select contact")
                    }
                    StatisticsUtil.getInstance()
                        .trackClickElement("OcContactActivity_element_click", "second_select_ll", "")
                }

                else -> {
                    // Reached by id 13 from the skip dialog's negative button and by any other id
                    // not listed above.
                    submitNext()
                }
            }
        }
    }
}
