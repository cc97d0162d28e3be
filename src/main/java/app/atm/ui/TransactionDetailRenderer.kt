/*
 * Fills the transaction detail page for two business types from order data held by the page's
 * presenter: t1 uses the balance payment order and s9 the deposit order. renderRows rebuilds the
 * detail list as label/value rows. bindStatus sets the header label, the formatted amount, and a
 * success or failure icon with status text. bindCustomerService configures the customer service
 * footer. Each method reads the presenter when called, so calling one before the order data is set
 * leaves values empty.
 */
package app.atm.ui

import android.view.ViewGroup
import android.widget.TextView
import app.credit.item.FactoryInvoker
import app.util.CommonUtils
import app.view.gone
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.raldarel.ui.atm.TransactionDetailPage
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PItemView
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds no state of its own, and every value is read from page on each call.
 */
class TransactionDetailRenderer(val page: TransactionDetailPage) {

    fun renderRows() {
        // Clearing first makes renderRows repeatable; without it, a second call would append a
        // duplicate set of rows.
        TransactionDetailPage.getDetailContainer(page).removeAllViews()
        // each row gets fresh layout params from the factory
        val layoutParamsFactory = FactoryInvoker(8)

        // Only t1 and s9 are handled, and any other value leaves the container empty after the
        // clear.
        when (page.getBizType()) {
            "t1" -> {
                // Each row is a new P2PItemView with a name and a value, added with layout params
                // from a fresh factory call.
                val rowView = P2PItemView(page)
                rowView.setName("Recipient Name")
                // Missing order data gives an empty value instead of an error.
                rowView.setValue(page.getPresenter().balancePaymentOrderData?.networkName ?: "")
                TransactionDetailPage.getDetailContainer(page)
                    .addView(rowView, layoutParamsFactory.invoke() as ViewGroup.LayoutParams)

                val emptyView2 = P2PItemView(page)
                emptyView2.setName("Payment Method")
                emptyView2.setValue("Balance")
                TransactionDetailPage.getDetailContainer(page)
                    .addView(emptyView2, layoutParamsFactory.invoke() as ViewGroup.LayoutParams)

                val pendingRowView = P2PItemView(page)
                pendingRowView.setName("Transaction Type")
                pendingRowView.setValue("Book Cash")
                TransactionDetailPage.getDetailContainer(page)
                    .addView(pendingRowView, layoutParamsFactory.invoke() as ViewGroup.LayoutParams)

                val operationStateRowView = P2PItemView(page)
                operationStateRowView.setName("Transaction ID")
                operationStateRowView.setValue(page.getPresenter().balancePaymentOrderData?.orderNo ?: "")
                // The copier's second argument is 1 here for the balance order, and 0 in the s9
                // branch for the deposit order.
                operationStateRowView.setCopy(TransactionOrderCopier(page, 1))
                TransactionDetailPage.getDetailContainer(page)
                    .addView(operationStateRowView, layoutParamsFactory.invoke() as ViewGroup.LayoutParams)

                val reasonRowView = P2PItemView(page)
                reasonRowView.setName("Completion Time")
                // The millisecond long goes straight to SimpleDateFormat.format, which accepts a
                // Number. With no order data this formats 0, the epoch, while the s9 branch hides
                // the row in that case.
                reasonRowView.setValue(
                    SimpleDateFormat("MMM d, yyyy HH:mm")
                        .format(page.getPresenter().balancePaymentOrderData?.finishTime ?: 0L)
                )
                TransactionDetailPage.getDetailContainer(page)
                    .addView(reasonRowView, layoutParamsFactory.invoke() as ViewGroup.LayoutParams)
            }

            "s9" -> {
                val rowView = P2PItemView(page)
                rowView.setName("Payment Method")
                rowView.setValue("Balance")
                TransactionDetailPage.getDetailContainer(page)
                    .addView(rowView, layoutParamsFactory.invoke() as ViewGroup.LayoutParams)

                val emptyView2 = P2PItemView(page)
                emptyView2.setName("Transaction Type")
                emptyView2.setValue("Book Cash")
                TransactionDetailPage.getDetailContainer(page)
                    .addView(emptyView2, layoutParamsFactory.invoke() as ViewGroup.LayoutParams)

                val pendingRowView = P2PItemView(page)
                pendingRowView.setName("Transaction ID")
                pendingRowView.setValue(page.getPresenter().depositOrderData?.orderNo ?: "")
                pendingRowView.setCopy(TransactionOrderCopier(page, 0))
                TransactionDetailPage.getDetailContainer(page)
                    .addView(pendingRowView, layoutParamsFactory.invoke() as ViewGroup.LayoutParams)

                val operationStateRowView = P2PItemView(page)
                operationStateRowView.setName("Completion Time")
                val finishTime = page.getPresenter().depositOrderData?.finishTime ?: 0L
                // A finishTime of 0, which includes missing deposit data, hides the row with
                // gone(). The row is still added, so the list keeps four children.
                if (finishTime == 0L) {
                    operationStateRowView.gone()
                } else {
                    operationStateRowView.setValue(
                        SimpleDateFormat("MMM d, yyyy HH:mm").format(Date(finishTime))
                    )
                }
                TransactionDetailPage.getDetailContainer(page)
                    .addView(operationStateRowView, layoutParamsFactory.invoke() as ViewGroup.LayoutParams)
            }
        }
    }

