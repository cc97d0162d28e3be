/*
 * Turns an auto-deduct order detail response into the contents of the repay order detail screen.
 * After onSubscribe hands the subscription to the activity, either onSuccess or onFailure runs,
 * and both first hide the loading dialog. onSuccess stops with a toast when the response is null
 * or unsuccessful. Otherwise it clears both of the activity's containers, fills the shared header
 * model, and appends detail rows in a fixed order: transaction type, payment method when one can
 * be named, reference number and completion time.
 */
package app.credit.callback2

import android.text.TextUtils
import android.view.View
import app.clicklisteners.DispatchingClickListener
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.OcAutoDeductOrderDetailRsp
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayOrderDetailInJalreVoActivity
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds
import app.resources7.ResourceIds as CreditStrings
import app.resources7.DrawableIds
import io.reactivex.disposables.Disposable
import app.orderresult.getOrderStatusIconByDes
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.view.setDebouncedClickListener

/**
 * Bound to one activity, whose containers, header model and subscription list it reads and writes
 * directly.
 */
class AutoDeductOrderDetailCallback(
    private val activity: OcRepayOrderDetailInJalreVoActivity
) : BaseObserver<Any?>() {
    override fun onSuccess(t: Any?) {
        // A null payload casts to a null response instead of throwing, so the check below can
        // handle it.
        val rsp = t as OcAutoDeductOrderDetailRsp?
        activity.showLoadingDialog(false)
        // For a null response respMsg is null too, so the toast receives null.
        if (rsp == null || !rsp.isSuccess) {
            ToastUtils.showShort(rsp?.respMsg)
            return
        }

        // A successful response without data returns here without a toast; the loading dialog is
        // already hidden, but nothing is cleared or redrawn.
        val orderDetail = rsp.data ?: return

        with(activity) {
            // Clearing both containers first keeps a repeated callback from stacking its rows on
            // top of earlier ones.
            itemContainer.removeAllViews()
            detailContainer.removeAllViews()

            headerModel.setStatusLogo(
                OrderResultHeaderModel.getOrderStatusIconByDes(
                    activity,
                    orderDetail.orderStatusDesc
                )
            )
            headerModel.setTitle("To ${orderDetail.merchantName}")
            headerModel.setAmount(
                CommonUtils.formatCurrency(orderDetail.payAmount, false)
            )
            headerModel.setLogoResource(DrawableIds.cv_cl_cash_loan_repay)
            headerModel.setStatusText(activity.getStatusText(orderDetail.orderStatus))

            // The arrow and the enabled state of the status layout both follow orderStatusInfo, so
            // the listener attached below only receives taps when that info exists.
            headerModel.orderStatusArrow.visibility =
                if (orderDetail.orderStatusInfo != null) View.VISIBLE
                else View.GONE

            headerModel.orderStatusLayout.isEnabled =
                orderDetail.orderStatusInfo != null

            setDebouncedClickListener(
                DispatchingClickListener(
                    16,
                    this,
                    orderDetail
                ),
                headerModel.orderStatusLayout
            )

            // detail items
            addDetailItem(
                text = getString(CreditStrings.cs_auto_deduct),
                textType = 1002,
                title = getString(ResourceIds.core_receipt_transaction_type)
            ).apply {
                setItemRightIconRes(DrawableIds.cs_oc_interest_question_icon)
                setOnClickListener(
                    ClickDispatcher(
                        this@AutoDeductOrderDetailCallback.activity,
                        4
                    )
                )
            }

            // Type 1 shows the balance label. Type 2 shows the formatted bank name and card,
            // falling back to the generic bank card label when formatting yields null or empty.
            // Any other type yields an empty string, which skips the payment method row below.
            val payAccountText = when (orderDetail.payerAccountType) {
                1 -> {
                    getString(ResourceIds.core_jalrevo_payment_balance)
                }

                2 -> {
                    AppCommonUtils.formatNameAndCard(
                        orderDetail.bankName,
                        orderDetail.bankCard
                    )?.takeIf { !TextUtils.isEmpty(it) } ?: getString(ResourceIds.core_bank_card)
                }

                else -> ""
            }
            if (!TextUtils.isEmpty(payAccountText)) {
                addDetailItem(
                    text = payAccountText,
                    textType = 1002,
                    title = getString(ResourceIds.core_payment_method)
                )
            }

            addDetailItem(
                text = orderDetail.orderNo,
                textType = 1003,
                title = getString(ResourceIds.core_reference_no_2)
            )


            // updateTime goes through the relative date-time formatter and is labelled as the
            // completion time.
            addDetailItem(
                text = CommonUtils.formatRelativeDateTime(orderDetail.updateTime),
                textType = 1002,
                title = getString(ResourceIds.core_completion_time)
            )
        }
    }

    /**
     * Hides the loading dialog as onSuccess does, then toasts the given message, which may be
     * null.
     */
    override fun onFailure(message: String?) {
        activity.showLoadingDialog(false)
        ToastUtils.showShort(message)
    }

    /**
     * Hands the disposable to the activity so the request is tracked with the activity's
     * subscriptions.
     */
    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }
}
