/*
 * Turns each ResultState from a transfer-screen request into UI changes on
 * TransferToMobileActivity. A LoadingState shows the loading dialog. Success and error states hide
 * it first, and a success is then cast to the response type for its kind, with the data written
 * into the activity's fields and views. A failed response shows respMsg as a toast. The
 * verification branch either opens ConfirmPaymentInfoDialog or goes straight on to
 * activity.createOrder(), and the order branch either routes to risk control or opens the result
 * page.
 */
package app.send.listeners

import android.text.TextUtils
import android.view.View
import app.auth.ui.ActionDispatcher
import app.resources8.StringResources
import app.util.CommonUtils
import app.view.showContextToast
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.RiskControlResult
import com.galviza.jalrevo.send_money.bean.SendMobileReq
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp
import com.galviza.jalrevo.send_money.bean.resp.MemberDetailResp
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp
import com.galviza.jalrevo.send_money.ui.activity.TransferToMobileActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.RequestMoneyResultActivity
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmPaymentInfoDialog
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils

/**
 * Handles the request states of the transfer screen; [kind] selects member detail (0),
 * balance and limit (1), payment info verification (2) or order creation (any other value).
 */
class TransferResultHandler(
        private val view: TransferToMobileActivity,
        private val activity: TransferToMobileActivity,
        private val kind: Int
) : ((ResultState<*>) -> Unit) {

    /**
     * kind is fixed at construction, so one instance serves one response type. A SuccessResult
     * carrying any other type throws ClassCastException at that branch's cast.
     */
    override fun invoke(it: ResultState<*>) {
        when (val data: ResultState<*> = it) {
            is SuccessResult<*> -> {
                if (kind==0){
                    // Called with false here and with true on LoadingState, so the dialog is
                    // switched off before the response is read, whether it succeeded or not.
                    view.showLoadingDialog(false,true)
                    (data.data as CommonBeanResult<MemberDetailResp>).apply {
                        if (isSuccess) {
                            this.data?.let{
                                // The request is created only when missing, so values already on
                                // an existing request survive and only the recipient fields below
                                // are overwritten.
                                if (activity.sendMobileReq==null){
                                    activity.sendMobileReq = SendMobileReq()
                                }

                                activity.sendMobileReq?.apply {
                                    // The nickname falls back to the full name when it is null or
                                    // empty; nickName "" with fullName "F" gives "F".
                                    recipientNickname = if (TextUtils.isEmpty(it.nickName)) it.fullName else it.nickName
                                    recipientFirstName = it.firstName
                                    recipientLastName = it.lastName
                                    recipientFullName = it.fullName
                                    recipientAvatar = it.headPortrait
                                    recipientEmail = it.userEmail
                                    recipientMemberId = it.memberId
                                    isMember = true
                                    recipientPhone = it.phone
                                    // authen and agent are compared with true, so a null value
                                    // becomes false.
                                    isAuthed = (it.authen == true)
                                    mobileMoneyAccountTier = it.mobileMoneyAccountTier
                                    accountTierTips = it.accountTierTips
                                    jalreVoTag = it.jalreVoTag
                                    facebookName = it.facebookName
                                    mobileMoneyAccountTier = it.mobileMoneyAccountTier
                                    isAgent = (it.agent == true)
                                    accountNo = it.accountNo
                                    businessTypeTemp = activity.businessType
                                    relationship = it.relationship
                                    relationshipPic = it.relationshipPic
                                }
                                // Refreshed only after sendMobileReq is filled, so the view reads
                                // the new recipient values.
                                activity.refreshRecipientView()
                            }
                        }
                        else {
                            activity.showContextToast(respMsg)
                        }
                    }

                }else   if (kind==1){
                    view.showLoadingDialog(false,true)

                    (data.data as BalanceAndLimitResp).apply {
                        if (this.isSuccess) {
                            // A successful response with null data changes nothing and shows no
                            // message.
                            this.data?.let { apiData ->
                                activity.balanceAndLimit = apiData

                                val currency = BaseApplication.getCurrencySymbol()
                                // The checkbox with both balances shows only for a send that is
                                // not the first transfer and whose businessType is not 5. For
                                // example, isSend true, firstTransfer false and businessType 10
                                // shows it pre-checked, while firstTransfer true shows the plain
                                // balance hint.
                                if (activity.isSend && !apiData.firstTransfer && activity.businessType != 5) {
                                    activity.getTvHintCheckbox().visibility = View.GONE
                                    activity.getTvCheckBox().visibility = View.VISIBLE
                                    activity.getTvCheckBox().text = activity.getString(StringResources.sm_available_balance_one_format,
                                            CommonUtils.formatCurrency(apiData.balanceAmount, false),
                                            CommonUtils.formatCurrency(apiData.cashBox, false)
                                    )
                                    activity.getTvCheckBox().isChecked = true
                                } else {
                                    // Each branch hides the other view, so only one balance line
                                    // is ever visible.
                                    activity.getTvCheckBox().visibility = View.GONE
                                    activity.getTvHintCheckbox().visibility = View.VISIBLE
                                    activity.getTvHintCheckbox().text = activity.getString(
                                            StringResources.sm_available_balance,
                                            CommonUtils.formatCurrency(apiData.balanceAmount, false)
                                    )
                                }

                                // The amount hint shows the allowed range as the formatted
                                // minAmount, a hyphen and the formatted maxAmount, in size 18
                                // text.
                                val sb = SpanUtils().append(
                                        "${CommonUtils.formatCurrency(apiData.minAmount, false)}-${CommonUtils.formatCurrency(apiData.maxAmount, false)}",
                                ).setFontSize(18, true).create()
                                activity.getAmountEditText().setHint(sb)
                                activity.getAmountEditText().setCurrency(currency)
                            }
                        } else {
                            activity.showContextToast(respMsg)
                        }
                    }

                }else   if (kind==2){
                    view.showLoadingDialog(false,true)
                    (data.data as VerifyPaymentInfoRsp).apply {
                        if (this.isSuccess) {
                            this.data?.apply {
                                // The dialog opens only when status is above 0 and statusDesc is
                                // non-empty. Status 1 with an empty statusDesc, or status 0, goes
                                // straight to createOrder.
                                if (status > 0 && !TextUtils.isEmpty(statusDesc)) {  //跳转到校验弹窗
                                    val dialog = ConfirmPaymentInfoDialog(activity)
                                    // The dialog reports its outcome through an ActionDispatcher
                                    // bound to the activity.
                                    dialog.setResultCallback(ActionDispatcher(activity, 23))
                                    dialog.show()
                                    var desc: String? = null
                                    // With businessType 10, the dialog shows the last ten
                                    // characters of the request's accountNo, or null when there is
                                    // none; otherwise it shows the last ten characters of the
                                    // response's recipientPhone.
                                    if (activity.businessType == 10) {
                                        desc = activity.sendMobileReq?.accountNo?.let { accountNo -> CommonUtils.lastTenChars(accountNo) }
                                    } else {
                                        desc = CommonUtils.lastTenChars(recipientPhone)
                                    }
                                    dialog.updateUi(accountName, desc, activity.amount, statusDesc)
                                } else {
                                    activity.createOrder()
                                }
                            }
                        } else {
                            activity.showContextToast(respMsg)
                        }
                    }

                }else{
                    view.showLoadingDialog(false,true)
                    (data.data as TransferOrderCreateResp).apply {
                        if (isSuccess) {
                            this.data?.apply {
                                // Each risk field is null when cashierExtendFiled is absent;
                                // RiskControlResult.isNeedAction decides whether verification
                                // comes first.
                                val riskControl = RiskControlResult(cashierExtendFiled?.businessRiskType, cashierExtendFiled?.disposal, cashierExtendFiled?.flowId)
                                if (riskControl.isNeedAction) {
                                    // The risk verification route starts for a result with request
                                    // code 100 and gets riskControl as "extra_data"; the result
                                    // page is not opened on this path.
                                    ARouter.getInstance().build("/coreImpl/risk_control_verify").withParcelable("extra_data", riskControl).navigation(activity, 100)
                                } else {
                                    // With no risk action needed, the order-creation response
                                    // itself is handed to RequestMoneyResultActivity.
                                    RequestMoneyResultActivity.startActivity(activity, this)
                                }
                            }
                        } else {
                            // This branch toasts through ToastUtils, while the other kinds use the
                            // activity's showContextToast.
                            ToastUtils.showShort(respMsg)

                        }
                    }


                }


            }
            is ErrorResult -> {
                // Errors hide the dialog for every kind and show data.error as a long toast.
                view.showLoadingDialog(false,true)
                ToastUtils.showLong(data.error)
            }
            is LoadingState -> {
                // This is the only state that turns the dialog on.
                view.showLoadingDialog(true,true)

            }
        }
    }


}
