/*
 * A custom view that shows a vertical list of savings products and fills each row from a
 * SavingProduct: introduction, icon, interest rate scaled by 100, duration in days, and an invest
 * button coloured by product status. setup finds the RecyclerView and creates the adapter.
 * setOnInvestBtnClickListener writes into that adapter, so it can only be called once setup has
 * assigned it. A tap on a whole row or on its invest button goes to the same listener with a
 * product. The adapter's products list is assigned from outside, and assigning it does not redraw
 * the list by itself.
 */
package com.galviza.jalrevo.main.export.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.model.BaseModel
import com.galviza.jalrevo.custom_view.viewholder.BaseRVViewHolder
import com.galviza.jalrevo.main.export.bean.rsp.SavingProduct

import app.util.CommonUtils

class ModelNewCustomerSavings @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseModel(context, attrs, defStyleAttr) {

    override fun inflateView(context: Context): View {
        // Inflating with this as the root attaches the layout to this view, so findViewById in
        // setup can reach the list.
        return LayoutInflater.from(context).inflate(R.layout.cv_layout_new_customer_savings, this)
    }

    override fun setup(context: Context) {
        super.setup(context)

        val recyclerView = findViewById<View>(R.id.rvExclusiveList) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Each setup call creates a new adapter, so a listener or product list set on an earlier
        // adapter is dropped.
        mNewUserCustomerSavingsAdapter = NewUserCustomerSavingsAdapter()
        recyclerView.adapter = mNewUserCustomerSavingsAdapter
    }

    lateinit var mNewUserCustomerSavingsAdapter: NewUserCustomerSavingsAdapter

    var mBottomLayoutBackgroundResId = R.drawable.cv_rect_corner_12_bg_white


    fun setOnInvestBtnClickListener(investBtnClickListener: OnInvestBtnClickListener) {
        // Throws UninitializedPropertyAccessException if called before setup has assigned the
        // adapter.
        mNewUserCustomerSavingsAdapter.investBtnClickListener = investBtnClickListener
    }

    class NewUserCustomerSavingsAdapter :
        RecyclerView.Adapter<NewUserCustomerSavingsAdapter.NewUserCustomerSavingsViewHolder>() {

        /**
         * A null list gives getItemCount zero, so the list shows no rows; rows read from it by
         * position.
         */
        var products: List<SavingProduct>? = null
        var investBtnClickListener: OnInvestBtnClickListener? = null

        override fun getItemCount() = products?.size ?: 0

        override fun onBindViewHolder(holder: NewUserCustomerSavingsViewHolder, position: Int) {
            holder.let {

                // This is null only when products is null; a position past the end would throw
                // from get.
                val product = this.products?.get(position)
                // The product is captured at bind time, so a row tap reports the product that was
                // bound, even if products is replaced later.
                it.itemView.setOnClickListener { _ ->
                    product?.let { savingProduct -> investBtnClickListener?.onInvestBtnClick(savingProduct) }
                }

                val investButton = it.investButton

                // With a null product, a recycled holder keeps the texts and colours from its
                // previous row.
                if (product != null) {
                    it.introductionView.text = product.introduction
                    CommonUtils.loadImageWithPlaceholder(it.iconView, product.productIcon, R.drawable.cv_fixed_saving)
                    // The ratio is multiplied by 100 as a decimal string to give a percentage
                    // figure, so a ratio of 0.085 is shown as 8.5 once trailing zeros are trimmed.
                    val annualizedIncomeRatio = CommonUtils.multiplyAmounts(
                        product.annualizedIncomeRatio.toString(),
                        "100"
                    ).toPlainString()
                    val annualInterestRate =
                        CommonUtils.trimTrailingZeros(annualizedIncomeRatio)
                    it.interestAmountView.text = annualInterestRate
                    val durationDay = product.durationDay
                    it.durationNumView.text = durationDay.toString()
                    // Statuses 7 and 1 show the invest button in its greyed-out colours
                    investButton.setTextColor(
                        if (product.productStatus == 7 || product.productStatus == 1) {
                            ContextCompat.getColor(investButton.context, R.color.cv_color_ffffff)
                        } else {
                            ContextCompat.getColor(investButton.context, R.color.ppColorTextPrimary)
                        }
                    )
                    // Uses the same status test as the text colour, so the two colours change
                    // together; edit both if the statuses change.
                    investButton.setRoundedBackgroundColor(
                        if (product.productStatus == 7 || product.productStatus == 1) {
                            ContextCompat.getColor(investButton.context, R.color.cv_color_dcdde0)
                        } else {
                            ContextCompat.getColor(investButton.context, R.color.ppColorFlexiCashAssist)
                        }
                    )
                }

                // Unlike the row listener, this looks the product up again at tap time with
                // getOrNull, so it reports whatever is now at that position, or nothing if the
                // list has shrunk.
                investButton.setOnClickListener { _ ->
                    products?.getOrNull(position)?.let { savingProduct -> investBtnClickListener?.onInvestBtnClick(savingProduct) }
                }

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewUserCustomerSavingsViewHolder {

            // attachToRoot is false because RecyclerView adds the row to itself.
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.cv_layout_new_customer_savings_item,
                parent,
                false
            )
            return NewUserCustomerSavingsViewHolder(view).apply {
                introductionView = view.findViewById(R.id.tvIntroduction)
                iconView = view.findViewById(R.id.ivIcon)
                interestAmountView = view.findViewById(R.id.tvInterestAmount)
                durationNumView = view.findViewById(R.id.tvDurationNum)
                investButton = view.findViewById(R.id.rtvInvest)
                val bottomLayout: ConstraintLayout = view.findViewById(R.id.layoutBottom)
            }

        }

        /**
         * Keeps the row's child views, found once in onCreateViewHolder; all of them must be set
         * there before onBindViewHolder reads them.
         */
        class NewUserCustomerSavingsViewHolder(itemView: View) :
            BaseRVViewHolder<SavingProduct>(itemView) {
            lateinit var introductionView: TextView
            lateinit var iconView: ImageView
            lateinit var interestAmountView: TextView
            lateinit var durationNumView: TextView
            lateinit var investButton: RoundedTextView
        }

    }


    interface OnInvestBtnClickListener {
        /**
         * The parameter is nullable, but both callers in the adapter pass only non-null products.
         */
        fun onInvestBtnClick(savingProduct: SavingProduct?)
    }

}
