/*
 * Single observer whose integer type picks both the owner it reports to and how a response is
 * handled: 0x00 serves a bill fragment's repayment order, 0x01 a photo upload activity, 0x02 and
 * 0x03 a credit router manager, and any other value sends SMS text while a presenter in extra
 * holds the subscription. target, data and extra are untyped and are cast per type, so the
 * constructor arguments must match the chosen type or a cast exception is thrown. onSubscribe
 * hands the disposable to that owner, and onSuccess and onFailure then branch on the same type.
 */
package app.callback

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.account.ui.activity.SetUserPhotoActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.JumpLinkInfo
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import com.galviza.jalrevo.credit.bean.req.OcOrderReq
import com.galviza.jalrevo.credit.bean.resp.OcOrderRsp
import com.galviza.jalrevo.credit.bean.resp.QueryWithDrawData
import com.galviza.jalrevo.credit.bean.rsp.OcCurBillData
import com.galviza.jalrevo.credit.ui.dialog.AgentAutoRepaymentDialog
import com.galviza.jalrevo.credit.ui.dialog.BorrowPreCheckRepaymentDialog
import com.galviza.jalrevo.credit.ui.dialog.OutstandingContentHelper
import com.galviza.jalrevo.credit.ui.dialog.CLManagementFeeDialogFragment
import com.galviza.jalrevo.credit.ui.fragment.OcBillFragment
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.AppUtils
import com.galviza.jalrevo.util.IntentUtils
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils
import credit.router.CreditRouterManager
import app.util.AppCommonUtils
import app.util.IntentFactory
import app.credit.repay.ReferEarnHomePresenter
import logging.Logger2
import app.event.EventPoster
import top.zibin.luban.io.MultiTypeHolder
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * 通用 Callback (自行区分类型)
 */
