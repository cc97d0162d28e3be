/*
 * Reacts to the result streams of the cash box campaign screen, and kind picks the branch: 0
 * handles the account threshold lookup, 1 handles opening the account, and any other value handles
 * creating the coupon order. Every branch takes a ResultState. A loading state shows the loading
 * dialog. Success and error hide it first, and errors become a long toast. Success branches write
 * activity.couponRecord, and the order branch reads it back, so if no earlier result has set it
 * the order amount sent is 0. All UI work goes through the activity's views, lazy views and
 * fragment manager.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.CreateCashBoxCouponOrderResp
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.bean.CouponRecord
import com.galviza.jalrevo.valrebex.bean.resp.GetThresholdResp
import com.galviza.jalrevo.valrebex.bean.resp.OpenCashBoxAccountResp
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxLoseLotteryDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxUseCouponResultDialogFragment
import com.galviza.jalrevo.util.ToastUtils
import app.util.StatisticsUtil as DataTrackManager
import com.galviza.jalrevo.core.R as CoreR

/**
 * Implements (Any?) -> Unit so an instance can be passed wherever a one-argument callback is
 * expected; kind is fixed at construction and only selects the branch inside invoke.
 */
class CashBoxCampaignResultHandler constructor(
    private val baseView: CashBoxCampaignMainActivity,
    private val activity: CashBoxCampaignMainActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if the argument is null or not a ResultState, so this handler
                // must only be given ResultState values.
                when (val state = it as ResultState<*>) {
                    is LoadingState -> {
                        baseView.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        baseView.showLoadingDialog(false, true)
                        val accountInfo = state.data as GetThresholdResp // 账户信息
                        (activity.accountInfoIconViewLazy.value as AppCompatImageView).visibility = if (accountInfo.data?.hasAccount == true && accountInfo.data?.opened == false) View.VISIBLE else View.GONE
                        // The title bar and its right text view may be absent, in which case this
                        // line does nothing.
                        activity.titleBar?.rightTextView?.visibility = if (accountInfo.data?.hasAccount == true) View.VISIBLE else View.GONE

                        // The first matching case wins. For example, null data makes hasAccount ==
                        // false evaluate false (null is not false) and opened == true evaluate
                        // false, so it falls to else and shows the campaign result. The same
                        // happens for hasAccount true with opened false or null.
                        when {
                            accountInfo.data?.hasAccount == false -> {
                                DataTrackManager.getInstance()
                                    .trackClick("CashBoxActivity_OldeUser_View")
                                (activity.groupViewLazy.value as Group).visibility = View.VISIBLE
                                activity.showOldUserLayout(activity.contentLayoutLazy.value as ConstraintLayout)
                            }
                            accountInfo.data?.opened == true -> {
                                DataTrackManager.getInstance()
                                    .trackClick("CashBoxActivity_Reward_View")
                                // Stored on the activity so the order-creation branch can later
                                // read nominalValue; a missing value becomes 0.
                                activity.couponRecord = CouponRecord(
                                    couponId = accountInfo.data?.couponId,
                                    nominalValue = accountInfo.data?.nominalValue ?: 0L
                                )
                                activity.showCouponRecord(activity.couponRecord)
                            }
                            else -> {
                                DataTrackManager.getInstance()
                                    .trackClick("CashBoxActivity_View")
                                activity.showCampaignResult(true)
                            }
                        }
                    }
                    is ErrorResult -> {
                        baseView.showLoadingDialog(false, true)
                        ToastUtils.showLong(state.error)
                    }
                }
            }

            1 -> {
                when (val state = it as ResultState<*>) {
                    is LoadingState -> {
                        baseView.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        baseView.showLoadingDialog(false, true)
                        val openCashBoxAccountResp = state.data as OpenCashBoxAccountResp
                        // Takes the first record whose itemType is 2. It is null if data or
                        // records are null or nothing matches, which leads to the lose dialog
                        // below.
                        activity.couponRecord = openCashBoxAccountResp.data?.records?.firstOrNull { record -> record.itemType == 2 }
                        // A null record shows only the lose dialog and leaves the current views
                        // unchanged.
                        if (activity.couponRecord == null) {
                            DataTrackManager.getInstance()
                                .trackClick("CashBoxActivity_SorryPopup_View")
                            val dialog: BaseDialogFragment = CashBoxLoseLotteryDialogFragment.newInstance()
                            dialog.show(activity.supportFragmentManager, "showCashBoxLoseLotteryDialog")
                        } else {
                            (activity.accountInfoIconViewLazy.value as AppCompatImageView).visibility = View.GONE
                            activity.showCouponRecord(activity.couponRecord)
                            activity.showCampaignResult(false)
                        }
                    }
                    is ErrorResult -> {
                        baseView.showLoadingDialog(false, true)
                        // Hides the loading dialog before the toast so it does not stay up after a
                        // failure.
                        ToastUtils.showLong(state.error)
                    }
                }
            }
            else -> {
                when (val state = it as ResultState<*>) {
                    is LoadingState -> {
                        baseView.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        baseView.showLoadingDialog(false, true)
                        // data.data is cast to CreateCashBoxCouponOrderResp only on success; null
                        // data yields a null orderNo extra.
                        val data = state.data as CommonBeanResult<*>
                        if (data.isSuccess) {
                            // Navigates to the cash box main screen with the coupon nominalValue
                            // as orderAmount (0 when couponRecord is null), then finishes this
                            // activity.
                            ARouter.getInstance()
                                .build("/manage_money/cash_box_main_activity")
                                .withLong("orderAmount", activity.couponRecord?.nominalValue ?: 0L)
                                .withString("orderNo", (data.data as CreateCashBoxCouponOrderResp?)?.orderId)
                                .navigation()
                            activity.finish()
                        } else {
                            // Failures are dispatched by respCode. TextUtils.equals accepts null,
                            // so a null respCode matches none of the codes and reaches the final
                            // else. Any of these three codes shows the use-coupon result dialog
                            // with false, the coupon amount and the server message.
                            if (TextUtils.equals(data.respCode, "14003056") || TextUtils.equals(data.respCode, "14003055") || TextUtils.equals(data.respCode, "14003054")) {
                                val dialog: BaseDialogFragment =
                                    CashBoxUseCouponResultDialogFragment.newInstance(false, activity.couponRecord?.nominalValue ?: 0L, data.respMsg)
                                dialog.show(activity.supportFragmentManager, "showCashBoxUseCouponResultDialog")
                            } else if (TextUtils.equals(data.respCode, "14003057")) {
                                val dialog = CommonTipsDialogHelper.createDialog(
                                    activity.getString(R.string.mm_no_slots_available),
                                    data.respMsg,
                                    activity.getString(R.string.mm_action_okay)
                                )
                                dialog.show(activity.supportFragmentManager, "showNoSlotsAvailableDialog")
                            } else if (TextUtils.equals(data.respCode, "fb_open_error_code")) {
                                // For this code a dialog appears only when respMsg is non-null;
                                // otherwise nothing is shown.
                                data.respMsg?.let { message ->
                                    val dialog = CommonTipsDialogHelper.createDialog(
                                        activity.resources.getString(R.string.mm_fb_open_code_title),
                                        message,
                                        activity.resources.getString(CoreR.string.core_confirm)
                                    )
                                    dialog.show(activity.supportFragmentManager, "showErrorDialog")
                                }
                            } else {
                                // Any other code shows a generic titled dialog carrying the server
                                // message.
                                val dialog = CommonTipsDialogHelper.createDialog(
                                    activity.getString(CoreR.string.core_opps),
                                    data.respMsg,
                                    activity.getString(R.string.mm_action_okay)
                                )
                                dialog.show(activity.supportFragmentManager, "showNoSlotsAvailableDialog")
                            }
                        }
                    }
                    is ErrorResult -> {
                        baseView.showLoadingDialog(false, true)
                        ToastUtils.showLong(state.error)
                    }
                }
            }
        }
    }

}
