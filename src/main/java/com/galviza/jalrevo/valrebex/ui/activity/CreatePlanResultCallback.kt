/*
 * Handles the results of the create-plan screen's requests: the interest-switch update and lookup,
 * the order preview, and the trial income tax. The action tag picks the branch. In every branch,
 * LoadingState shows the loading dialog and SuccessResult or ErrorResult hides it. Successful
 * responses write back into CreatePlanActivity: its interest switch and rate, renewalDays, the
 * maturity views, or navigation to the detail page. After a successful switch update the callback
 * also calls submitCreatePlan, so plan creation continues once the switch has changed.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.text.TextUtils
import android.view.View
import app.common.prefs.AppUtils2 as PreferenceUtils
import app.resources9.ResourceIds
import app.event.EventPoster
import app.util.CommonUtils
import app.view.showContextToast
import com.facebook.imagepipeline.nativecode.showToast
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.valrebex.bean.resp.CreateOrderResp
import com.galviza.jalrevo.valrebex.bean.resp.GetInterestSwitchResp
import com.galviza.jalrevo.valrebex.bean.resp.GetTrialIncomeTaxResp
import com.galviza.jalrevo.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Loading-dialog calls go to view and all other work goes to activity. Both are CreatePlanActivity
 * instances.
 */
internal class CreatePlanResultCallback(
    private val view: CreatePlanActivity,
    private val activity: CreatePlanActivity,
    private val action: Int,
) : Function1<ResultState<Any>, kotlin.Unit> {
    /**
     * A ResultState that is none of the three handled types is ignored, since the when is used as
     * a statement. The function always returns Unit.
     */
    override fun invoke(p1: ResultState<Any>): kotlin.Unit {
        when (action) {
            ACTION_TAG_UPDATE_INTEREST_SWITCH -> {
                when (p1) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }

                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        (p1.data as CommonResult).let {
                            if (it.isSuccess()) {
                                // The stored value is read as the state before the change. 0 gives
                                // switch 1, rate status 1 and a success toast. Any other value
                                // gives 0 and no toast.
                                val interestSwitch = PreferenceUtils.getIntPref(0, "invest_interest_disable")
                                // fails fast when the binding is not inflated yet
                                activity.binding
                                if (interestSwitch == 0) {
                                    showToast(ResourceIds.core_successful)
                                }
                                val switch = if (interestSwitch == 0) 1 else 0
                                activity.setInterestSwitch(switch)
                                // Posts the event to the default EventBus before the rate is
                                // updated and the plan is submitted.
                                EventPoster.postEvent(548, EventBus.getDefault())

                                val status = if (interestSwitch == 0) 1 else 0
                                activity.updateInterestRate(status)
                                activity.submitCreatePlan()
                            } else {
                                // A failed response with a null respMsg shows nothing.
                                it.respMsg?.let { msg ->
                                    ToastUtils.showShort(msg)
                                }
                            }
                        }
                    }

                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(p1.error)
                    }
                }
            }

            ACTION_TAG_GET_INTEREST_SWITCH -> {
                when (p1) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }

                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        (p1.data as CommonBeanResult<*>).let { result ->
                            if (result.isSuccess()) {
                               // The nullable cast lets a null payload skip the update. A non-null
                               // payload of another type throws. A response that is not a success
                               // changes nothing and shows no message.
                               val interestSwitch = result.data as GetInterestSwitchResp?
                                if (interestSwitch != null) {
                                    activity.setInterestSwitch(interestSwitch.switchStatus)
                                    activity.updateInterestRate(interestSwitch.switchStatus)
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(p1.error)
                    }
                }
            }

            ACTION_TAG_ORDER_PREVIEW -> {
                when (p1) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }

                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        (p1.data as CreateOrderResp).apply {
                            if (isSuccess()) {
                                // Copies the screen's auto-renewal choice onto the returned
                                // product before it is passed on. If data is null, the copy is
                                // skipped but navigation still runs.
                                data?.renewDepositSwitch = activity.autoRenewalState
                                // Builds the detail route with 3 under "detail_type", then
                                // attaches the product as "product_bean" and the activity's
                                // stateInfo as "state_info".
                                ScreenHelpers.buildRouteWithInt(3, "/manage_money/detail_activity", "detail_type")
                                    .withParcelable("product_bean", data)
                                    .withParcelable("state_info", activity.stateInfo)
                                    .navigation()
                            } else {
                                // A failure with a null respMsg shows no dialog.
                                if (respMsg != null) {
                                    CommonTipsDialogHelper.createDialog(
                                        activity.resources.getString(ResourceIds.core_oops),
                                        respMsg,
                                        activity.resources.getString(ResourceIds.core_ok1)
                                    ).show(
                                        activity.supportFragmentManager,
                                        "showErrorDialog"
                                    )
                                }
                            }
                        }
                    }

                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        val errorMessage: String? = p1.error
                        // isEmpty is already true for null. The ?.let after it only turns the
                        // value into a non-null String for the toast.
                        if (!TextUtils.isEmpty(errorMessage)) {
                            errorMessage?.let {
                                activity.showContextToast(it)
                            }
                        }
                    }
                }
            }

            // any other action tag handles the trial income tax result
            else -> {
                when (p1) {
                    is LoadingState -> {
                        // This branch uses the one-argument showLoadingDialog, unlike the other
                        // tags.
                        view.showLoadingDialog(true)
                    }

                    is SuccessResult -> {
                        view.showLoadingDialog(false)
                        // The safe cast makes a non-CommonResult count as not successful. Both
                        // outcomes then run the same steps with a hard cast to
                        // GetTrialIncomeTaxResp, so the views update whenever that response has
                        // data.
                        if ((p1.data as? CommonResult)?.isSuccess() == true) {
                            (p1.data as GetTrialIncomeTaxResp).data?.let {
                                // totalAmount is kept in renewalDays so that updateAutoRenewalText
                                // and the maturity label can read it.
                                activity.renewalDays = it.totalAmount
                                activity.updateAutoRenewalText()
                                activity.binding.llEstimatedIncome.visibility = View.VISIBLE
                                val stringPref: Int = PreferenceUtils.getIntPref(0, "invest_interest_disable")

                                // When the stored interest flag is 1, the maturity label shows the
                                // entered amount itself. Otherwise it shows totalAmount. For
                                // example, amount 10000 and total 10250 show 10000 with the flag
                                // at 1 and 10250 otherwise.
                                val days = if (stringPref == 1) {
                                    activity.binding.etAmount.long
                                } else {
                                    activity.renewalDays
                                }

                                val string = CommonUtils.toCurrencyString(days, true)
                                activity.binding.tvMaturityAmount.text = string
                            }
                        } else {
                            (p1.data as GetTrialIncomeTaxResp).data?.let {
                                activity.renewalDays = it.totalAmount
                                activity.updateAutoRenewalText()
                                activity.binding.llEstimatedIncome.visibility = View.VISIBLE
                                val stringPref: Int = PreferenceUtils.getIntPref(0, "invest_interest_disable")
                                val days = if (stringPref == 1) {
                                    activity.binding.etAmount.long
                                } else {
                                    activity.renewalDays
                                }
                                val string = CommonUtils.toCurrencyString(days, true)
                                activity.binding.tvMaturityAmount.text = string
                            }
                        }
                    }
                    is ErrorResult -> {
                        // Errors for this tag only hide the loading dialog and show no message.
                        view.showLoadingDialog(false)
                    }
                }
            }
        }
        return Unit
    }

    /**
     * Tags 0 to 2 pick the explicit branches. Any other tag is treated as the trial income tax
     * result.
     */
    companion object {
        const val ACTION_TAG_UPDATE_INTEREST_SWITCH = 0
        const val ACTION_TAG_GET_INTEREST_SWITCH = 1
        const val ACTION_TAG_ORDER_PREVIEW = 2
    }
}
