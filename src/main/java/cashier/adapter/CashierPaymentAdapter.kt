/*
 * One item provider with three behaviours, chosen by the private type that each public constructor
 * fixes. Type 0 hands biller history rows to BillerHistoryAdapter.convertHistory. Type 1 binds
 * combination payment rows and type 2 binds flexi-pay guide rows, and both ask the
 * PaymentMethodSelectorFunction whether the item is selected. The constructor argument is kept
 * untyped in p and cast back inside convert according to type.
 */
package cashier.adapter

import android.annotation.SuppressLint
import app.core.loader.PaymentMethodSelectorFunction
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.util.CommonUtils
import app.resources9.ViewIds
import app.resources9.LayoutIds
import app.resources9.ResourceIds
import app.theme.ColorRes2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.cashier.CashierCombinationPaymentMethodBean
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.bean.cashier.FlexiPayGuideBean
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.teller.bean.resp.BillerHistoryItemBean
import com.galviza.jalrevo.teller.ui.adapter.BillerHistoryAdapter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources2.LayoutRes
import app.event.EventPoster
import app.util.DrawableUtils
import icons.jalrevo.IconResources

/**
 * type and p must match: type 0 needs a BillerHistoryAdapter and types 1 and 2 a
 * PaymentMethodSelectorFunction, since convert casts p to that class.
 */