    /**
     * Sets the header label and status for the page's biz type, and the formatted amount goes into
     * dateView. For t1 with no data, the icon and status text keep their earlier content.
     */
    fun bindStatus() {
        when (page.getBizType()) {
            "t1" -> {
                (page.refLabel.value as TextView).setText("Booking Payment")
                (page.dateView.value as TextView).setText(
                    page.getPresenter().balancePaymentOrderData
                        ?.let { CommonUtils.formatCurrency(it.amount, false) } ?: ""
                )
                // For t1, any payStatus other than 1 counts as failed; for example, 0 and 2 both
                // show the fail icon and Failed.
                val balanceDetail = page.getPresenter().balancePaymentOrderData
                if (balanceDetail != null) {
                    if (balanceDetail.payStatus == 1) {
                        TransactionDetailPage.getImageView(page).setImageResource(DrawableIds.cv_operation_success)
                        TransactionDetailPage.getTextView(page).setText("Successful")
                    } else {
                        TransactionDetailPage.getImageView(page).setImageResource(DrawableIds.cv_operation_fail)
                        TransactionDetailPage.getTextView(page).setText("Failed")
                    }
                }
            }

            "s9" -> {
                (page.refLabel.value as TextView).setText("Book Cash Deposit")
                (page.dateView.value as TextView).setText(
                    page.getPresenter().depositOrderData
                        ?.let { CommonUtils.formatCurrency(it.depositMoney, false) } ?: ""
                )
                // With no deposit data, the method returns after setting the label and an empty
                // amount, and the status is left untouched.
                val fetchOrder = page.getPresenter().depositOrderData ?: return
                when (fetchOrder.payStatus) {
                    1 -> {
                        TransactionDetailPage.getImageView(page).setImageResource(DrawableIds.cv_operation_success)
                        TransactionDetailPage.getTextView(page).setText("Successful")
                    }
                    // Refunding (20) and Refunded (21) use the success icon, while Refund Failed
                    // (22) uses the fail icon. Any unlisted status, such as 5, falls to Failed.
                    20 -> {
                        TransactionDetailPage.getImageView(page).setImageResource(DrawableIds.cv_operation_success)
                        TransactionDetailPage.getTextView(page).setText("Refunding")
                    }
                    21 -> {
                        TransactionDetailPage.getImageView(page).setImageResource(DrawableIds.cv_operation_success)
                        TransactionDetailPage.getTextView(page).setText("Refunded")
                    }
                    22 -> {
                        TransactionDetailPage.getImageView(page).setImageResource(DrawableIds.cv_operation_fail)
                        TransactionDetailPage.getTextView(page).setText("Refund Failed")
                    }
                    else -> {
                        TransactionDetailPage.getImageView(page).setImageResource(DrawableIds.cv_operation_fail)
                        TransactionDetailPage.getTextView(page).setText("Failed")
                    }
                }
            }
        }
    }

    /**
     * Shows only the left part of the customer service view and sends its clicks to a
     * CustomerServiceClickListener for this page.
     */
    fun bindCustomerService() {
        (page.loadingLazy.value as OrderResultCustomerServiceModel).showLeftView()
        (page.loadingLazy.value as OrderResultCustomerServiceModel).setRightVisible(false)
        (page.loadingLazy.value as OrderResultCustomerServiceModel)
            .setOnCustomerServiceModelListener(CustomerServiceClickListener(page))
    }
}
