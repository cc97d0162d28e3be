/*
 * Turns request states for PayMeActivity into UI changes, with the constructor's type choosing the
 * request. Type 0 handles the poster account list, type 1 a merchant account lookup, and any other
 * type a voice-notify toggle. Each branch shows the loading dialog on LoadingState and hides it on
 * success or error, so the dialog is always closed once the request finishes. Type 0 can start
 * merchant lookups through the view model, and type 1 reloads the poster accounts after it
 * navigates. Both use PayMeViewModel, so the chain depends on the activity's viewModel being that
 * type.
 */
package app.sendmoney.paymepopup

import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountBean
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountResp
import com.galviza.jalrevo.send_money.ui.activity.pay_me.PayMeActivity
import com.galviza.jalrevo.send_money.viewmodel.PayMeViewModel
import com.galviza.jalrevo.util.ToastUtils
import app.view.setVisibleOrGone
import app.view.showContextToast
import app.ui.darkmode.ClickListener
import request.MerchantAccountQuery

// type selects which of the activity's request states this consumer processes
class PayMeStateConsumer(
    val baseView: PayMeActivity,
    val activity: PayMeActivity,
    val type: Int,
) : (ResultState<*>) -> Unit {
    override fun invoke(result: ResultState<*>) {
        when (type) {
            0 -> when (result) {
                is LoadingState -> baseView.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    // The dialog is hidden before the response is read, so it also closes when the
                    // response is unsuccessful.
                    baseView.showLoadingDialog(false, true)
                    (result.data as PosterAccountResp).let {
                        if (it.isSuccess) {
                            it.data?.let { data ->
                                if (data.isMerchant == true) {
                                    activity.cardView.setVisibleOrGone(true)
                                    if (data.merchantServiceUrl?.isNotEmpty() ?: false) {
                                        // The click listener is set only when merchantServiceUrl
                                        // is non-empty; otherwise the card is shown but gets no
                                        // listener here.
                                        activity.cardView.setOnClickListener(ClickListener(data, 4))
                                    }
                                    // A separate merchant account query is started for each
                                    // merchant entry, and every result is posted to the view
                                    // model's merchantAccountResult.
                                    data.accountDetailList?.forEach {
                                        if (it.isMerchant) {
                                            val model = activity.viewModel as PayMeViewModel
                                            AppToolkit.runRequest(model, MerchantAccountQuery(it.mappingAccountNo, null), model.merchantAccountResult)
                                        }
                                    }
                                    activity.adView.setVisibleOrGone(false)
                                } else {
                                    activity.cardView.setVisibleOrGone(false)
                                    activity.adView.setVisibleOrGone(true)
                                }
                                data.accountDetailList?.let {
                                    if (it.isNotEmpty()) {
                                        // A one-entry list gets an empty PosterAccountBean
                                        // appended before it reaches the adapter, so size 1
                                        // becomes 2, while size 2 or more stays as it is. The
                                        // response's list is changed in place. An empty list is
                                        // skipped by the check above, so the adapter is not
                                        // updated in that case.
                                        if ((data.accountDetailList?.size ?: 0) <= 1) {
                                            data.accountDetailList?.add(PosterAccountBean())
                                        }
                                        activity.accountAdapter.setList(data.accountDetailList)
                                    }
                                }
                            }
                        } else {
                            // An unsuccessful response leaves the card, the ad view and the
                            // account list unchanged.
                            activity.showContextToast(it.respMsg)
                        }
                    }
                }
                is ErrorResult -> {
                    baseView.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)
                }
            }
            1 -> when (result) {
                is LoadingState -> baseView.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    baseView.showLoadingDialog(false, true)
                    (result.data as CommonBeanResult<*>).let {
                        if (it.isSuccess) {
                            (it.data as PosterAccountBean?)?.let {
                                // Opens the merchant screen with the returned bean under
                                // "extra_data"; with a null payload the navigation is skipped.
                                ARouter.getInstance().build("/send/pay_me_merchant").withSerializable("extra_data", it).navigation()
                            }
                            (activity.viewModel as PayMeViewModel).loadPosterAccount()
                        } else {
                            activity.showContextToast(it.respMsg)
                        }
                    }
                }
                is ErrorResult -> {
                    baseView.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)
                }
            }
            else -> when (result) {
                is LoadingState -> baseView.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    baseView.showLoadingDialog(false, true)
                    (result.data as CommonResult).let {
                        if (it.isSuccess) {
                            activity.voiceNotifyResp?.let {
                                // Flips the stored status locally after the server accepts the
                                // change: 1 becomes 0 and any other value becomes 1.
                                it.status = if (it.status == 1) 0 else 1
                            }
                            // The view refreshes even when voiceNotifyResp is null, in which case
                            // no status was changed.
                            activity.updateVoiceNotifyView()
                        } else {
                            activity.showContextToast(it.respMsg)
                        }
                    }
                }
                is ErrorResult -> {
                    baseView.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)
                }
            }
        }
    }
}
