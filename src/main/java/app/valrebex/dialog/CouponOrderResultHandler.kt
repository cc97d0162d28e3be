/*
 * Turns the result states of the cash-box coupon order request into UI actions for the new-user
 * coupon dialog. It is a plain function object, so it can be passed wherever a callback taking
 * that ResultState is expected. Loading is ignored. Success and error both hide the host's loading
 * dialog, then either open the cash-box main screen or show a message dialog, and finally close
 * the coupon dialog. Its only state is the dialog fragment and the order amount given at
 * construction.
 */
package app.valrebex.dialog

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.rsp.CreateCashBoxCouponOrderResp
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxNewUserUseCouponDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxUseCouponResultDialogFragment
import app.resources.StringIds
import app.resources9.ResourceIds as CoreResourceRefs
import org.greenrobot.eventbus.EventBus

/**
 * orderAmount is passed both to the navigation extras on success and to the result dialog for the
 * three listed failure codes.
 */
class CouponOrderResultHandler(
    private val fragment: CashBoxNewUserUseCouponDialogFragment,
    private val orderAmount: Long
) : (ResultState<CommonBeanResult<CreateCashBoxCouponOrderResp>>) -> Unit {
    override fun invoke(resultState: ResultState<CommonBeanResult<CreateCashBoxCouponOrderResp>>) {
        when (resultState) {
            is LoadingState -> {
                // nothing to do while loading
            }

            is SuccessResult -> {
                val data = resultState.data
                // The loading dialog is hidden only when the host is a BaseActivity; a detached
                // fragment has a null activity and also skips this.
                if (fragment.activity is BaseActivity) {
                    (fragment.activity as BaseActivity).showLoadingDialog(false)
                }
                // A successful response posts event 512 on the default EventBus, opens the
                // cash-box main screen with orderAmount and the returned orderId, then closes this
                // dialog.
                if (data.isSuccess) {
                    EventBus.getDefault().post(MessageEvent(512))
                    ARouter.getInstance()
                        .build("/manage_money/cash_box_main_activity")
                        .withLong("orderAmount", orderAmount)
                        .withString("orderNo", data.data?.orderId)
                        .navigation()
                    fragment.dismiss()
                } else {
                    // The failure is routed by respCode: for example "14003055" shows the
                    // use-coupon result dialog with state false, orderAmount and respMsg,
                    // "14003057" shows the no-slots dialog, and any other code, null included,
                    // shows a generic dialog titled core_opps.
                    if (TextUtils.equals(
                            "14003056",
                            data.respCode
                        ) || TextUtils.equals(
                            "14003055",
                            data.respCode
                        ) || TextUtils.equals(
                            "14003054",
                            data.respCode
                        )
                    ) {
                        CashBoxUseCouponResultDialogFragment.newInstance(
                            false,
                            orderAmount,
                            data.respMsg
                        ).show(
                            fragment.requireActivity().supportFragmentManager,
                            "showCashBoxUseCouponResultDialog"
                        )
                    } else if (TextUtils.equals("14003057", data.respCode)) {
                        // The server's respMsg is used as the message, under a localized no-slots
                        // title.
                        CommonTipsDialogHelper.createDialog(
                            fragment.getString(
                                StringIds.mm_no_slots_available
                            ),
                            data.respMsg,
                            fragment.getString(StringIds.mm_action_okay)
                        ).show(
                            fragment.requireActivity().supportFragmentManager,
                            "showNoSlotsAvailableDialog"
                        )
                    } else {
                        CommonTipsDialogHelper.createDialog(
                            fragment.getString(CoreResourceRefs.core_opps), data.respMsg,
                            fragment.getString(StringIds.mm_action_okay)
                        ).show(
                            fragment.requireActivity().supportFragmentManager,
                            "showNoSlotsAvailableDialog"
                        )
                    }
                    // The follow-up dialogs are shown through the activity's fragment manager, so
                    // they stay on screen after this fragment is dismissed.
                    fragment.dismiss()
                }
            }

            is ErrorResult -> {
                // The error text becomes the message of a dialog with no title.
                val errorMsg = resultState.error
                if (fragment.activity is BaseActivity) {
                    (fragment.activity as BaseActivity).showLoadingDialog(false)
                }
                CommonTipsDialogHelper.createDialog(
                    null, errorMsg,
                    fragment.getString(StringIds.mm_action_okay)
                ).show(
                    fragment.requireActivity().supportFragmentManager,
                    "showNoSlotsAvailableDialog"
                )
                // This dialog is dismissed on errors too, so the user is left with only the
                // message dialog.
                fragment.dismiss()
            }
        }
    }
}
