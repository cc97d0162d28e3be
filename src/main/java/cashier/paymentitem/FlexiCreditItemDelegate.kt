/*
 * Binds one Flexi Credit row of the cashier payment list onto a CashierPayMethodFlexiItem view. It
 * loads a logo with a fallback icon and shows a display name and the available balance in
 * parentheses. It then picks an enabled or disabled state by comparing that balance with the
 * amount from the inherited getPayAmount. Last, it draws or clears the right-hand check mark from
 * the inherited isSelected, and it registers the row under view type 18.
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
import com.galviza.jalrevo.core.viewmodel.CashierPayMethodFlexiItem
import com.galviza.jalrevo.custom_view.DrawableIds

class FlexiCreditItemDelegate(
    selectPayMethod: () -> CashierPaymentMethodBean?,
    payAmount: () -> Long,
    itemClick: () -> CashierPaymentMethodAdapter.OnPaymentMethodClickListener?
) : BasePaymentItemProvider(selectPayMethod, payAmount, itemClick
) {
    //itemType 18
    //Flexi Credit
    override fun convert(
        holder: BaseViewHolder,
        item: CashierPaymentMethodBean
    ) {
        // The cast to a nullable type lets the null check below guard all the binding. When the
        // item is null, only the divider and the selection icon are touched.
        val model = item as CashierPaymentMethodBean?
        val itemView = holder.getView<CashierPayMethodFlexiItem>(ViewIds.model_payment_flexi_layout)
        itemView.hideDivider()
        if (model != null) {
            val payAmountLong = getPayAmount()
            val defaultImage = DrawableIds.cv_ok_card_icon
            // An empty or null logoUrl loads the default icon directly. Otherwise the same icon
            // serves as the placeholder while the URL loads.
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
            // A blank showName falls back to a string resource. The resulting name is used both as
            // the label and as the root view's analytics remark.
            if (!TextUtils.isEmpty(model.showName)) {
                name = model.showName
            } else {
                name = itemView.context.getString(ResourceIds.core_oc_limit)
            }
            itemView.mPayMethodNameTv?.text = name
            AutoTrackUtil.addViewRemark(itemView.mRoot, name)

            itemView.mPayMethodNumTv?.let {
                ScreenHelpers.setJoinedText(" (", AmountFormatter.formatCurrency(model.availableBalance, false), ")", it)
            }
            // The balance must be strictly greater than the amount. With balance 500 and amount
            // 500 the row is bound as disabled, and since 500 is not less than 500, no
            // insufficient-balance hint is set.
            if (model.enable && model.availableBalance > payAmountLong) {
                itemView.bindState(model, true)
            } else {
                itemView.bindState(model, false)
                if (model.availableBalance < payAmountLong) {
                    itemView.setHintText(itemView.context.getString(ResourceIds.core_insufficient_balance), true)
                }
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
            // Holders are recycled, so the drawable is cleared explicitly; otherwise a row reused
            // from a selected item would keep its check mark.
            itemView.mRightIv?.setImageDrawable(null)
        }
    }

    override val itemViewType: Int
        get() = 18


    override val layoutId: Int
        get() = LayoutIds.core_layout_cashier_payment_method_flexi_item
}
