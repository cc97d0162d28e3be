/*
 * Binds the cash box row, view type 21. It follows the balance row in icon, name and bracketed
 * balance, with formatCurrency given true. It shows acTips as a hint when present. There is no
 * top-up path. The row is enabled only when the balance covers the amount and the bean's enable
 * flag is set, and the check mark needs both selection and enough balance.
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
import com.galviza.jalrevo.custom_view.DrawableIds
import drawable.DrawableUtils
import icons.jalrevo.IconResources
import resources.R
import app.theme.ColorRes2
import app.util.CommonUtils

class CashBoxPaymentItemProvider(
    getSelectPayMethod: () -> CashierPaymentMethodBean?,
    getPayAmount: () -> Long,
    getItemClick: () -> CashierPaymentMethodAdapter.OnPaymentMethodClickListener?,

    ) : BasePaymentItemProvider(getSelectPayMethod, getPayAmount, getItemClick) {
    override val itemViewType: Int
        get() = 21
    override val layoutId: Int
        get() = R.layout.core_layout_cashier_payment_method_cashbox_item

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, data: CashierPaymentMethodBean) {
        val item = data as CashierPaymentMethodBean?
        val mPayMethodLayout = holder.getView<CashierPayMethodItem>(R.id.model_payment_layout)
        mPayMethodLayout.hideDivider()
        item?.let { itemBean ->
            val mPayAmount = getPayAmount.invoke()
            AutoTrackUtil.addViewRemark(
                mPayMethodLayout.mRoot,
                context.getString(R.string.core_jalrevo_payment_cash_box)
            )
            // This enabled baseline is overridden by the bindState call further down.
            mPayMethodLayout.bindState(itemBean, true)
            // The fallback drawable serves for an empty logoUrl and as the placeholder during
            // loading.
            val iconRes = DrawableIds.cv_cash_box_icon_circle_cashier
            if (TextUtils.isEmpty(itemBean.logoUrl)) {
                CommonUtils.loadImageRes(mPayMethodLayout.mPayMethodImg, iconRes)
            } else {
                CommonUtils.loadImageWithPlaceholder(
                    mPayMethodLayout.mPayMethodImg,
                    itemBean.logoUrl,
                    iconRes
                )
            }
            // An empty showName falls back to the localized cash box label.
            val showName = if (!TextUtils.isEmpty(itemBean.showName)) {
                itemBean.showName
            } else {
                context.getString(R.string.core_jalrevo_payment_cash_box)
            }
            mPayMethodLayout.mPayMethodNameTv?.text = showName
            mPayMethodLayout.mPayMethodNumTv?.let {
                ScreenHelpers.setJoinedText(
                    "(",
                    CommonUtils.formatCurrency(itemBean.availableBalance, true),
                    ")",
                    it
                )
            }
            // The hint is only touched when acTips has text. With empty tips it keeps whatever the
            // bindState calls set.
            if (!TextUtils.isEmpty(itemBean.acTips)) {
                mPayMethodLayout.setTextOrHide(mPayMethodLayout.mHintText, itemBean.acTips)
            }
            // Example: balance 300 with amount 500 binds the row disabled even if enable is true.
            // Balance 500 with amount 500 follows enable.
            mPayMethodLayout.bindState(
                itemBean,
                itemBean.availableBalance >= mPayAmount && itemBean.enable
            )
            // The same balance rule hides the mark. A selected row short of funds shows no check.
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
