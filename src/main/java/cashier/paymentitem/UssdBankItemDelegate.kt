/*
 * Binds a USSD bank row for view type 23 onto a CashierPayMethodItem view. It sets the bank name
 * as the analytics remark and as a truncated label, shows a masked card number in parentheses, and
 * loads the bank logo and the selection check mark. The row is always bound as enabled, with no
 * balance comparison. When the item is null, everything but hiding the divider is skipped.
 */
package cashier.paymentitem

import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.util.CommonUtils as AmountFormatter
import graphics.DrawableUtils
import app.resources9.LayoutIds
import app.resources9.ViewIds
import app.theme.ColorRes2
import icons.jalrevo.IconResources
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.adapter.CashierPaymentMethodAdapter
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.core.viewmodel.CashierPayMethodItem

class UssdBankItemDelegate(
    selectPayMethod: () -> CashierPaymentMethodBean?,
    payAmount: () -> Long,
    itemClick: () -> CashierPaymentMethodAdapter.OnPaymentMethodClickListener?
) : BasePaymentItemProvider(selectPayMethod, payAmount, itemClick
) {
    //itemType 23
    override fun convert(holder: BaseViewHolder, item: CashierPaymentMethodBean) {
        // The nullable cast lets the null check below skip all the binding for a missing item.
        val model = item as CashierPaymentMethodBean?
        val itemView = holder.getView<CashierPayMethodItem>(ViewIds.model_payment_layout)
        itemView.hideDivider()
        if (model != null) {
            getPayAmount()
            val name = model.bankName
            AutoTrackUtil.addViewRemark(itemView.mRoot, name)
            // The row is always enabled: bindState gets true with no enable flag or balance check,
            // unlike the Flexi rows.
            itemView.bindState(model, true)

            // The full bank name goes to the analytics remark, and the version shortened by
            // truncateAfter12 goes to the label.
            itemView.mPayMethodNameTv?.text = AmountFormatter.truncateAfter12(name)
            if (!TextUtils.isEmpty(model.cardNo)) {
                val cardNoHide = AmountFormatter.maskCardNo(model.cardNo)
                itemView.mPayMethodNumTv?.let {
                    ScreenHelpers.setJoinedText("(", cardNoHide, ")", it)
                }
            } else {
                // The number is cleared explicitly so that a recycled holder does not keep the
                // previous card number.
                itemView.mPayMethodNumTv?.text = ""
            }
            AmountFormatter.loadBankLogo(
                itemView.mPayMethodImg,
                model.bankUrl
            )
            // In this file the selection check sits inside the null guard, and unselected rows
            // have their drawable cleared.
            if (isSelected(model)) {
                itemView.mRightIv?.setImageDrawable(
                    DrawableUtils.buildDrawable(
                        context,
                        IconResources.pay_Selected,
                        ContextCompat.getColor(context, ColorRes2.ppColorSuccess),
                        null,
                        20f,
                        0f
                    )
                )

            } else {
                itemView.mRightIv?.setImageDrawable(null)
            }
        }
    }

    override val itemViewType: Int
        get() = 23

    override val layoutId: Int
        get() = LayoutIds.core_layout_cashier_payment_method_ussd_bank_item
}
