/*
 * Renders the total-bill screen from network results. Each instance is bound to one page number,
 * which fixes the response type it expects and the part of the activity it updates. It is invoked
 * with a ResultState. LoadingState shows the loading dialog, while SuccessResult and ErrorResult
 * hide it before showing data or a toast. Page 0 drives the OkCard section and tertiaryBillCard,
 * page 1 the credit section and primaryBillCard, page 2 secondaryBillCard, and any other page the
 * marquee and cardAnchor; pages 0 and 1 also store the response data on the activity.
 */
package app.credit.callback2

import android.view.View

import logging.LogUtils
import app.resources7.ResourceIds
import app.util.CommonUtils
import app.view.setVisibleOrGone

import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.credit.bean.resp.CLInstallmentLoanMainPageResp
import com.galviza.jalrevo.credit.bean.resp.CLOpenUserListResp
import com.galviza.jalrevo.credit.bean.rsp.CLMainResp
import com.galviza.jalrevo.credit.bean.rsp.OkCardMainPageRsp
import com.galviza.jalrevo.credit.ui.activity.okcard.OcTotalBillActivity
import com.galviza.jalrevo.util.ToastUtils

/**
 * baseView and activity have the same type. Dialog show and hide go through baseView, while view
 * updates and stored data go through activity.
 */
