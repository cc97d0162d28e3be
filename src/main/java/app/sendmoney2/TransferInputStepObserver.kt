package app.sendmoney2

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.RiskControlResult
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp
import com.galviza.jalrevo.send_money.bean.resp.MemberDetailResp
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp
import com.galviza.jalrevo.send_money.ui.activity.topp.RequestMoneyResultActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmPaymentInfoDialog
import com.galviza.jalrevo.send_money.ui.dialog.ExceedsDailyLimitDialog
import com.galviza.jalrevo.util.ToastUtils
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.view.gone
import app.view.showContextToast
import app.view.visibleOrGone
import java.util.Locale

/**
 * view and activity have the same type. Loading-dialog calls go through view, and everything else
 * goes through activity.
 */
class TransferInputStepObserver(
    private val view: TransferToJalreVoInputAmountActivity,
    private val activity: TransferToJalreVoInputAmountActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * result is matched by type and not cast, so a value that is not a known ResultState matches
     * no branch and is ignored.
     */
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> { // process member detail result
        when (result) {
            is LoadingState -> {
                this.view.showLoadingDialog(true, true)
            }
            is SuccessResult<*> -> {
                this.view.showLoadingDialog(false, true)
                // The payload cast is unchecked, and a different response class throws
                // ClassCastException.
                val response = result.data as CommonBeanResult<MemberDetailResp>
                if (response.isSuccess) {
                    response.data?.let { memberDetail ->
                        this.activity.memberDetail = memberDetail
                        // The source type is upper-cased with the default locale before the fixed
                        // comparison. For that source the tabs are always hidden. Otherwise they
                        // show only when hasFavorite is true, and a null hides them.
                        if (this.activity.orderSourceType.uppercase(Locale.getDefault()) == "2BANK2JALREVO") {
                            this.activity.tabLayout?.gone()
                        } else {
                            this.activity.tabLayout?.visibleOrGone(
                                memberDetail.hasFavorite == true
                            )
                        }
                        // The recipient shows as registered only when it has a member id.
                        TransferToJalreVoInputAmountActivity.bindRecipient(
                            this.activity, memberDetail, this.activity.businessType, this.activity.disableRecipient,
                            TextUtils.isEmpty(memberDetail.memberId).not()
                        )
                        // Runs after memberDetail is stored and bound: the config query waits for it.
                        this.activity.queryConfig()
                    }
                } else {
                    // When the lookup is not a success, memberDetail stays as it was and
                    // queryConfig is not called.
                    this.activity.showContextToast(response.respMsg)
                }
            }
            is ErrorResult -> {
                this.view.showLoadingDialog(false, true)
                ToastUtils.showLong(result.error)
            }
        }
            }
            1 -> { // process verifyPaymentInfo result
        when (result) {
            is LoadingState -> {
                this.view.showLoadingDialog(true, true)
            }
            is SuccessResult<*> -> {
                this.view.showLoadingDialog(false, true)
                val response = result.data as VerifyPaymentInfoRsp
                if (response.isSuccess) {
                    response.data?.let { data ->
                        if (data.amountLimitPopUp == true) {
                            val tipDialog = ExceedsDailyLimitDialog(this.activity)
                            tipDialog.show()
                            tipDialog.setData(data)
                            return@let
                        }
                        // A reminder threshold comes first. With a reminderAmount of 5000, an
                        // entered 5000 opens confirm mode 1. If the amount field is missing, the
                        // amount counts as 0 and stays below any positive threshold.
                        if (this.activity.balanceLimitData?.reminderAmount != null &&
                                (this.activity.amountEditText?.getLongAmount() ?: 0) >=
                                this.activity.balanceLimitData!!.reminderAmount!!) {
                            // RRN is hidden only when recipientTradeStatus is 3.
                            val hideRRNFlag = this.activity.memberDetail?.recipientTradeStatus == 3
                            this.activity.showConfirmDialog(
                                1,
                                hideRRNFlag
                            )
                        } else if (this.activity.memberDetail?.recipientTradeStatus != 3 &&
                            this.activity.memberDetail?.recipientTradeStatus != 1
                        ) {
                            // A dialog is shown only when status is above 0 and there is a status
                            // description. Otherwise the order is created at once.
                            if (data.status > 0 && !TextUtils.isEmpty(data.statusDesc)) {
                                val confirmDialog = ConfirmPaymentInfoDialog(this.activity)
                                // The callback is set before show, so the dialog's result reaches
                                // the activity.
                                confirmDialog.setResultCallback(
                                    AmountInputCallback(
                                        this.activity,
                                        1
                                    )
                                )
                                confirmDialog.show()
                                var recipientNo: String? = null
                                // Business type 10 shows the member's account number in groups of four.
                                // Other modes show lastTenChars of the recipient account, or null
                                // when there is none.
                                if (this.activity.businessType == 10) {
                                    recipientNo = this.activity.memberDetail?.accountNo
                                    recipientNo = AppCommonUtils.formatGroupsOfFour(recipientNo)
                                } else {
                                    recipientNo = this.activity.resolveAccountNo()?.let { CommonUtils.lastTenChars(it) }
                                }
                                // The dialog shows the account name from the check response, the
                                // formatted recipient number, the entered amount (0 if the field
                                // is missing) and the status description.
                                confirmDialog.updateUi(
                                    data.accountName,
                                    recipientNo,
                                    this.activity.amountEditText?.getLongAmount() ?: 0,
                                    data.statusDesc
                                )
                            } else {
                                this.activity.createOrder()
                            }
                        } else {
                            val hideRRNFlag = this.activity.memberDetail?.recipientTradeStatus == 3
                            this.activity.showConfirmDialog(
                                2, hideRRNFlag
                            )
                        }
                    }
                } else {
                    // A failed check creates no order and opens no dialog. The loading dialog was
                    // already hidden above.
                    this.activity.showContextToast(response.respMsg)
                }
            }
            is ErrorResult -> {
                this.view.showLoadingDialog(false, true)
                ToastUtils.showLong(result.error)
            }
        }
                
            }
            else -> { // process transferOrderCreate result
        when (result) {
            is LoadingState -> {
                this.view.showLoadingDialog(true, true)
            }
            is SuccessResult<*> -> {
                this.view.showLoadingDialog(false, true)
                val response = result.data as TransferOrderCreateResp
                if (response.isSuccess) {
                    response.data?.let { data ->
                        val riskControlResult = RiskControlResult(
                            data.cashierExtendFiled?.businessRiskType,
                            data.cashierExtendFiled?.disposal,
                            data.cashierExtendFiled?.flowId
                        )
                        // When action is needed, the risk-control verification route is opened for
                        // a result with request code 100, so its outcome comes back to the
                        // activity. No result screen is opened on this path.
                        if (riskControlResult.isNeedAction()) {
                            val action = ARouter.getInstance()
                                .build("/coreImpl/risk_control_verify")
                                .withParcelable("extra_data", riskControlResult)
                            action.navigation(this.activity, 100)
                        } else {
                            // With no risk action, the result screen gets the response data.
                            RequestMoneyResultActivity.startActivity(
                                this.activity,
                                response.data
                            )
                        }
                    }
                } else {
                    // This step reports failure with a short toast, while errors elsewhere use
                    // long toasts.
                    ToastUtils.showShort(response.respMsg)
                }
            }
            is ErrorResult -> {
                this.view.showLoadingDialog(false, true)
                ToastUtils.showLong(result.error)
            }
        }
            }
        }
    }
}
