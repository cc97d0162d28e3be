/*
 * Renders an order's result breakdown as a collapsible list of preview rows, each with a title and
 * a content text. inflateView inflates the layout, binds every row field and sets the fixed
 * titles. bindAmounts later fills the amount, points, transaction and bonus rows through showRow,
 * which hides a row rather than show an empty value. The rows bindAmounts does not take (payment
 * method, account, data bonus used, commission earned and save for you) keep whatever state the
 * layout or other callers give them through the public fields.
 */
package com.galviza.jalrevo.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.util.CommonUtils
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.custom_view.model.BaseModel
import com.galviza.jalrevo.custom_view.model.ModelPreviewItem
import com.galviza.jalrevo.custom_view.viewholder.CollapseLayout
import kotlin.jvm.JvmOverloads

class ModelResultAmountList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseModel(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Returns the inflated root. Every lateinit row below is assigned here, so reading one before
     * this runs throws UninitializedPropertyAccessException.
     */
    override fun inflateView(context: Context?): View {
        val view: View = inflate(context, R.layout.cv_model_result_amount_list, this)
        mCollapseLayout = view.findViewById(R.id.collapse_layout)

        mPaymentMethodItem = view.findViewById(R.id.payment_method_item)
        mAccountItem = view.findViewById(R.id.account_item)
        mBusinessAmountPreviewItem = view.findViewById(R.id.amount_list_business_amount_item)
        mFeeAmountPreviewItem = view.findViewById(R.id.amount_list_fee_amount_item)
        mPointUsedPreviewItem = view.findViewById(R.id.amount_list_points_used_item)
        mDataBonusUsedPreviewItem = view.findViewById(R.id.amount_list_data_bonus_used_item)
        mCouponAmountPreviewItem = view.findViewById(R.id.amount_list_coupon_amount_item)
        mDiscountUsedPreviewItem = view.findViewById(R.id.amount_list_discount_used_item)
        mTransactionIdPreviewItem = view.findViewById(R.id.amount_list_transaction_id_item)
        mTransTypePreviewItem = view.findViewById(R.id.amount_list_trans_type_item)
        mPointEarnedPreviewItem = view.findViewById(R.id.amount_list_points_earnd_item)
        mDataBonusEarnedPreviewItem = view.findViewById(R.id.amount_list_data_bonus_earnd_item)
        mCommissionEarnedPreviewItem = view.findViewById(R.id.amount_list_commission_earnd_item)
        mSaveForYouPreviewItem = view.findViewById(R.id.amount_list_save_for_you_item)

        // The payment method title comes from the core module's strings through the CoreR alias,
        // and the other titles come from the custom_view module's R. The account row gets no title
        // here.
        mPaymentMethodItem.titleTv.setText(CoreR.string.core_payment_method)
        mBusinessAmountPreviewItem.titleTv.setText(R.string.cv_amount)
        mFeeAmountPreviewItem.titleTv.setText(R.string.cv_fee)
        mDataBonusUsedPreviewItem.titleTv.setText(R.string.cv_all_data_bonus_used)
        mPointUsedPreviewItem.titleTv.setText(R.string.cv_points_used)
        mCouponAmountPreviewItem.titleTv.setText(R.string.cv_coupon_used)
        mDiscountUsedPreviewItem.titleTv.setText(R.string.cv_discount_used)
        mTransactionIdPreviewItem.titleTv.setText(R.string.cv_transaction_id)
        mTransTypePreviewItem.titleTv.setText(R.string.cv_transaction_type)
        mPointEarnedPreviewItem.titleTv.setText(R.string.cv_points_earned)
        mDataBonusEarnedPreviewItem.titleTv.setText(R.string.cv_all_data_bonus_earned)
        mCommissionEarnedPreviewItem.titleTv.setText(R.string.cv_commission_to_earn)
        mSaveForYouPreviewItem.titleTv.setText(R.string.cv_save_for_you)
        return view
    }

    lateinit var mCollapseLayout: CollapseLayout

    lateinit var mPaymentMethodItem: ModelPreviewItem
    lateinit var mAccountItem: ModelPreviewItem
    lateinit var mBusinessAmountPreviewItem: ModelPreviewItem
    lateinit var mFeeAmountPreviewItem: ModelPreviewItem
    lateinit var mPointUsedPreviewItem: ModelPreviewItem
    lateinit var mDataBonusUsedPreviewItem: ModelPreviewItem
    lateinit var mCouponAmountPreviewItem: ModelPreviewItem
    lateinit var mDiscountUsedPreviewItem: ModelPreviewItem
    lateinit var mTransactionIdPreviewItem: ModelPreviewItem
    lateinit var mTransTypePreviewItem: ModelPreviewItem
    lateinit var mPointEarnedPreviewItem: ModelPreviewItem
    lateinit var mDataBonusEarnedPreviewItem: ModelPreviewItem
    lateinit var mCommissionEarnedPreviewItem: ModelPreviewItem
    lateinit var mSaveForYouPreviewItem: ModelPreviewItem

    /**
     * Fills the result rows of one order; a row whose amount is 0 (or whose text is empty) is
     * hidden. Amounts are in minor units, points are counted.
     */
    fun bindAmounts(
        businessAmount: Long,
        feeAmount: Long,
        pointUsed: Long,
        couponAmount: Long,
        discountAmount: Long,
        transactionId: String?,
        transType: String?,
        pointEarned: Long,
        dataBonusEarned: String?
    ) {
        // Each numeric row uses a strict > 0 check, so a negative value is hidden just like zero.
        // For example, businessAmount 0 yields null and showRow hides the row, while 1250 is
        // passed to CommonUtils.formatCurrency with its flag set to true.
        showRow(mBusinessAmountPreviewItem, if (businessAmount > 0) CommonUtils.formatCurrency(businessAmount, true) else null)
        showRow(mFeeAmountPreviewItem, if (feeAmount > 0) CommonUtils.formatCurrency(feeAmount, true) else null)
        // Points are shown as plain integer text with no currency formatting, so 30 becomes "30".
        showRow(mPointUsedPreviewItem, if (pointUsed > 0) pointUsed.toString() else null)
        // Coupon and discount are reductions, so a minus sign is prepended to the formatted
        // amount. A coupon of 0 still yields null and a hidden row, never a lone "-".
        showRow(mCouponAmountPreviewItem, if (couponAmount > 0) "-" + CommonUtils.formatCurrency(couponAmount, true) else null)
        showRow(mDiscountUsedPreviewItem, if (discountAmount > 0) "-" + CommonUtils.formatCurrency(discountAmount, true) else null)
        // String rows are passed through unchanged, so null and "" both hide the row, while any
        // other text, even whitespace, shows it.
        showRow(mTransactionIdPreviewItem, transactionId)
        showRow(mTransTypePreviewItem, transType)
        showRow(mPointEarnedPreviewItem, if (pointEarned > 0) pointEarned.toString() else null)
        // The earned data bonus arrives already as text and is shown verbatim, with no > 0 check.
        showRow(mDataBonusEarnedPreviewItem, dataBonusEarned)
    }

    /**
     * The content is set only on the visible path, so a hidden row keeps its previous content
     * until a later call shows it with new text. The content is set before the row becomes
     * visible, so the row never appears with its previous text.
     */
    private fun showRow(item: ModelPreviewItem, content: CharSequence?) {
        if (content.isNullOrEmpty()) {
            item.visibility = View.GONE
        } else {
            item.setContent(content)
            item.visibility = View.VISIBLE
        }
    }

    fun setBusinessAmount(amount: Long) {}

    fun setFeeAmount(amount: Long) {}

    fun setPointUsed(amount: Long) {}
}
