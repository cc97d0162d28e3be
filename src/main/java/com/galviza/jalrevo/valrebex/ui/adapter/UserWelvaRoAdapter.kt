/*
 * Binds ProductBean rows into a RecyclerView, either as saved-plan cards or as transaction-history
 * rows, chosen by the constructor's viewType. setList replaces the rows and addData appends a
 * page. Each row is drawn by its holder's bindClickListener, and the adapter then attaches an
 * OrderItemClickHandler that holds the row's position. Partial updates carry a Bundle payload
 * whose "plan_status" key lets restoreState redraw only the status text and colour.
 * transactionType selects titles, wording, colours and amount signs: the plan holder gets a copy
 * of it in planType, and the inner history holder reads it directly.
 */
package com.galviza.jalrevo.valrebex.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import spans.EventPoster
import app.valrebex.ui.OrderItemClickHandler
import app.resources.ColorRes2
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import app.resources9.ResourceIds
import app.text.ClickDispatcher
import app.util.CommonUtils
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.valrebex.bean.PlanStatusFactory
import com.galviza.jalrevo.valrebex.bean.ProductBean
import com.galviza.jalrevo.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * viewType 1 selects the transaction-history layout, and any other value selects the plan card.
 * getItemViewType returns viewType for every position, so one adapter instance shows only one kind
 * of row.
 */