class MultiTypeCallback(
    val target: Any?,
    val type: Int,
    val data: Any?,
    val extra: Any?
) : BaseObserver<Any?>() {

    /**
     * Registers the disposable with the object that owns the request, so that owner's
     * subscriptions include this call; for the default type the owner is extra, not target.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (type) {
            0x01 ->
                (target as SetUserPhotoActivity).addSubscription(disposable)

            0x00 ->
                (target as OcBillFragment).addSubscription(disposable)

            // Both router types add the disposable to the manager's container, fetched through the
            // static accessor.
            0x02, 0x03 ->
                CreditRouterManager.getDisposables(target as CreditRouterManager).add(disposable)

            else ->
                (extra as ReferEarnHomePresenter).addSubscription(disposable)
        }
    }

    /**
     * Each branch casts result to the response type its request returns, so pairing a type with
     * the wrong request fails at the cast.
     */
    override fun onSuccess(result: Any?) {
        when (type) {
            0x01 -> {
                val activity: SetUserPhotoActivity = target as SetUserPhotoActivity
                val commonResult = result as CommonResult?
                if (commonResult != null && commonResult.isSuccess) {
                    // data holds the uploaded portrait URL and extra holds the local image file;
                    // both go back to the caller before the activity closes.
                    val portraitUrl: String = data as String
                    // Only photo type "1" also saves the URL as the avatar; other photo types just
                    // return the result.
                    if ("1" == activity.mPhotoType) {
                        activity.saveAvatar(portraitUrl)
                    }
                    activity.setResult(portraitUrl, extra as File)
                    activity.finish()
                } else {
                    // A null result and an unsuccessful one both lead here.
                    activity.gotoFail()
                }
            }

            // On success, data tells whether the call came from the account screen. In that case
            // the apply flow starts only if the weakly held loan fragment still exists; otherwise
            // the borrow home opens. Any handled case returns early.
            0x02 -> {
                (result as CommonResult?)?.takeIf { it.isSuccess }?.let {
                    val isFromAccount = data as Boolean?
                    val manager = target as CreditRouterManager
                    var isHandle = false
                    if (isFromAccount == true) {
                        val fragment = manager.mLoanCreditFragmentRef.get()
                        if (fragment != null) {
                            isHandle = true
                            manager.startApply(fragment, product = extra as String?)
                        }
                    } else {
                        isHandle = true
                        //借钱首页
                        manager.toBorrowHome()
                    }

                    // Only the account path with a cleared fragment reaches this unhandled; it
                    // then falls through to the message toast below, as a failed or null result
                    // does.
                    if (isHandle) {
                        return
                    }
                }
                // A missing or empty message shows nothing.
                val msg = result?.respMsg?.takeIf { it.isNotEmpty() }
                msg?.let {
                    ToastUtils.showShort(it)
                }
            }

            // A non-null result hides the loading dialog and, on success, opens the repayment
            // preview with the amount from data, the card number and bill id from extra, and the
            // order id from the response; a null amount or id is sent as 0. A null result leaves
            // the dialog showing.
            0x00 -> {

                (result as OcOrderRsp?)?.let {
                    val target: OcBillFragment = target as OcBillFragment
                    target.showLoadingDialog(false)
                    if (it.isSuccess) {
                        ARouter.getInstance()
                            .build("/credit_score/oc_repay_preview_activity")
                            .withLong(
                                "ok_card_repay_amount",
                                (data as OcOrderReq).amount ?: 0
                            )
                            .withString(
                                "ok_card_repay_card_no",
                                (extra as OcCurBillData).cardNo
                            )
                            .withLong(
                                "ok_card_repay_bill_id",
                                (extra as OcCurBillData).id ?: 0
                            )
                            .withString(
                                "ok_card_repay_order_no",
                                if (it.data == null) null else it.data!!.orderId
                            )
                            .navigation()
                    } else {
                        // An unsuccessful order shows the server message as a long toast.
                        ToastUtils.showLong(it.respMsg)
                    }
                }
            }

            // Runs the borrow pre-check through a fixed priority chain, and each step returns once
            // it applies: move-app strategy, management fee mode 1, unsigned withhold agreement,
            // credit not allowed, required routing, a jump link in data, and last the borrow home.
            0x03 -> {
                (result as CommonBeanResult<QueryWithDrawData>?)?.let {
                    // A successful response without data counts as a failure and falls through to
                    // the dialog at the end of this branch.
                    val middleBean = it.takeIf { it.isSuccess && it.data != null }
                    if (middleBean != null) {
                        val manager: CreditRouterManager = target as CreditRouterManager
                        //保存借钱默认的借款账户
                        manager.accountType = middleBean.data?.loanPreCheck?.accountType
                        // Only an explicit true strategy takes this path; a null strategy counts
                        // as false.
                        val isMoveAppCash = middleBean.data?.moveCashApp?.moveStrategy == true
                        if (isMoveAppCash) {
                            //移动cash app业务
                            if (AppUtils.isAppInstalled("com.legend.cash")) {
                                //跳转到CashApp
                                val fragment = manager.mLoanCreditFragmentRef.get()
                                // Opening the installed app needs a live activity; if the fragment
                                // or its activity is gone, nothing opens.
                                if (fragment != null) {
                                    val activity = fragment.activity
                                    if (activity != null) {
                                        AppCommonUtils.openCashApp(activity)
                                    }
                                }
                            } else {
                                //下载CashApp
                                val downloadLink = middleBean.data?.moveCashApp?.downloadUrl

                                // With a non-empty link, open type 3 starts a URL intent and type
                                // 4 goes through the common link opener; any other type, or an
                                // empty link, opens nothing.
                                if (!downloadLink.isNullOrEmpty()) {
                                    val openType = middleBean.data?.moveCashApp?.downloadOpenType
                                    if (openType == 3) {
                                        ActivityUtils.startActivity(
                                            IntentUtils.getOpenUrlIntent(
                                                middleBean.data?.moveCashApp?.downloadUrl,
                                                true
                                            )
                                        )
                                    } else if (openType == 4) {
                                        AppCommonUtils.openLink(middleBean.data?.moveCashApp?.downloadUrl)
                                    }
                                }
                            }

                            // The move strategy ends handling whether or not anything was opened.
                            return
                        }

                        // Missing fee data maps to -1, so only an explicit mode 1 enters the fee
                        // branch.
                        val managementMode = middleBean.data?.calcManagementFee?.managementMode ?: -1
                        if (1 == managementMode) {
                            //展示CL管理费弹框，只弹一次
                            val userId = BaseApplication.get().user.memberId
                            // The flag is keyed by member id and defaults to true, so each user
                            // gets the dialog once; it is cleared only after the dialog is shown,
                            // so a missing fragment or manager leaves it set. Once cleared, later
                            // calls open the redirect link instead.
                            if (SPUtils.getInstance().getBoolean(userId, true)) {
                                val fragment = manager.mLoanCreditFragmentRef.get()
                                fragment?.parentFragmentManager?.let { fm ->
                                    val dialog = CLManagementFeeDialogFragment.newInstance()
                                    val tag = "showCLManagementFeeDialog"
                                    dialog.show(fm, tag)
                                    SPUtils.getInstance().put(userId, false)
                                }
                            } else {
                                //直接进行重定向
                                AppCommonUtils.openLink("https://h5.lender.example/cash/download-guide?source=CashHome&m=" + EventPoster.getCurrentSource())
                            }
                            return
                        }

                        // Any item with signType 1 and signStatus 1 means the withhold agreement
                        // is still needed; a null or empty list means it is not.
                        val signList = middleBean.data?.loanPreCheck?.signList
                        Logger2.log("CreditRouterManager", 3, "needSignedWithholdProtocol >>>")
                        // 查找 signType 为 1 且 signStatus 为 1 的签约项
                        val needSignedWithholdProtocol =
                            signList?.firstOrNull { item -> item.signType == 1 && item.signStatus == 1 } != null
                        if (needSignedWithholdProtocol) {
                            //需要代还签约
                            val fragment = manager.mLoanCreditFragmentRef.get()
                            if (fragment != null) {
                                val activity = fragment.activity
                                if (activity != null) {
                                    // The dialog receives a holder carrying the manager, code 29,
                                    // the product from extra and this response.
                                    val dialog = AgentAutoRepaymentDialog(
                                        activity,
                                        MultiTypeHolder(
                                            manager,
                                            29,
                                            extra as String?,
                                            middleBean
                                        )
                                    )
                                    // Like the other dialog steps, a missing fragment or activity
                                    // shows nothing, yet the method still returns.
                                    dialog.show()
                                }
                            }
                            return
                        }
                        //检查是否可以申请授信额度
                        val cannotApply = middleBean.data?.canCredit?.can == false
                        // Only an explicit false blocks the flow; a missing canCredit section lets
                        // the chain go on.
                        if (cannotApply) {
                            //当前用户无法申请授信额度
                            var isShowDialog = false
                            val remainDue =
                                middleBean.data?.canCredit?.outstandingContentInfo
                            // The repayment dialog appears only when outstanding content exists,
                            // the helper allows it and an activity is alive; otherwise the server
                            // message is shown as a toast.
                            if (remainDue != null) {
                                if (OutstandingContentHelper.canShow(remainDue)) {
                                    val fragment = manager.mLoanCreditFragmentRef.get()
                                    if (fragment != null) {
                                        val activity = fragment.activity
                                        if (activity != null) {
                                            val checkDialog =
                                                BorrowPreCheckRepaymentDialog(activity, remainDue)
                                            checkDialog.show()
                                            isShowDialog = true
                                        }
                                    }
                                }
                            }
                            if (isShowDialog) {
                                //已弹窗
                                return
                            }
                            //不需要弹窗，不可借款，仅提醒
                            AppToolkit.showToast(middleBean.data?.canCredit?.msg)
                            return
                        }

                        // needRoute restarts the apply flow as a loan withdrawal. signType is 1
                        // when an item with signType 0 and status 1 exists, else 2; a missing
                        // fragment skips the apply but still returns.
                        val needRoute = middleBean.data?.loanPreCheck?.needRoute ?: false
                        if (needRoute) {
                            val fragment = manager.mLoanCreditFragmentRef.get()
                            if (fragment != null) {
                                val silentSignList = middleBean.data?.loanPreCheck?.signList
                                Logger2.log("CreditRouterManager", 3, "needSignedSilentProtocol >>>")
                                // 查找 signType 为 0 且 signStatus 为 1 的签约项
                                val needSignedSilentProtocol =
                                    silentSignList?.firstOrNull { item -> item.signType == 0 && item.signStatus == 1 } != null
                                manager.startApply(
                                    fragment,
                                    product = "LOAN_WITHDRAW",
                                    signType = if (needSignedSilentProtocol) 1 else 2
                                )
                            }
                            return
                        }

                        // data here is an optional jump link: an empty jumpPath falls back to the
                        // Android link, otherwise path, type and params drive the jump.
                        val jumpInfo = data as JumpLinkInfo?
                        if (jumpInfo != null) {
                            if (TextUtils.isEmpty(jumpInfo.jumpPath)) {
                                IntentFactory.openLink(BaseApplication.getContext(), jumpInfo.androidLink)
                            } else {
                                IntentFactory.jump(jumpInfo.jumpPath, jumpInfo.jumpType, jumpInfo.jumpParams)
                            }
                            return
                        }

                        //上面都不处理，则默认跳转到首页
                        manager.toBorrowHome()
                        return
                    }
                }
                // Reached for a null result, an unsuccessful one, or a success without data; a
                // non-empty message is shown in the manager's business failure dialog.
                val msg = result?.respMsg?.takeIf { it.isNotEmpty() }
                msg?.let {
                    CreditRouterManager.showBusinessFailedDialog(
                        target as CreditRouterManager,
                        it
                    )
                }
            }

            else -> {
                (result as CommonStringResult).let {
                    // The default type needs a non-null string result; on success its data is sent
                    // as SMS from the Context in target to the recipient list in data.
                    if (result.isSuccess) {
                        PhoneUtils.sendSms(target as Context, result.data, data as ArrayList<String?>)
                    } else {
                        ToastUtils.showShort(result.respMsg)
                    }
                }
            }
        }
    }

    /**
     * Failures go to the same owners: the bill fragment hides its loading dialog and toasts, the
     * photo activity reports failure, the router types show non-empty messages as a dialog (0x03)
     * or toast (0x02), and other types toast whatever message arrives.
     */
    override fun onFailure(msg: String?) {
        when (type) {
            0x00 -> {
                val target: OcBillFragment = target as OcBillFragment
                target.showLoadingDialog(false)
                ToastUtils.showLong(msg)
            }

            0x01 ->
                (target as SetUserPhotoActivity).gotoFail()

            0x03 ->
                msg?.takeIf { it.isNotEmpty() }?.let {
                    CreditRouterManager.showBusinessFailedDialog(
                        target as CreditRouterManager,
                        it
                    )
                }

            0x02 ->
                msg?.takeIf { it.isNotEmpty() }?.let {
                    ToastUtils.showLong(it)
                }

            else ->
                ToastUtils.showShort(msg)
        }
    }
}
