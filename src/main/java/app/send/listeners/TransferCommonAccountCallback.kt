/*
 * Handles request states for the common-account transfer screen, with mode picking the request: 0
 * for the payee's member details, 1 for balance and limits, and any other value for payment-info
 * verification. Each mode shows the loading dialog on LoadingState and dismisses it on success or
 * error. ErrorResult shows a long toast with the error, and a response that reports failure shows
 * a context toast with respMsg. Mode 0 fills the titles and avatar and then queries the config.
 * The verification mode ends in createOrder, either at once or after the user confirms.
 */
package app.send.listeners

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.text.LabelFormatter
import app.util.CommonUtils as AmountFormatter
import app.util.AppCommonUtils
import app.view.showContextToast
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.send_money.bean.ConfigReq
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp
import com.galviza.jalrevo.send_money.bean.resp.MemberDetailResp
import com.galviza.jalrevo.send_money.ui.activity.TransferToCommonAccountActivity
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmPaymentInfoDialog
import com.galviza.jalrevo.send_money.viewmodel.TransferToBaseViewModel
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import app.resources8.StringResources

/**
 * The activity arrives twice: the loading dialog is driven through activity, while data and views
 * are read and written through accountActivity.
 */
class TransferCommonAccountCallback(
    private val activity: TransferToCommonAccountActivity,
    private val accountActivity: TransferToCommonAccountActivity,
    private val mode: Int,
) : Function1<Any?, Unit> {

    /**
     * A null or non-ResultState value makes this cast throw before any branch runs.
     */
    override fun invoke(state: Any?) {
        val result = state as ResultState<*>
        when (mode) {
            // Any ResultState other than the three handled kinds throws
            // NoWhenBranchMatchedException, and the same holds in every mode.
            0 -> when (result) {
                is LoadingState -> activity.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    activity.showLoadingDialog(false, true)
                    val beanResult = result.data as CommonBeanResult<*>
                    if (beanResult.isSuccess()) {
                        // The payload is cast to MemberDetailResp. When it is null, the success
                        // branch leaves the screen as it was and makes no config query.
                        val data = beanResult.data as MemberDetailResp?
                        if (data != null) {
                            // Stored first, so the check below and the verification dialog in the
                            // last mode can read the payee's name from it.
                            accountActivity.memberDetail = data
                            val avatar = accountActivity.avatarView.value as ImageView
                            AmountFormatter.loadAvatar(avatar, data.headPortrait)
                            // Withdrawals title the page with the agent-withdraw string and show
                            // the masked account number under an "Account No." label. Every other
                            // order uses the payee's full name as the title.
                            if (accountActivity.orderSourceType == "WITHDRAW") {
                                accountActivity.getTitleBar().setTitle(
                                    accountActivity.getString(StringResources.sm_withdraw_via_jalrevo_agent)
                                )
                                val view: TextView = accountActivity.getAppSubTitle()
                                LabelFormatter.applyLabel(
                                    "Account No.",
                                    AppCommonUtils.formatPhoneMasked(data.accountNo, false),
                                    view,
                                )
                            } else {
                                accountActivity.getTitleBar().setTitle(data.fullName)
                                // Business type 14 groups the account id in threes; any other type
                                // shows it as received.
                                if (accountActivity.businessType == 14) {
                                    accountActivity.getAppSubTitle().setText(
                                        accountActivity.getString(
                                            StringResources.sm_merchant_account_id_s,
                                            AppCommonUtils.formatGroupsOfThree(data.accountNo),
                                        )
                                    )
                                } else {
                                    accountActivity.getAppSubTitle().setText(
                                        accountActivity.getString(
                                            StringResources.sm_merchant_account_id_s,
                                            data.accountNo,
                                        )
                                    )
                                }
                            }
                            // The app title shows the full name in both branches.
                            accountActivity.getAppTitle().setText(data.fullName)
                            if (accountActivity.memberDetail != null) {
                                // Asks for the config with payee account type 4. The cast of
                                // viewModel to TransferToBaseViewModel throws if the activity
                                // holds another type.
                                val req = ConfigReq()
                                req.setPayeeAccountType(4)
                                (accountActivity.viewModel as TransferToBaseViewModel).queryConfig(req)
                            }
                        }
                    } else {
                        // A failed response only toasts its message; the loading dialog was
                        // already dismissed above.
                        showContextToast(accountActivity, beanResult.respMsg)
                    }
                }
                is ErrorResult -> {
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            1 -> when (result) {
                is LoadingState -> activity.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    activity.showLoadingDialog(false, true)
                    // Here result.data is cast straight to BalanceAndLimitResp, not to
                    // CommonBeanResult as in mode 0.
                    val balanceResult = result.data as BalanceAndLimitResp
                    if (balanceResult.isSuccess()) {
                        val data = balanceResult.data
                        if (data != null) {
                            // Stored on the activity before the views are filled from it.
                            accountActivity.balanceAndLimit = data
                            // Returning users get a checked checkbox showing balance and cash box.
                            // First transfers get a plain hint with the balance only.
                            if (!data.firstTransfer) {
                                accountActivity.getTvHintCheckbox().setVisibility(View.GONE)
                                accountActivity.getTvCheckBox().setVisibility(View.VISIBLE)
                                // The format string takes the formatted balance first and the
                                // formatted cash box second, both read from balanceResult.data.
                                accountActivity.getTvCheckBox().setText(
                                    accountActivity.getString(
                                        StringResources.sm_available_balance_one_format,
                                        AmountFormatter.formatCurrency(balanceResult.data.balanceAmount, false),
                                        AmountFormatter.formatCurrency(balanceResult.data.cashBox, false),
                                    )
                                )
                                accountActivity.getTvCheckBox().setChecked(true)
                            } else {
                                accountActivity.getTvCheckBox().setVisibility(View.GONE)
                                accountActivity.getTvHintCheckbox().setVisibility(View.VISIBLE)
                                accountActivity.getTvHintCheckbox().setText(
                                    accountActivity.getString(
                                        StringResources.sm_available_balance,
                                        AmountFormatter.formatCurrency(data.balanceAmount, false),
                                    )
                                )
                            }
                            // The amount hint is the formatted minAmount, a hyphen, then the
                            // formatted maxAmount, at font size 18 with the true flag. For
                            // example, limits of 10 and 500 give the two formatCurrency results
                            // joined as min-max.
                            val builder: SpannableStringBuilder = SpanUtils()
                                .append(
                                    AmountFormatter.formatCurrency(data.minAmount, false) + "-" +
                                        AmountFormatter.formatCurrency(data.maxAmount, false)
                                )
                                .setFontSize(18, true).create()
                            accountActivity.getAmountEditText().setHint(builder)
                            // The currency symbol is read from BaseApplication each time a balance
                            // result arrives.
                            accountActivity.getAmountEditText().setCurrency(BaseApplication.getCurrencySymbol())
                        }
                    } else {
                        showContextToast(accountActivity, balanceResult.respMsg)
                    }
                }
                is ErrorResult -> {
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            else -> when (result) {
                is LoadingState -> activity.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    activity.showLoadingDialog(false, true)
                    val verifyResult = result.data as VerifyPaymentInfoRsp
                    if (verifyResult.isSuccess()) {
                        // A null payload neither opens the dialog nor creates an order.
                        val data = verifyResult.data
                        if (data != null) {
                            // A positive status asks the user to confirm the payee before ordering
                            if (data.status > 0) {
                                val dialog = ConfirmPaymentInfoDialog(accountActivity)
                                // Confirming the payee in the dialog creates the order.
                                dialog.setResultCallback { confirmed -> if (confirmed) accountActivity.createOrder() }
                                dialog.show()
                                // updateUi runs after show(). The name comes from memberDetail, so
                                // it is null if no member-detail result stored one. The account
                                // number is grouped in fives.
                                val resp = accountActivity.memberDetail
                                dialog.updateUi(
                                    resp?.fullName,
                                    AppCommonUtils.formatGroupOfFive(data.accountNo),
                                    accountActivity.amount,
                                    data.statusDesc,
                                )
                            } else {
                                // A status of zero or below creates the order without asking.
                                accountActivity.createOrder()
                            }
                        }
                    } else {
                        showContextToast(accountActivity, verifyResult.respMsg)
                    }
                }
                is ErrorResult -> {
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