class BillStateObserver(
    val baseView: OcTotalBillActivity,
    val activity: OcTotalBillActivity,
    val page: Int
) : Function1<ResultState<*>, Unit> {
    /**
     * The page given at construction, not the state, chooses the branch. If a SuccessResult
     * payload is not the type that page expects, the unchecked as cast throws, and a null payload
     * throws as well.
     */
    override fun invoke(it: ResultState<*>) {
        when (page) {
            0 -> {
                when (it) {
                    is LoadingState -> {
                        baseView.showLoadingDialog(true, true)
                    }

                    is SuccessResult<*> -> {
                        // The dialog is hidden before the isSuccess check, so it closes whether
                        // the server reports success or failure.
                        baseView.showLoadingDialog(false, true)
                        val resp = it.data as OkCardMainPageRsp
                        // A response that reports failure or carries no data leaves every view as
                        // it was and only toasts respMsg.
                        if (resp.isSuccess && resp.data != null) {
                            activity.billMainData = resp.data
                            // Accounts with status -1 or 2 hide the OkCard section
                            if (resp.data?.applyStatus == -1 || resp.data?.applyStatus == 2) {
                                activity.okCardHeaderLayout.value.visibility = View.GONE
                                activity.okCardBillContainer.value.visibility = View.GONE
                            } else {
                                activity.okCardHeaderLayout.value.visibility = View.VISIBLE
                                activity.okCardBillContainer.value.visibility = View.VISIBLE
                                // The total outstanding line appears only when a next-cycle
                                // installment is due. For example, nextCycleInstallmentAmount 500
                                // shows allOutstandingAmount formatted, while 0 or null hides
                                // repayText.
                                if ((resp.data?.nextCycleInstallmentAmount ?: 0L) > 0L) {
                                    activity.repayText.text = activity.getString(
                                        ResourceIds.cs_oc_total_outstanding,
                                        CommonUtils.formatAmount(resp.data?.allOutstandingAmount ?: 0L, false)
                                    )
                                    activity.repayText.visibility = View.VISIBLE
                                } else {
                                    activity.repayText.visibility = View.GONE
                                }
                                // tertiaryBillCard receives the OkCard data only when the section
                                // is visible, so hidden statuses never bind it.
                                activity.tertiaryBillCard.bindOkCardData(resp.data)
                            }
                        } else {
                            ToastUtils.showLong(resp.respMsg)
                        }
                    }

                    is ErrorResult -> {
                        baseView.showLoadingDialog(false, true)
                        // This page also calls the single-argument
                        // activity.showLoadingDialog(false), which the other pages' error branches
                        // do not call.
                        activity.showLoadingDialog(false)
                        ToastUtils.showLong(it.error)
                    }
                }
            }
            1 -> {
                when (it) {
                    is LoadingState -> {
                        baseView.showLoadingDialog(true, true)
                    }

                    is SuccessResult<*> -> {
                        baseView.showLoadingDialog(false, true)
                        val resp = it.data as CLMainResp
                        if (resp.isSuccess && resp.data != null) {
                            activity.clMainData = resp.data
                            // Accounts with status -1 or 2 hide the credit section
                            if (resp.data?.applyStatus == -1 || resp.data?.applyStatus == 2) {
                                activity.creditHeaderLayout.value.visibility = View.GONE
                                activity.creditBillContainer.value.visibility = View.GONE
                            } else {
                                activity.creditHeaderLayout.value.visibility = View.VISIBLE
                                activity.creditBillContainer.value.visibility = View.VISIBLE
                                // Missing amounts count as 0. For example, a card total of 1200
                                // against a current bill of 1000 shows titleText with 1200, while
                                // totals of 1000 and 1000 hide it, so the line appears only when
                                // more is owed than the current bill.
                                val allOutstandingAmount = resp.data?.creditCard?.allOutstandingAmount ?: 0L
                                val outstandingAmount = resp.data?.currentVelleLixBill?.outstandingAmount ?: 0L
                                if (allOutstandingAmount > outstandingAmount) {
                                    activity.titleText.text = activity.getString(
                                        ResourceIds.cs_oc_total_outstanding,
                                        CommonUtils.formatAmount(resp.data?.creditCard?.allOutstandingAmount ?: 0L, false)
                                    )
                                    activity.titleText.visibility = View.VISIBLE
                                } else {
                                    activity.titleText.visibility = View.GONE
                                }
                                // primaryBillCard is bound only for visible statuses, matching the
                                // OkCard page's handling of tertiaryBillCard.
                                activity.primaryBillCard.bindClMainData(resp.data)
                            }
                        } else {
                            ToastUtils.showLong(resp.respMsg)
                        }
                    }

                    is ErrorResult -> {
                        baseView.showLoadingDialog(false, true)
                        ToastUtils.showLong(it.error)
                    }
                }
            }
            2 -> {
                when (it) {
                    is LoadingState -> {
                        baseView.showLoadingDialog(true, true)
                    }

                    is SuccessResult<*> -> {
                        baseView.showLoadingDialog(false, true)
                        val resp = it.data as CLInstallmentLoanMainPageResp
                        if (resp.isSuccess && resp.data != null) {
                            // Only statuses other than -1, 0 and 2 show the card, and a null
                            // status hides it. For example, status 1 shows and binds
                            // secondaryBillCard, while status 0 logs and hides it. Unlike pages 0
                            // and 1, this page also hides on 0 and stores nothing on the activity.
                            val applyStatus = resp.data?.applyStatus
                            if (applyStatus != null && applyStatus != -1 && applyStatus != 0 && applyStatus != 2) {
                                activity.secondaryBillCard.visibility = View.VISIBLE
                                // Showing the installment card clears the backgrounds of both the
                                // tertiary and the secondary card.
                                activity.tertiaryBillCard.background = null
                                activity.secondaryBillCard.background = null
                                activity.secondaryBillCard.bindInstallmentLoanData(resp.data)
                            } else {
                                LogUtils.log(activity.TAG, 3, "installment account is inactive")
                                activity.secondaryBillCard.visibility = View.GONE
                            }
                        } else {
                            // Unlike pages 0 and 1, a server-side failure here hides the card as
                            // well as toasting.
                            activity.secondaryBillCard.visibility = View.GONE
                            ToastUtils.showLong(resp.respMsg)
                        }
                    }

                    is ErrorResult -> {
                        // A transport error leaves secondaryBillCard at whatever visibility it had
                        // before.
                        baseView.showLoadingDialog(false, true)
                        ToastUtils.showLong(it.error)
                    }
                }
            }
            else -> {
                when (it) {
                    is LoadingState -> {
                        baseView.showLoadingDialog(true, true)
                    }

                    is SuccessResult<*> -> {
                        baseView.showLoadingDialog(false, true)
                        val data = (it.data as CLOpenUserListResp)
                        // marqueeView is nullable, so messages are passed only when it exists, the
                        // call succeeded and the list is non-empty.
                        if (data.isSuccess && !data.data.isNullOrEmpty()) {
                            activity.marqueeView?.showMessages(data.data)
                        }
                        // cardAnchor follows the same success-and-non-empty condition, so a failed
                        // or empty list hides it, while an ErrorResult leaves it unchanged.
                        activity.cardAnchor.setVisibleOrGone(data.isSuccess && !data.data.isNullOrEmpty())
                    }

                    is ErrorResult -> {
                        baseView.showLoadingDialog(false, true)
                        ToastUtils.showLong(it.error)
                    }
                }
            }
        }

    }
}