class UserWelvaRoAdapter (
    val viewType: Int = 0,
    val transactionType: Int = 1
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until the first setList or addData call, and getItemCount counts null as zero rows.
     */
    @JvmField var items: List<ProductBean>? = null

    /** Replaces the rows (a first page) and redraws the list. */
    fun setList(list: List<ProductBean>) {
        items = list
        // Redraws every row without item animations, which suits a full replacement.
        notifyDataSetChanged()
    }

    /** Appends a later page's rows. */
    fun addData(list: List<ProductBean>) {
        // The old size is the first new position. For example, with 20 rows, appending 10 builds a
        // new 30-row list and reports positions 20 to 29 as inserted.
        val start = items?.size ?: 0
        items = (items ?: emptyList()) + list
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made by onCreateViewHolder extends BaseViewHolder, so the cast holds for
        // rows this adapter creates.
        holder as BaseViewHolder<ProductBean?>
        holder.bindClickListener(position, items?.get(position))
        // A new handler is attached on each bind, so it always carries the position the holder is
        // currently showing.
        holder.onItemClickListener = OrderItemClickHandler(
            this,
            position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 1) {
            holder = TransactionHistoryViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    LayoutIds.mm_item_transaction_history,
                    parent,
                    false
                )
            )
        } else {
            // also assigns the local holder before run fills the lateinit views. run's receiver is
            // the new ViewHolder, so the bare names below are its fields.
            ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    LayoutIds.mm_item_fixed_saving_plan,
                    parent,
                    false
                )
            ).also { holder = it }.run {
                icon = itemView.findViewById(ViewIds.ivIcon)
                productName = itemView.findViewById(ViewIds.tvProductName)
                productRatio = itemView.findViewById(ViewIds.tvProductRatio)
                principalAmount = itemView.findViewById(ViewIds.tvPrincipalAmount)
                planStatus = itemView.findViewById(ViewIds.tvPlanStatus)
                interestAmount = itemView.findViewById(ViewIds.tvInterestAmount)
                amountTitle = itemView.findViewById(ViewIds.tvAmountTitle)
                interestAmountTitle = itemView.findViewById(ViewIds.tvInterestAmountTitle)
                nextIcon = itemView.findViewById(ViewIds.imageViewNext)
                autoRenewText = itemView.findViewById(ViewIds.tvAutoRenel)
                // Copied once when the holder is created, so the plan holder reads its own copy
                // rather than the adapter's field.
                planType = transactionType
                advanceLayout = itemView.findViewById(ViewIds.clsAdvance)
                advanceAmount = itemView.findViewById(ViewIds.tvAdvanceAmount)
                dueDate = itemView.findViewById(ViewIds.tvDueDate)
            }
        }
        return holder
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as BaseViewHolder<ProductBean?>
        // With no payload, super falls through to the two-argument onBindViewHolder for a full
        // bind. Otherwise only the first payload is used, and it must be a Bundle or the cast
        // throws ClassCastException.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }else {
            holder.restoreState(payloads[0] as Bundle)
        }
    }


    class ViewHolder(itemView: View): BaseViewHolder<ProductBean>(itemView) {
        lateinit var icon: ImageView
        lateinit var productName: TextView
        lateinit var productRatio: TextView
        lateinit var principalAmount: TextView
        lateinit var planStatus: TextView
        lateinit var interestAmount: TextView
        lateinit var amountTitle: TextView
        lateinit var interestAmountTitle: TextView
        lateinit var nextIcon: IconicsImageView
        /**
         * These views are nullable and are only reached through ?., so a layout without them still
         * binds.
         */
        var autoRenewText: TextView? = null
        var planType: Int = 0
        var advanceLayout: ConstraintLayout? = null
        var advanceAmount: TextView? = null
        var dueDate: TextView? = null

        override fun bindClickListener(position: Int, bean: ProductBean?) {
            super.bindClickListener(position, bean)
            amountTitle.text = itemView.resources.getString(
                StringIds.mm_amount_currency_symbol,
                BaseApplication.getCurrencySymbol(),
            )
            // planType 1 picks the expected-interest title, and any other value picks the plain
            // interest title. Both titles are filled with the current currency symbol.
            interestAmountTitle.text = itemView.resources.getString(
                if (planType == 1) StringIds.mm_expected_interest_currency_symbol else StringIds.mm_interest_currency_symbol,
                BaseApplication.getCurrencySymbol(),
            )

            bean?.apply {
                CommonUtils.bindImageWithPlaceHolder(icon, bean.productIcon, DrawableIds.cv_fixed_saving)
                // Inside apply the bean is the nearer receiver, so this@ViewHolder is used to
                // reach the holder's views where a name could also resolve to a bean property.
                this@ViewHolder.productName.text = showName
                // The ratio is multiplied by 100 as a string amount and its trailing zeros are
                // trimmed. For example, 0.125 becomes 12.500, then 12.5, giving "12.5%p.a.".
                val profitRatio = "${CommonUtils.trimTrailingZeros(CommonUtils.multiplyAmounts(annualizedIncomeRatio.toString(), "100").toPlainString())}%p.a."
                productRatio.text = profitRatio
                val principalAmountStr = CommonUtils.formatAmount(principal)
                principalAmount.text = principalAmountStr
                CommonUtils.applyFontByName(principalAmount, "fonts/JalreVoNum-Bold.ttf")
                // Here the bare planStatus is the bean's status value. PlanStatusFactory maps it
                // to a string resource and a colour resource.
                val statusBean = PlanStatusFactory.produce(planStatus)
                val planStatus2 = itemView.resources.getString(statusBean.planStatusText)
                this@ViewHolder.planStatus.text = planStatus2
                this@ViewHolder.planStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        statusBean.planStatusColor
                    )
                )
                // interestSwitchStatus 1 shows the disabled text and the next arrow. Any other
                // value shows the formatted earning and hides the arrow.
                val interestAmountStr = if (interestSwitchStatus != 1) CommonUtils.formatAmount(earning) else itemView.resources.getString(ResourceIds.core_disabled)
                interestAmount.text = interestAmountStr
                CommonUtils.applyFontByName(interestAmount, "fonts/JalreVoNum-Bold.ttf")
                nextIcon.visibility = if (interestSwitchStatus == 1) View.VISIBLE else View.GONE
                // The interest amount gets a new ClickDispatcher for this bean on each bind,
                // replacing the listener from the previously bound row.
                this@ViewHolder.interestAmount.setOnClickListener(ClickDispatcher(
                    bean,
                    19))

                val isAutoRenew = renewDepositSwitch == 1

                autoRenewText?.visibility = if (isAutoRenew) View.VISIBLE else View.GONE

                // hasAdvance is compared with true, so both null and false take the else branch.
                if (bean.hasAdvance == true) {
                    advanceLayout?.apply {
                        // The advance block appears only when an advanceSummary exists with a
                        // non-empty advanceNo.
                        visibility =
                            if (bean.advanceSummary?.advanceNo?.isNotEmpty() == true) View.VISIBLE else View.GONE
                    }
                    bean.advanceSummary?.let {
                        advanceAmount?.apply {
                            // A missing total is formatted as 0. Any ".00" in the formatted text
                            // is removed before the "Advance: ₦" prefix is applied.
                            EventPoster.setTextWithPrefix("Advance: \u20A6", CommonUtils.formatAmount(bean.advanceSummary?.totalRepayableAmount ?: 0L)?.replace(".00",""), this)
                        }
                    }

                    // The due date is written only when it is positive. Otherwise the view keeps
                    // whatever text it already had.
                    if ((bean.advanceSummary?.dueDate ?: 0L) > 0) {
                        dueDate?.apply {
                            EventPoster.setTextWithPrefix("Due: ", TimeUtils.millis2String(bean.advanceSummary?.dueDate ?: 0L, SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)), this)
                        }
                    }
                } else {
                    // Hides the advance block for plans without an advance, so a recycled card
                    // does not keep a previous row's advance.
                    advanceLayout?.visibility = View.GONE
                }
            }
        }

        override fun restoreState(bundle: Bundle) {
            // Keys other than "plan_status" are ignored.
            bundle.keySet().forEach {
                when(it) {
                    "plan_status" -> {
                        // Uses the same status mapping as the full bind, so a payload update shows
                        // the same text and colour a full rebind would.
                        val statusBean = PlanStatusFactory.produce(bundle.getInt(it))
                        val planStatus2 = itemView.resources.getString(statusBean.planStatusText)
                        planStatus.text = planStatus2
                        planStatus.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                statusBean.planStatusColor
                            )
                        )
                    }
                }
            }
        }

        companion object {
            const val ZERO_VALUE = 0
        }
    }

    /**
     * Declared inner so it can read the adapter's transactionType.
     */
    inner class TransactionHistoryViewHolder(view: View) : BaseViewHolder<ProductBean>(view) {
        private val icon: ImageView = view.findViewById(ViewIds.ivIcon)
        private val name: TextView = view.findViewById(ViewIds.tvTransactionName)
        private val time: TextView = view.findViewById(ViewIds.tvTransactionTime)
        private val status: TextView = view.findViewById(ViewIds.tvTransactionStatus)
        private val amount: TextView = view.findViewById(ViewIds.tvTransactionAmount)

        override fun bindClickListener(position: Int, bean: ProductBean?) {
            super.bindClickListener(position, bean)
            bean?.let {
                CommonUtils.bindImageWithPlaceHolder(icon, bean.productIcon, DrawableIds.cv_fixed_saving)
                name.text = bean.showName
                // "HH" is a 24-hour clock, so no AM/PM marker is needed.
                time.text = TimeUtils.millis2String(bean.payTime, SimpleDateFormat("HH:mm,dd MMM yyyy", Locale.ENGLISH))

                // transactionType 1 shows the completed text in the first colour. Any other value
                // shows the total-payback text in the second colour.
                val statusStr = if (transactionType == 1) {
                    itemView.resources.getString(StringIds.mm_transaction_completed)
                } else {
                    itemView.resources.getString(StringIds.mm_total_payback)
                }
                status.text = statusStr

                status.setTextColor(
                    if (transactionType == 1) {
                        ContextCompat.getColor(itemView.context, ColorRes2.mm_color_38d79f)
                    } else {
                        ContextCompat.getColor(itemView.context, ColorRes2.mm_color_858a8f)
                    }
                )

                // Type 1 shows the principal with a "+" prefix. Other types show totalPayback with
                // a "-" prefix.
                val amountStr = if (transactionType == 1) {
                    "+${CommonUtils.formatAmount(bean.principal)}"
                } else {
                    "-${CommonUtils.formatAmount(bean.totalPayback)}"
                }
                amount.text = amountStr
            }
        }

        override fun restoreState(bundle: Bundle) {
            bundle.keySet().forEach {
                when (it) {
                    "plan_status" -> {
                        val planStatus = bundle.getInt(it)
                        // On the payload path, the text and colour are chosen by the status value
                        // in the bundle rather than by transactionType. Value 1 gives the
                        // completed text and first colour, and anything else gives total payback
                        // and the second colour.
                        val statusStr = if (planStatus == 1) {
                            itemView.resources.getString(StringIds.mm_transaction_completed)
                        } else {
                            itemView.resources.getString(StringIds.mm_total_payback)
                        }
                        status.text = statusStr
                        status.setTextColor(
                            if (planStatus == 1)
                                ContextCompat.getColor(itemView.context, ColorRes2.mm_color_38d79f)
                            else
                                ContextCompat.getColor(itemView.context, ColorRes2.mm_color_858a8f)
                        )
                    }
                }
            }
        }
    }
}
