/*
 * Handles clicks on the add-scheduled-top-up screen, choosing its action by kind. Kind 0 opens the
 * contact picker, kind 1 opens the date dialog, and any other kind validates the form and sends a
 * network-validation request through the fragment's view model. All state is read from the
 * fragment at click time, so the listener can be built before the form is filled. Each branch ends
 * by recording a click statistic, but kinds 1 and above skip it when the rapid-click guard returns
 * early.
 */
package airtime.topup

import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.bean.req.AddScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.utils.showBalloon
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import com.galviza.jalrevo.util.ToastUtils
import airtime.topup.api.CheckNetworkValidation
import app.theme.ColorRes2
import app.util.CommonUtils
import app.util.StatisticsUtil

class ScheduleTopUpClickListener(
    val fragment: ScheduleTopUpAddTaskFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The route carries orderType "0" and transType "04" as string extras for the
                // contact screen.
                val postcard: Postcard = ARouter.getInstance()
                    .build("/contact/all")
                    .withString("orderType", "0")
                    .withString("transType", "04")
                // opens the contact list for a result with request code 1812
                CommonUtils.navigateWithFragment(ARouter.getInstance(), fragment, postcard, 1812)
                StatisticsUtil.getInstance().trackClick("Schedule_Top_Up_Airtime_Create_Page_Beneficiaries")
            }

            1 -> {
                // Returning here drops repeated taps and also skips the statistic below.
                if (CommonUtils.isRapidClick()) return
                fragment.showDateSelectDialog()
                StatisticsUtil.getInstance().trackClick("Schedule_Top_Up_Airtime_Create_Page_Top_Up_Date")
            }

            else -> {
                if (CommonUtils.isRapidClick()) return
                // Checks run in a fixed order and only the first failure is reported: valid phone,
                // an amount chosen, amount not suspended, biller matching the selected network,
                // then agreement ticked.
                if (fragment.validatePhoneNumber()) {
                    if (fragment.selectedAmountItem == null) {
                        ToastUtils.showShort(fragment.getString(R.string.qt_airtime_please_select_amount_item))
                    } else if (fragment.selectedAmountItem?.suspend == true) {
                        ToastUtils.showShort(fragment.getString(R.string.qt_airtime_this_amount_item_is_suspend))
                    } else if (!fragment.selectedBean?.network.equals(fragment.selectedAmountItem?.billerId, true)) {
                        ToastUtils.showShort(fragment.getString(R.string.qt_airtime_this_biller_id_is_not_match))
                    } else if (fragment.binding?.checkBox?.isChecked == false) {
                        fragment.binding?.checkBox?.showBalloon(
                            desc = fragment.getString(R.string.qt_please_agree_agreement),
                            lifecycle = fragment.viewLifecycleOwner,
                            gravity = Gravity.TOP,
                            widthRatio = 0.7f,
                            textSize = 12f,
                            textColor = ColorRes2.ppColorTextPrimary
                        )
                    } else {
                        val checkNetworkValidationReq = AddScheduleTopUpTaskReq().also {
                            it.memberId = fragment.memberId
                            // The phone is set only when the normalized, prefixed number is
                            // non-null; otherwise the request's phone is left at its default.
                            CommonUtils.prependUserPhonePrefix(
                                PhoneBaseNumberUtils.getValidMobileNumber(
                                    fragment.binding?.mobileInput?.phoneNumber,
                                    BaseApplication.getCountryLocale()
                                )
                            )?.let { phone -> it.phone = phone }
                            it.tagName = fragment.tagName
                            it.billerId = fragment.selectedAmountItem?.billerId
                            it.billerName = fragment.selectedAmountItem?.billerName
                            it.billerLogo = fragment.selectedAmountItem?.billerLogo
                            it.itemId = fragment.selectedAmountItem?.itemId
                            it.timeType = fragment.mDateMode
                            it.timeValue = fragment.mDateIndex
                            // A missing amount item or price gives a recharge amount of 0.
                            it.rechargeAmount = fragment.selectedAmountItem?.price?.toLong() ?: 0
                            // Asks the backend to verify the network as part of this request.
                            it.verifyNetwork = true
                        }
                        // With no view model or no logged-in user nothing is sent and no message
                        // is shown.
                        fragment.viewModel?.let { vm ->
                            if (BaseApplication.hasLogin()) {
                                val liveData = vm.phoneOperatorResult
                                // The request is attached to the LiveData before the call, so
                                // whoever observes phoneOperatorResult can read what was sent.
                                liveData.requestData = checkNetworkValidationReq
                                AppToolkit.runLoadingRequest(vm, CheckNetworkValidation(checkNetworkValidationReq), liveData, 0L)
                            }
                        }
                    }
                }
                // Recorded whether or not validation passed.
                StatisticsUtil.getInstance().trackClick("Schedule_Top_Up_Airtime_Create_Page_Confirm")
            }
        }
    }
}