class CashierPaymentAdapter private constructor(
	val type: Int,
	val p: Any
) : BaseItemProvider<Any>() {

	constructor(paymentMethodSelectorFunction: PaymentMethodSelectorFunction) : this(1, paymentMethodSelectorFunction)

	/**
	 * The flag value is never read; passing it only selects the type 2 overload.
	 */
	constructor(paymentMethodSelectorFunction: PaymentMethodSelectorFunction, flag: Byte) : this(2, paymentMethodSelectorFunction)

	constructor(billerHistoryListViewModel: BillerHistoryAdapter) : this(0, billerHistoryListViewModel)

	override val layoutId: Int
		get() = when(type) {
			1 -> LayoutIds.core_item_cashier_preview_combination_payment_method
			2 -> LayoutIds.core_item_cashier_preview_flexi_pay_guide
			else -> LayoutRes.qt_layout_new_history_item
		}

	/**
	 * The hosting provider adapter routes items to a provider by this number, so types 1 and 2
	 * report 35 and 34 and type 0 reports 1.
	 */
	override val itemViewType: Int
		get() = when(type) {
			1 -> 35
			2 -> 34
			else -> 1
		}

	@SuppressLint("SetTextI18n")
	override fun convert(helper: BaseViewHolder, t: Any)
	{
		when(type)
		{
			0 ->
			{
				val billerHistoryItem = t as BillerHistoryItemBean
				(p as BillerHistoryAdapter).convertHistory(helper, billerHistoryItem)
			}
			1 ->
			{
				// A non-payment item throws ClassCastException here, while a payment bean that is
				// not a combination bean passes the safe cast as null and binds nothing.
				t as CashierPaymentMethodBean

				val combinationItem = t as? CashierCombinationPaymentMethodBean
				if (combinationItem != null)
                {
					val ivIcon = helper.getView<ImageView>(ViewIds.ivCashierItemPaymentMethodIcon)
					val ivSubIcon = helper.getView<ImageView>(ViewIds.ivCashierItemSubPaymentMethodIcon)
					val tvTitle = helper.getView<TextView>(ViewIds.tvCashierItemPaymentMethodName)
					val tvSubTitle = helper.getView<TextView>(ViewIds.tvCashierItemSubPaymentMethodName)
					val tvBalancePrefix = helper.getView<TextView>(ViewIds.tvCashierItemPaymentBalance)
					val tvSubBalancePrefix = helper.getView<TextView>(ViewIds.tvCashierItemSubPaymentBalance)
					val tvBalance = helper.getView<TextView>(ViewIds.tvCashierItemPaymentPayAmount)
					val tvSubBalance = helper.getView<TextView>(ViewIds.tvCashierItemSubPaymentPayAmount)
					val ivCheck = helper.getView<ImageView>(ViewIds.ivCashierItemSelected)

					ivIcon.setImageURI(CommonUtils.getPaymentIconUri(combinationItem))
					// The sub-row views are cleared first because holders are recycled; without
					// this, a previous row's sub method would remain when subPaymentMethodBean is
					// null.
					ivSubIcon.setImageDrawable(null)
					tvSubTitle.text = ""
					tvSubBalancePrefix.text = ""
					tvSubBalance.text = ""

                    tvTitle.text = CommonUtils.getPaymentMethodTitle(combinationItem, context)
                    tvBalancePrefix.text = CommonUtils.getBalanceSuffix(combinationItem)

                    // A null combinationAmount is shown as zero, with a leading "- ".
                    tvBalance.text = "- ${CommonUtils.formatCurrency(combinationItem.combinationAmount ?: 0L, true)}"

					combinationItem.subPaymentMethodBean?.let { subPaymentMethodBean ->
						ivSubIcon.setImageURI(CommonUtils.getPaymentIconUri(subPaymentMethodBean))
						tvSubTitle.text = CommonUtils.getPaymentMethodTitle(subPaymentMethodBean, context)
						tvSubBalancePrefix.text = CommonUtils.getBalanceSuffix(subPaymentMethodBean)
						EventPoster.post("- ", CommonUtils.formatCurrency(subPaymentMethodBean.combinationAmount ?: 0L, true), tvSubBalance)
					}

					ivCheck.setImageDrawable(
						DrawableUtils.createIconDrawable(
							context,
							IconResources.pay_Selected,
							color = ContextCompat.getColor(context, ColorRes2.ppColorSuccess),
							size = 20f
						)
					)
					// The check mark is shown only when the selector returns true for this bean,
					// and hidden with GONE otherwise.
					ivCheck.visibility = if ((p as PaymentMethodSelectorFunction).invoke(t)) View.VISIBLE else View.GONE
				}
			}
			else ->
			{
				t as CashierPaymentMethodBean

				val guide = t as? FlexiPayGuideBean
				if (guide != null)
				{
					val ivIcon = helper.getView<ImageView>(ViewIds.iv_flexi_guide_icon)
					val tvName = helper.getView<TextView>(ViewIds.tv_flexi_guide_name)
					val tvSubtitle = helper.getView<TextView>(ViewIds.tv_flexi_guide_subtitle)
					val llBenefit = helper.getView<LinearLayout>(ViewIds.tv_flexi_guide_benefit)
					val ivSelected = helper.getView<ImageView>(ViewIds.iv_flexi_guide_selected)

					// --- 图标 ---
					val defIcon = DrawableIds.cv_jalrevo_icon_circle_purple
					// A null or empty logoUrl loads the default icon directly; otherwise the URL
					// loads with that icon as placeholder.
					if (TextUtils.isEmpty(guide.logoUrl)) {
						CommonUtils.loadImageRes(ivIcon, defIcon)
					} else {
						CommonUtils.loadImageWithPlaceholder(ivIcon, guide.logoUrl, defIcon)
					}

					// --- 名称 ---
					tvName.text = if (!TextUtils.isEmpty(guide.showName)) {
						guide.showName
					} else {
						// A null or empty showName falls back to the core_flexi_pay string.
						context.getString(ResourceIds.core_flexi_pay)
					}

					// --- 副标题 ---
					if (TextUtils.isEmpty(guide.subTitle)) {
						// Both branches set visibility because a recycled holder may still carry
						// the previous row's state.
						tvSubtitle.visibility = View.GONE
					} else {
						tvSubtitle.text = guide.subTitle
						tvSubtitle.visibility = View.VISIBLE
					}

					// --- 权益列表 ---
					llBenefit.removeAllViews()
					// The container was emptied just above so rebinding doesn't stack rows; a null
					// list counts as empty and null or empty strings are dropped, e.g. ["A", "",
					// null, "B"] yields two rows.
					val points = guide.benefitPoints
						?.filter { !it.isNullOrEmpty() }
						?: emptyList()
					if (points.isEmpty()) {
						llBenefit.visibility = View.GONE
					} else {
						llBenefit.visibility = View.VISIBLE
						points.forEachIndexed { index, point ->
							val itemView = LayoutInflater.from(context)
								.inflate(LayoutIds.core_item_cashier_preview_flexi_pay_guide_benefit, llBenefit, false) as LinearLayout
							// Fresh params replace the inflated ones, since inflating without
							// attaching leaves sizing to this code.
							val lp = LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT
							)
							// Every point after the first gets a 4dp left margin, so three points
							// get margins 0, 4dp and 4dp.
							if (index > 0) {
								lp.leftMargin = 4.dp
							}
							itemView.layoutParams = lp
							itemView.findViewById<ImageView>(ViewIds.iv_flexi_guide_benefit_icon)
								.setImageDrawable(
									DrawableUtils.createIconDrawable(
										context,
										IconResources.pay_Selected,
										colorRes = ColorRes2.ppColorPrimary,
										size = 24f
									)
								)
							itemView.findViewById<TextView>(ViewIds.tv_flexi_guide_benefit_text).text = point
							llBenefit.addView(itemView)
						}
					}

					// --- 选中状态 ---
					val isSelected = (p as PaymentMethodSelectorFunction).invoke(t)
					// The tinted check drawable is built only for a selected item; unselected
					// items just hide the view.
					if (isSelected) {
						ivSelected.setImageDrawable(
							DrawableUtils.createIconDrawable(
								context,
								IconResources.pay_Selected,
								colorRes = ColorRes2.ppColorSuccess,
								size = 24f
							)
						)
						ivSelected.visibility = View.VISIBLE
					} else {
						ivSelected.visibility = View.GONE
					}
				}
			}
		}
	}
}
