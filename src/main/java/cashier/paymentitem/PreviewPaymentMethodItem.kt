/*
 * Binds one preview row of the cashier payment list for any supported account type, under view
 * type 33. Each bind first resets the shared views to an enabled, empty state, then adds a
 * discount label for a selected item that has a discount. A when block keyed on senderAccountType
 * (and payType 36) fills in the icon, the name and a balance or masked number. A final pass
 * enables or dims cash box and Flexi Credit rows by comparing the balance with getPayAmount, using
 * updateEnabledState, which both the reset and the final pass share.
 */
package cashier.paymentitem

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.CommonUtils as AmountFormatter
import app.resources9.LayoutIds
import app.resources9.ResourceIds
import app.resources9.ViewIds
import logging.Logger2
import app.view.setVisibleOrGone
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.horcrux.svg.ScreenHelpers
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.custom_view.DrawableIds
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The three lambdas are invoked on every bind, so the selection, the pay amount and the
 * balance-check flag reflect their values at the moment the list is refreshed.
 */
class PreviewPaymentMethodItem(
    val isSelected: (CashierPaymentMethodBean) -> Boolean,
    val getPayAmount: () -> Long,
    val getIgnoreBalanceCheck: () -> Boolean
) : BaseItemProvider<CashierPaymentMethodBean>() {

    companion object {
        /**
         * This function lives in the companion object so it needs only a holder. Enabling restores
         * full opacity to the icon, name, number and tips. Disabling dims them (icon 0.6, texts
         * 0.5), hides the activity tip, top-up, discount and check mark, and forces the plain tips
         * view visible. Enabling restores none of those visibilities, so callers must set them.
         */
        fun updateEnabledState(
            helper: BaseViewHolder,
            isEnabled: Boolean
        ) {
            val mIcon = helper.getView<ImageView>(ViewIds.iv_cashier_item_payment_method_icon)
            val mNameText = helper.getView<TextView>(ViewIds.tv_cashier_item_payment_method_name)
            val mBankNumText = helper.getView<TextView>(ViewIds.tv_cashier_item_payment_balance)
            val mTipsText =
                helper.getView<TextView>(ViewIds.tv_item_payment_method_normal_tips)
            val mActivityTipsText =
                helper.getView<TextView>(ViewIds.tv_item_payment_method_activity_tips)
            val mRoot =
                helper.getView<View>(ViewIds.mbci_root)
            val mSelectedIv =
                helper.getView<ImageView>(ViewIds.iv_cashier_item_selected)
            val mDiscountTv =
                helper.getView<TextView>(ViewIds.tv_item_payment_method_discount_amount)
            val mTopUp =
                helper.getView<TextView>(ViewIds.tv_cashier_item_top_up)
            mRoot.isEnabled = isEnabled
            if (isEnabled) {
                mIcon.alpha = 1f
                mNameText.alpha = 1f
                mBankNumText.alpha = 1f
                mTipsText.alpha = 1f
            } else {
                mIcon.alpha = 0.6f
                mNameText.alpha = 0.5f
                mBankNumText.alpha = 0.5f
                mTipsText.alpha = 0.5f
                mActivityTipsText.visibility = View.GONE
                mTopUp.visibility = View.GONE
                mDiscountTv.visibility = View.GONE
                mSelectedIv.visibility = View.GONE
                mTipsText.visibility = View.VISIBLE
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: CashierPaymentMethodBean) {
        item as CashierPaymentMethodBean

        // 各ViewId
        val mRoot =
            helper.getView<View>(ViewIds.mbci_root)
        val mIcon = helper.getView<ImageView>(ViewIds.iv_cashier_item_payment_method_icon)
        val mNameText = helper.getView<TextView>(ViewIds.tv_cashier_item_payment_method_name)
        val mBankNumText = helper.getView<TextView>(ViewIds.tv_cashier_item_payment_balance)
        val mTipsText =
            helper.getView<TextView>(ViewIds.tv_item_payment_method_normal_tips)
        val mActivityTipsText =
            helper.getView<TextView>(ViewIds.tv_item_payment_method_activity_tips)
        val mSelectedIv =
            helper.getView<IconicsImageView>(ViewIds.iv_cashier_item_selected)
        val mDiscountTv =
            helper.getView<TextView>(ViewIds.tv_item_payment_method_discount_amount)
        val mTopUp =
            helper.getView<TextView>(ViewIds.tv_cashier_item_top_up)

        // 绑定状态
        mTipsText.visibility = View.GONE
        mActivityTipsText.visibility = View.GONE
        mTopUp.visibility = View.GONE
        mBankNumText.text = ""
        // This restores the root and the opacities to the enabled look. The disabled look is
        // reapplied only at the end, and only for the account types checked there.
        updateEnabledState(helper, true)
        val selected = isSelected.invoke(item)
        // INVISIBLE, unlike GONE, keeps the check mark's space in the layout.
        mSelectedIv.visibility = if (selected) View.VISIBLE else View.INVISIBLE

        // The discount label appears only for the selected item, and only when its discount is
        // positive.
        if (item.paymentMethodsDiscount > 0 && selected) {
            mDiscountTv.visibility = View.VISIBLE
            val currency =
                BaseApplication.getCurrencySymbol()
            val paymentMethodsDiscount = item.paymentMethodsDiscount
            // Plain amount text without trailing zeros, empty on failure
            val amountText = try {
                // Non-zero values lose their trailing zeros, so 5.00 becomes 5 and 12.50 becomes
                // 12.5, giving a label such as "<symbol> 12.5 off". A zero is swapped for a zero
                // of scale 0 so that it prints as 0 and not with a scale such as 0.00.
                if (paymentMethodsDiscount == 0L) {
                    "0"
                } else {
                    val decimal = BigDecimal(AmountFormatter.toDecimalAmount(paymentMethodsDiscount))
                    (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros())
                        .toPlainString()
                }
            } catch (e: Exception) {
                // On any error the amount text is empty, so the label shows the currency followed
                // by " off" with no number.
                Logger2.e("AmountUtil", "getAmountStringWithThousandCharacter: ", e)
                ""
            }
            mDiscountTv.text =
                currency + " " + amountText + " off"
        } else {
            mDiscountTv.visibility = View.GONE
        }
        val senderAccountType = item.senderAccountType
        // Only the first matching branch runs. For a type not listed here, no icon or name is set,
        // and the number text stays empty from the reset.
        when {
            senderAccountType == 1 //balance account
            -> {
                // The balance row's analytics remark always uses the fixed balance string, even
                // when showName overrides the visible name.
                AutoTrackUtil.addViewRemark(
                    mRoot,
                    context.getString(ResourceIds.core_jalrevo_payment_balance)
                )
                //default balance icon
                val defaultImage = DrawableIds.cv_jalrevo_icon_circle_purple
                if (TextUtils.isEmpty(item.logoUrl)) {
                    AmountFormatter.loadImageRes(mIcon, defaultImage)
                } else {
                    AmountFormatter.loadImageWithPlaceholder(mIcon, item.logoUrl, defaultImage)
                }
                val name: String
                if (!TextUtils.isEmpty(item.showName)) {
                    name = item.showName
                } else {
                    name = context.getString(ResourceIds.core_jalrevo_payment_balance)
                }
                mNameText?.text = name
                ScreenHelpers.setJoinedText(" (", AmountFormatter.formatCurrency(item.availableBalance, false), ")", mBankNumText)

                // The top-up prompt shows when the balance cannot cover the amount and the caller
                // does not ask to skip the check. For example, balance 300 against amount 500
                // shows the add-money text and hides the check mark. A balance equal to the amount
                // does not trigger it.
                if (item.availableBalance < getPayAmount.invoke() && !getIgnoreBalanceCheck.invoke()) {
                    //Balance less than deduction amount
                    mTopUp.setText(ResourceIds.core_add_money)
                    mTopUp.visibility = View.VISIBLE
                    mSelectedIv.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(item.acTips)) {
                    mActivityTipsText.visibility = View.VISIBLE
                    mActivityTipsText.text = item.acTips
                }
            }
            senderAccountType == 40 //cash box
            -> {
                // The cash box uses the same logo and name fallbacks as the balance row, but it
                // has no analytics remark and no top-up check here. Its enabled state is settled
                // after the when block.
                val defaultImage = DrawableIds.cv_jalrevo_icon_circle_purple
                if (TextUtils.isEmpty(item.logoUrl)) {
                    AmountFormatter.loadImageRes(mIcon, defaultImage)
                } else {
                    AmountFormatter.loadImageWithPlaceholder(mIcon, item.logoUrl, defaultImage)
                }
                val name: String
                if (!TextUtils.isEmpty(item.showName)) {
                    name = item.showName
                } else {
                    name =
                        context.getString(ResourceIds.core_jalrevo_payment_cash_box)
                }
                mNameText?.text = name
                ScreenHelpers.setJoinedText("(", AmountFormatter.formatCurrency(item.availableBalance, false), ")", mBankNumText)

                if (!TextUtils.isEmpty(item.acTips)) {
                    mActivityTipsText.visibility = View.VISIBLE
                    mActivityTipsText.text = item.acTips
                }
            }

            senderAccountType == 57 //Flexi Pay
            -> {
                // Flexi Pay rows are never dimmed by this method, since type 57 is not in the
                // final check. Only the activity tip is added when present.
                val defaultImage = DrawableIds.cv_jalrevo_icon_circle_purple
                if (TextUtils.isEmpty(item.logoUrl)) {
                    AmountFormatter.loadImageRes(mIcon, defaultImage)
                } else {
                    AmountFormatter.loadImageWithPlaceholder(mIcon, item.logoUrl, defaultImage)
                }
                val name: String
                if (!TextUtils.isEmpty(item.showName)) {
                    name = item.showName
                } else {
                    name = context.getString(ResourceIds.core_flexi_pay)
                }


                mNameText?.text = name
                ScreenHelpers.setJoinedText("(", AmountFormatter.formatCurrency(item.availableBalance, false), ")", mBankNumText)

                if (!TextUtils.isEmpty(item.acTips)) {
                    mActivityTipsText.text=(item.acTips)
                    setVisibleOrGone(mActivityTipsText, true)
                }
            }

            senderAccountType == 5 || senderAccountType == 12 //Bank card
            -> {
                // Card types show the bank name and a masked card number. With no card number, the
                // number text stays empty from the reset.
                mNameText?.text = item.bankName
                if (!TextUtils.isEmpty(item.cardNo)) {
                    ScreenHelpers.setJoinedText("(", AmountFormatter.maskCardNo(item.cardNo), ")", mBankNumText)
                }
                AmountFormatter.loadBankLogo(mIcon, item.bankUrl)
            }
            senderAccountType == 8 || senderAccountType == 13
            -> {
                // Types 8 and 13 mask bankAccountNo with maskPhoneForDisplay and pass the operator
                // icon as the default image.
                mNameText?.text = item.bankName
                ScreenHelpers.setJoinedText("(", AmountFormatter.maskPhoneForDisplay(item.bankAccountNo), ")", mBankNumText)
                AmountFormatter.loadImageWithDefault(
                    mIcon,
                    item.bankUrl,
                    DrawableIds.cv_operator_icon
                )
            }
            senderAccountType == 6 //BankAccount
            -> {
                mNameText?.text = item.bankName
                // bankAccountNo is used before cardNo, and when both are empty the number stays
                // empty. Unlike the card branches, this one adds no parentheses.
                val accountNo = if (!TextUtils.isEmpty(item.bankAccountNo)) item.bankAccountNo else item.cardNo
                if (!TextUtils.isEmpty(accountNo)) {
                    mBankNumText.text=AmountFormatter.maskSecret(accountNo)
                }
                AmountFormatter.loadBankLogo(mIcon, item.bankUrl)
            }
            senderAccountType == 23 -> {
                // Type 23 shortens the name with truncateAfter12 and clears the number explicitly
                // when there is no card number.
                mNameText?.text = AmountFormatter.truncateAfter12(item.bankName)
                if (!TextUtils.isEmpty(item.cardNo)) {
                    ScreenHelpers.setJoinedText("(", AmountFormatter.maskCardNo(item.cardNo), ")", mBankNumText)
                } else {
                    mBankNumText.text = ""
                }
                AmountFormatter.loadBankLogo(mIcon, item.bankUrl)
            }
            // This branch matches senderAccountType 28 or payType 36, but only if no earlier
            // branch matched the sender type. The icon and visible name are fixed and ignore
            // logoUrl and showName, while the analytics remark uses a different string.
            senderAccountType == 28 || item.payType == 36 -> {
                mIcon.setImageResource(DrawableIds.cv_ok_card_icon)
                mNameText.setText(ResourceIds.core_flexi_credit)

                AutoTrackUtil.addViewRemark(
                    mRoot,
                    context.getString(ResourceIds.core_oc_limit)
                )

                ScreenHelpers.setJoinedText("(", AmountFormatter.formatCurrency(item.availableBalance, false), ")", mBankNumText)
            }
        }

        // Cash box and flexi credit items are enabled only when the balance covers the amount
        if (item.senderAccountType == 40 || item.senderAccountType == 28 || item.payType == 36) {
            // For example, balance 500 against amount 500 passes the >= check and is enabled. An
            // activity tip takes priority, and the plain tip shows only when acTips is empty. When
            // enable is false, the row is dimmed whatever the balance.
            if (item.enable) {
                if (item.availableBalance >= getPayAmount.invoke()) {
                    if (!TextUtils.isEmpty(item.acTips)) {
                        setVisibleOrGone(mActivityTipsText, true)
                        mActivityTipsText.text = item.acTips
                    } else if (!TextUtils.isEmpty(item.tips)) {
                        setVisibleOrGone(mTipsText, true)
                        mTipsText.text = item.tips
                    }
                    updateEnabledState(helper, true)
                } else {
                    // A short balance replaces the plain tip with the insufficient-balance text
                    // before dimming. The call to updateEnabledState(false) then also hides any
                    // activity tip, top-up or discount label set earlier.
                    setVisibleOrGone(mTipsText, true)
                    mTipsText.text = context.getString(ResourceIds.core_insufficient_balance)
                    updateEnabledState(helper, false)
                }
            } else {
                updateEnabledState(helper, false)
            }
        }
    }

    /**
     * The multi-type adapter routes each item to the provider whose itemViewType matches, so this
     * value must not clash with another provider in the same adapter.
     */
    override val itemViewType = 33


    override val layoutId
        get() = LayoutIds.core_item_cashier_preview_payment_method
}
