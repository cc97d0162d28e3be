/*
 * Binds the combination row, view type 24, which pairs a main method with an optional sub method.
 * convert binds the generated view binding onto the combinationPayment view and sets icon, title
 * and balance suffix for each part. Sub values come from subPaymentMethodBean. The check mark
 * depends only on selection.
 */
package cashier.paymentitem

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.adapter.CashierPaymentMethodAdapter
import com.galviza.jalrevo.core.bean.cashier.CashierCombinationPaymentMethodBean
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.databinding.CoreItemCashierPreviewCombinationPaymentMethodBinding
import drawable.DrawableUtils
import icons.jalrevo.IconResources
import resources.R
import app.theme.ColorRes2
import app.util.CommonUtils

class CombinationPaymentItemProvider(
    getSelectPayMethod: () -> CashierPaymentMethodBean?,
    getPayAmount: () -> Long,
    getItemClick: () -> CashierPaymentMethodAdapter.OnPaymentMethodClickListener?,

) : BasePaymentItemProvider(getSelectPayMethod, getPayAmount, getItemClick) {
    override val itemViewType: Int
        get() = 24
    override val layoutId: Int
        get() = R.layout.core_layout_cashier_payment_method_combination_item

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, data: CashierPaymentMethodBean) {
        val item = data as CashierPaymentMethodBean?
        val itemBean: CashierCombinationPaymentMethodBean? = item as CashierCombinationPaymentMethodBean?
        holder.getViewOrNull<View>(R.id.combinationPayment)?.let { cardView ->
            CoreItemCashierPreviewCombinationPaymentMethodBinding.bind(cardView).apply {
                if (itemBean != null) {
                    val mPayAmount = getPayAmount.invoke()
                    ivCashierItemPaymentMethodIcon.setImageURI(CommonUtils.getPaymentIconUri(itemBean))
                    // The sub icon is only set when a sub method exists and yields a URI;
                    // otherwise the view keeps its current image.
                    itemBean.subPaymentMethodBean?.let { CommonUtils.getPaymentIconUri(it) }?.apply {
                        ivCashierItemSubPaymentMethodIcon.setImageURI(this)
                    }

                    tvCashierItemPaymentMethodName.text =
                        CommonUtils.getPaymentMethodTitle(itemBean, context)
                    // With no sub method, the sub name and balance texts are set to null, clearing
                    // them.
                    tvCashierItemSubPaymentMethodName.text =
                        itemBean.subPaymentMethodBean?.let { CommonUtils.getPaymentMethodTitle(it, context) }

                    tvCashierItemPaymentBalance.text = CommonUtils.getBalanceSuffix(itemBean)
                    tvCashierItemSubPaymentBalance.text =
                        itemBean.subPaymentMethodBean?.let { CommonUtils.getBalanceSuffix(it) }


                    // Selection alone decides the mark; no balance comparison is made for
                    // combination rows.
                    if (isSelected(itemBean)) {
                        ivCashierItemSelected.setImageDrawable(
                            DrawableUtils.createTintedDrawable(
                                context,
                                IconResources.pay_Selected,
                                ContextCompat.getColor(context, ColorRes2.ppColorSuccess),
                                size = 20f
                            )
                        )
                    } else {
                        ivCashierItemSelected.setImageDrawable(
                            null
                        )

                    }
                }
            }
        }
    }
}
