/*
 * Binds one FlexiPay row of the cashier payment list onto a CashierPayMethodFlexiPayItem view for
 * view type 25. It loads a logo with a purple fallback icon, picks a name with a string fallback,
 * and shows the available balance in parentheses. It adds the activity tip when there is one and
 * chooses the enabled state from the enable flag and the inherited getPayAmount. Finally it sets
 * or clears the check mark through the inherited isSelected.
 */
package cashier.paymentitem

import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.util.CommonUtils as AmountFormatter
import graphics.DrawableUtils
import app.resources9.LayoutIds
import app.resources9.ResourceIds
import app.resources9.ViewIds
import app.theme.ColorRes2
import icons.jalrevo.IconResources
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.adapter.CashierPaymentMethodAdapter
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.core.viewmodel.CashierPayMethodFlexiPayItem
import com.galviza.jalrevo.custom_view.DrawableIds

/**
 * FlexiPay produce
 */
class FlexiPayItemDelegate(
    selectPayMethod: () -> CashierPaymentMethodBean?,
    payAmount: () -> Long,
    itemClick: () -> CashierPaymentMethodAdapter.OnPaymentMethodClickListener?
) : BasePaymentItemProvider(selectPayMethod, payAmount, itemClick
) {
    //itemType 25
    override fun convert(
        holder: BaseViewHolder,
        item: CashierPaymentMethodBean
    ) {
        // The item is cast to a nullable type so that the null check guards the binding. A null
        // item still reaches the selection step below.
        val model = item as CashierPaymentMethodBean?
        val itemView = holder.getView<CashierPayMethodFlexiPayItem>(ViewIds.model_payment_flexi_layout)
        itemView.hideDivider()
        if (model != null) {
            val payAmountLong = getPayAmount()
            val defaultImage = DrawableIds.cv_jalrevo_icon_circle_purple
            // An empty logoUrl shows the default icon; otherwise that icon is the placeholder
            // while the remote logo loads.
            if (TextUtils.isEmpty(model.logoUrl)) {
                AmountFormatter.loadImageRes(itemView.mPayMethodImg, defaultImage)
            } else {
                AmountFormatter.loadImageWithPlaceholder(
                    itemView.mPayMethodImg,
                    model.logoUrl,
                    defaultImage
                )
            }
            val name: String
            // When showName is empty, the name comes from the FlexiPay string resource. The same
            // text also becomes the analytics remark on the root view.
            if (!TextUtils.isEmpty(model.showName)) {
                name = model.showName
            } else {
                name = itemView.context.getString(ResourceIds.core_flexi_pay)
            }
            itemView.mPayMethodNameTv?.text = name
            AutoTrackUtil.addViewRemark(itemView.mRoot, name)

            itemView.mPayMethodNumTv?.let {
                ScreenHelpers.setJoinedText(" (", AmountFormatter.formatCurrency(model.availableBalance, false), ")", it)
            }

            // The activity tip view is only updated when acTips has text.
            if (!TextUtils.isEmpty(model.acTips)) {
                itemView.setTextOrHide(itemView.mActHintText, model.acTips)
            }
            // The row is enabled only when enable is set and the balance strictly exceeds the
            // amount, so balance 500 against amount 500 is disabled. Unlike the Flexi Credit row,
            // a short balance sets no hint text.
            if (model.enable && model.availableBalance > payAmountLong) {
                itemView.bindState(model, true)
            } else {
                itemView.bindState(model, false)
            }
        }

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
            // The icon is cleared on unselected rows because a recycled holder may still show the
            // check mark from its previous item.
            itemView.mRightIv?.setImageDrawable(null)
        }
    }

    override val itemViewType: Int
        get() = 25


    override val layoutId: Int
        get() = LayoutIds.core_layout_cashier_payment_method_flexi_pay_item
}
