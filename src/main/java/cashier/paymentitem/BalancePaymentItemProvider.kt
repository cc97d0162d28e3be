/*
 * Binds the balance payment row, view type 19, in the cashier method list. convert reads the pay
 * amount and current selection through the lambdas kept by BasePaymentItemProvider, then fills the
 * icon, name and bracketed balance. It then picks the row state. When the balance is short and
 * getConfig returns false, the row stays enabled and offers a top-up. Otherwise bindState applies
 * the bean's enable flag. The check mark appears only when the row is selected and the balance
 * covers the amount.
 */
package cashier.paymentitem

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.adapter.CashierPaymentMethodAdapter
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.core.viewmodel.CashierPayMethodItem
import com.galviza.jalrevo.custom_view.DrawableIds
import drawable.DrawableUtils
import icons.jalrevo.IconResources
import resources.R
import app.theme.ColorRes2
import app.util.CommonUtils

/**
 * When getConfig returns true, the top-up path is skipped even for a short balance, so the bean's
 * enable flag alone decides the row state.
 */
class BalancePaymentItemProvider(
    getSelectPayMethod: () -> CashierPaymentMethodBean?,
    getPayAmount: () -> Long,
    getItemClick: () -> CashierPaymentMethodAdapter.OnPaymentMethodClickListener?,
    val getConfig: () -> Boolean,
) : BasePaymentItemProvider(getSelectPayMethod, getPayAmount, getItemClick) {
    override val itemViewType: Int
        get() = 19
    override val layoutId: Int
        get() = R.layout.core_layout_cashier_payment_method_balance_item

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, data: CashierPaymentMethodBean) {
        // The nullable view of data lets the let block below skip binding when no bean is present.
        val item = data as CashierPaymentMethodBean?
        val mPayMethodLayout = holder.getView<CashierPayMethodItem>(R.id.model_payment_layout)
        mPayMethodLayout.hideDivider()
        item?.let { itemBean ->
            val mPayAmount = getPayAmount.invoke()
            AutoTrackUtil.addViewRemark(
                mPayMethodLayout.mRoot,
                itemBean.bankName
            )
            // Binding as enabled first gives a known baseline; the balance check below then sets
            // the final state.
            mPayMethodLayout.bindState(itemBean, true)
            AutoTrackUtil.addViewRemark(
                mPayMethodLayout.mRoot,
                context.getString(R.string.core_jalrevo_payment_balance)
            )
            // The same drawable serves as the icon when logoUrl is empty and as the placeholder
            // while the URL loads.
            val iconRes = DrawableIds.cv_jalrevo_icon_circle_purple
            if (TextUtils.isEmpty(itemBean.logoUrl)) {
                CommonUtils.loadImageRes(mPayMethodLayout.mPayMethodImg, iconRes)
            } else {
                CommonUtils.loadImageWithPlaceholder(
                    mPayMethodLayout.mPayMethodImg,
                    itemBean.logoUrl,
                    iconRes
                )
            }
            // An empty showName falls back to the localized balance label, the same text given to
            // the tracking remark.
            val showName = if (!TextUtils.isEmpty(itemBean.showName)) {
                itemBean.showName
            } else {
                context.getString(R.string.core_jalrevo_payment_balance)
            }
            mPayMethodLayout.mPayMethodNameTv?.text = showName
            // The balance is shown as "(amount)"; formatCurrency gets false here, while the cash
            // box row passes true.
            mPayMethodLayout.mPayMethodNumTv?.let {
                ScreenHelpers.setJoinedText(
                    "(",
                    CommonUtils.formatCurrency(itemBean.availableBalance, false),
                    ")",
                    it
                )
            }
            // insufficient balance: keep the item usable and offer a top-up
            if (itemBean.availableBalance < mPayAmount && !getConfig.invoke()) {
                // Visibility, enabled state and alpha are all set explicitly so the row looks
                // fully usable whatever earlier binding left. Example: balance 500, amount 800,
                // getConfig false lands here, shows the top-up hint and "add money", and hides the
                // right icon.
                mPayMethodLayout.mActHintText?.visibility = View.GONE
                mPayMethodLayout.mHintText?.visibility = View.GONE
                mPayMethodLayout.isEnabled = true
                mPayMethodLayout.mRoot?.isEnabled = true
                mPayMethodLayout.mPayMethodImg?.alpha = 1f
                mPayMethodLayout.mPayMethodNameTv?.alpha = 1f
                mPayMethodLayout.mPayMethodNumTv?.alpha = 1f
                mPayMethodLayout.setHintText(
                    mPayMethodLayout.context.getString(R.string.core_insufficient_balance_and_top_up),
                    true
                )
                mPayMethodLayout.mActiveTv?.setText(R.string.core_add_money)
                mPayMethodLayout.mActiveTv?.visibility = View.VISIBLE
                mPayMethodLayout.mRightIv?.visibility = View.GONE

            } else {
                // Reached when the balance covers the amount or getConfig returns true, for
                // example balance 800 against amount 800.
                mPayMethodLayout.bindState(itemBean, itemBean.enable)
            }

            // A short balance never shows the mark even when selected. Balance 800 with amount 800
            // shows it, and 799 does not.
            if (isSelected(itemBean) && itemBean.availableBalance >= getPayAmount.invoke()) {
                mPayMethodLayout.mRightIv?.setImageDrawable(
                    DrawableUtils.createTintedDrawable(
                        context,
                        IconResources.pay_Selected,
                        ContextCompat.getColor(context, ColorRes2.ppColorSuccess),
                        size = 20f
                    )
                )
            } else {
                mPayMethodLayout.mRightIv?.setImageDrawable(
                    null
                )

            }

        }
    }
}
