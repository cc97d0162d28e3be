/*
 * Handles a tap on the betting withdraw screen: mode 0 opens the biller picker, and every other
 * mode runs the submit flow. The submit flow reads the selected biller, the amount field and the
 * secondary input from the fragment and its binding. It stops on a rapid repeat, a missing login,
 * an unavailable biller or an out-of-range amount. It then sends either an order-create request
 * or, when the fragment needs a confirm code, a validation check. Results go to view-model live
 * data, and this class never reads them.
 */
package betting.withdraw

import android.view.View
import app.betting.requests.BettingOrderCreate
import app.betting.requests.BettingValidationCheck
import app.betting.requests.BettingWithdrawBillerListQuery
import app.resources2.StringResources
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.betting.ui.fragment.BettingWithdrawHomeFragment
import com.galviza.jalrevo.betting.viewmodel.BettingWithDrawViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.teller.bean.CheckBettingValidationReq
import com.galviza.jalrevo.teller.bean.CreateBettingOrderReq
import com.galviza.jalrevo.teller.databinding.QtFragmentHomeWithdrawBettingBinding
import com.galviza.jalrevo.util.ScrollViewUtils
import com.galviza.jalrevo.util.ToastUtils

/**
 * mode picks the branch in onClick; 0 is the only value with its own branch, so every other value
 * behaves the same.
 */
class WithdrawClickListener(
    private val fragment: BettingWithdrawHomeFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            // Mode 0 opens the biller picker, loading the biller list first when it is still empty
            0 -> {
                // With no billers loaded the picker would be empty, so the list is queried first,
                // with a mode 0 WithdrawRefreshAction set as the pending value beforehand; that
                // action opens the picker when invoked.
                if (fragment.billerList.isEmpty()) {
                    (fragment.viewModel as BettingWithDrawViewModel?)?.let {
                        val liveData = it.withdrawOptionsLiveData
                        liveData.pendingValue = WithdrawRefreshAction(fragment, 0)
                        AppToolkit.runLoadingRequest(it, BettingWithdrawBillerListQuery(1, null), liveData, 0L)
                    }
                } else {
                    fragment.showBillerPicker()
                }
                return
            }
        }
        // Mode 0 returns above, so only the submit flow is debounced and login-gated.
        if (CommonUtils.isRapidClick()) {
            return
        }
        if (!BaseApplication.hasLogin()) {
            AppCommonUtils.openSignUpOrLogin(null, null)
            return
        }
        val billerBean = fragment.selectedBiller
        // A selected biller is usable only when its status is exactly 1, so status 0 or null shows
        // the unavailable toast; with no biller selected this check is skipped.
        if (billerBean != null && (billerBean.status == null ||
            billerBean.status != 1)
        ) {
            fragment.showUnavailableToast(billerBean.billerName ?: "")
            return
        }
        if (!fragment.isConfirmCodeRequired) {
            // A missing binding or a null longAmount falls back to 0, which the next check rejects
            // with the above-zero message.
            val amount =
                (fragment.binding as QtFragmentHomeWithdrawBettingBinding?)?.amountEditText?.longAmount
                    ?: 0L
            if (amount <= 0L) {
                ToastUtils.showLong(
                    fragment.getString(
                        StringResources.qt_msg_amount_above_desc,
                        CommonUtils.formatCurrency(0L, false)
                    )
                )
                return
            }
            // Both bounds are inclusive: with min 100 and max 5000, 100 and 5000 pass, while 99
            // and 5001 scroll to the field and set its error.
            if (amount < fragment.minAmount || amount > fragment.maxAmount) {
                ScrollViewUtils.scrollToView(
                    (fragment.binding as QtFragmentHomeWithdrawBettingBinding?)?.scrollView,
                    (fragment.binding as QtFragmentHomeWithdrawBettingBinding?)?.amountEditText
                )
                (fragment.binding as QtFragmentHomeWithdrawBettingBinding?)?.amountEditText?.setError(
                    fragment.getString(
                        StringResources.qt_msg_amount_range_desc,
                        CommonUtils.formatCurrency(fragment.minAmount, false),
                        CommonUtils.formatCurrency(fragment.maxAmount, false)
                    )
                )
                return
            }
        }
        // The same flag splits the send step: without a confirm code the amount passed the checks
        // above and an order is created; with one, those checks were skipped and only the
        // validation check is sent.
        if (!fragment.isConfirmCodeRequired) {
            // The amount sent is the field's double value converted by doubleToCents, not the long
            // value checked above.
            val createBettingOrderReq = CreateBettingOrderReq(
                fragment.selectedBiller?.billerId,
                fragment.selectedBiller?.billerName,
                CommonUtils.doubleToCents(
                    (fragment.binding as QtFragmentHomeWithdrawBettingBinding?)?.amountEditText?.doubleAmount
                        ?: 0.0
                ),
                BaseApplication.getCurrency(),
                (fragment.binding as QtFragmentHomeWithdrawBettingBinding?)?.secondaryInputLayout?.number,
                fragment.selectedBiller?.billerIcon,
                fragment.paymentItem?.paymentItemId,
                fragment.paymentItem?.paymentItemName,
                "p2"
            )
            (fragment.viewModel as BettingWithDrawViewModel?)?.let {
                AppToolkit.runRequest(
                    it,
                    BettingOrderCreate(createBettingOrderReq, null),
                    it.createOrderLiveData,
                    0L,
                    false,
                    false,
                    28
                )
            }
        } else {
            // With no selected biller nothing is sent; the validation result is posted to
            // walletLiveData.
            fragment.selectedBiller?.let {
                (fragment.viewModel as BettingWithDrawViewModel?)?.let { viewModel ->
                    val checkBettingValidationReq = CheckBettingValidationReq(
                        it.billerId,
                        (fragment.binding as QtFragmentHomeWithdrawBettingBinding?)?.secondaryInputLayout?.number
                    )
                    AppToolkit.runRequest(
                        viewModel,
                        BettingValidationCheck(checkBettingValidationReq, null),
                        viewModel.walletLiveData,
                        0L,
                        false,
                        false,
                        28
                    )
                }
            }
            return
        }
    }
}
