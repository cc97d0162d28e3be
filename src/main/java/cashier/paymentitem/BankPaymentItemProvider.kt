/*
 * Binds bank card and bank account rows, view type 20. convert clears the number text first, then
 * branches on senderAccountType. Types 5 and 12 show the bank name and the last four characters of
 * cardNo. Type 6 shows the last five characters of bankAccountNo, or of cardNo when that is empty.
 * Any other type leaves name, number and logo as bound before. The row is always bound as enabled,
 * and the check mark depends only on selection, with no balance check.
 */
package cashier.paymentitem

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.adapter.CashierPaymentMethodAdapter
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.core.viewmodel.CashierPayMethodItem
import drawable.DrawableUtils
import icons.jalrevo.IconResources
import resources.R
import app.theme.ColorRes2
import app.util.CommonUtils

class BankPaymentItemProvider(
    getSelectPayMethod: () -> CashierPaymentMethodBean?,
    getPayAmount: () -> Long,
    getItemClick: () -> CashierPaymentMethodAdapter.OnPaymentMethodClickListener?,

    ) : BasePaymentItemProvider(getSelectPayMethod, getPayAmount, getItemClick) {
    override val itemViewType: Int
        get() = 20
    override val layoutId: Int
        get() = R.layout.core_layout_cashier_payment_method_bank_item

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, data: CashierPaymentMethodBean) {
        val item = data as CashierPaymentMethodBean?
        val mPayMethodLayout = holder.getView<CashierPayMethodItem>(R.id.model_payment_layout)
        mPayMethodLayout.hideDivider()

        item?.let { itemBean ->
            val mPayAmount = getPayAmount.invoke()
            AutoTrackUtil.addViewRemark(mPayMethodLayout.mRoot, itemBean.bankName)
            // Unlike the balance and cash box rows, no later call changes this state, so bank rows
            // are never disabled here.
            mPayMethodLayout.bindState(itemBean, true)
            // Clearing first keeps a number from an earlier item off the row when the card or
            // account number is empty or the type matches no branch.
            mPayMethodLayout.mPayMethodNumTv?.text = ""
            val senderAccountType = itemBean.senderAccountType
            // card accounts (5, 12) show the card number, bank transfer (6) the account number
            if (senderAccountType == 5 || senderAccountType == 12) {
                mPayMethodLayout.mPayMethodNameTv?.text = itemBean.bankName
                // With an empty cardNo the number stays blank instead of showing "()".
                if (!TextUtils.isEmpty(itemBean.cardNo)) {
                    mPayMethodLayout.mPayMethodNumTv?.let {
                        ScreenHelpers.setJoinedText(
                            "(",
                            CommonUtils.lastFourChars(itemBean.cardNo),
                            ")",
                            it
                        )
                    }
                }
                // The logo comes from bankUrl, not logoUrl, in both branches.
                CommonUtils.loadBankLogo(mPayMethodLayout.mPayMethodImg, itemBean.bankUrl)
            } else if (senderAccountType == 6) {
                mPayMethodLayout.mPayMethodNameTv?.text = itemBean.bankName
                // Example: bankAccountNo empty and cardNo "1234567890" gives "(67890)".
                val accountNo = if (!TextUtils.isEmpty(itemBean.bankAccountNo)) {
                    itemBean.bankAccountNo
                } else {
                    itemBean.cardNo
                }
                if (!TextUtils.isEmpty(accountNo)) {
                    mPayMethodLayout.mPayMethodNumTv?.let {
                        ScreenHelpers.setJoinedText(
                            "(",
                            CommonUtils.lastFiveChars(accountNo),
                            ")",
                            it
                        )
                    }
                }
                CommonUtils.loadBankLogo(mPayMethodLayout.mPayMethodImg, itemBean.bankUrl)
            }

            // Only selection matters here; the pay amount read above plays no part in the mark.
            if (isSelected(itemBean)) {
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
