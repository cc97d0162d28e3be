/*
 * Lays out an introduction response as a top section, one row per product and an optional bottom
 * banner row, using view types 0, 1 and 2. getItemCount and getItemViewType both read
 * introduction's productList and welvaRoShow, which gives position 0 for the top, 1 to n for
 * products (productList index position - 1) and n + 1 for the bottom. onCreateViewHolder builds
 * the matching holder. onBindViewHolder hands each holder its part of introduction: the whole Data
 * for the top, the welvaRoShow flag for the bottom, and a ProductBean for a product row. Clicks
 * are routed through ActionClickListener2, InvestClickHandler and ClickHandler objects built from
 * action codes and this adapter.
 */
package com.galviza.jalrevo.valrebex.ui.adapter

import app.callback.ActionClickListener2
import app.click.ClickHandler
import app.resources.ColorRes2
import app.resources.DrawableRes2
import app.resources.LayoutIds
import app.resources.ViewIds
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.theme.ColorRes2 as BaseColors
import com.mikepenz.iconics.view.IconicsTextView
import com.galviza.adsdk.widgets.banner.BannerAdView
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.export.ui.view.ModelNewCustomerSavings
import com.galviza.jalrevo.valrebex.bean.ProductBean
import com.galviza.jalrevo.valrebex.bean.resp.GetIntroductionResp.Data
import com.galviza.jalrevo.valrebex.ui.fragment.NewUserWelvaRoInvestClickListener
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class NewUserFixedProductListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: NewUserWelvaRoInvestClickListener? = null

    var payoutOptionsClickListener: OnPayoutOptionsClickListener? = null

    var introduction: Data? = null

    /**
     * Without an introduction, or with an empty product list, only the top row shows. Otherwise it
     * is top + products + bottom: 3 products give 5 rows, or 4 when welvaRoShow is false. A
     * null welvaRoShow counts as shown.
     */
    override fun getItemCount(): Int {
        val introduceData = introduction ?: return 1

        if (introduceData.productList?.isEmpty() == true){
            return 1
        }

        // A null productList is not caught by the isEmpty check above, so productCount is 0 and
        // the count is 2, or 1 when welvaRoShow is false.
        val productCount = introduction?.productList?.size ?: 0

        val newUserFixed = if (introduceData.welvaRoShow == false) {
            // 如果不显示NewUserFixed，则不展示最后一个item
            1
        } else {
            2
        }
        return productCount + newUserFixed
    }

    /**
     * Mirrors getItemCount: with 3 products and the bottom shown, positions 0 to 4 map to 0, 1, 1,
     * 1, 2; with welvaRoShow false, position 0 is 0 and every later position is 1.
     */
    override fun getItemViewType(position: Int): Int {
        val introductionData = introduction ?: return DEFAULT_VALUE

        if (introduction?.productList?.isEmpty() == true){
            return DEFAULT_VALUE
        }

        val productCount = introductionData.productList?.size ?: 0
        return if (introductionData.welvaRoShow == false) {
            if (position == DEFAULT_VALUE) {
                return 0
            } else {
                return 1
            }
        } else {
            when (position) {
                productCount + 1 -> 2
                DEFAULT_VALUE -> 0
                else -> 1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as BaseViewHolder<Any>) ?: return
        if (getItemViewType(position) == 0) {
            viewHolder.bindClickListener(position, introduction)
        } else {
            if (getItemViewType(position) == 2) {
                viewHolder.bindClickListener(position, introduction?.welvaRoShow)
            } else {
                // The zero-based product index, not the adapter position, is passed on, and
                // ViewHolder uses it to pick corner backgrounds; e.g. adapter position 3 binds
                // product index 2.
                val index = position - 1
                viewHolder.bindClickListener(index, introduction?.productList?.get(index))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            DEFAULT_VALUE -> {
                TopViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutIds.mm_item_product_top, parent, false)
                )
            }
            2 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.mm_item_product_bottom, parent, false)
                // Both sides of the bottom row use action code 11. The banner is stored on the
                // holder so restoreState can refresh it, and BottomAdListener receives the same
                // holder.
                BottomViewHolder(itemView).also { holder ->
                    itemView.findViewById<LinearLayout>(ViewIds.llLeft)?.setOnClickListener(
                        ActionClickListener2(11)
                    )
                    val bannerAdView = itemView.findViewById<BannerAdView>(ViewIds.viewPager)
                    holder.bannerAdView = bannerAdView
                    itemView.findViewById<LinearLayout>(ViewIds.llRight)?.setOnClickListener(
                        ActionClickListener2(11)
                    )
                    bannerAdView.adListener = BottomAdListener(holder)
                }
            }
            else -> ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.mm_item_product, parent, false)
            )
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BaseViewHolder<Any>)?.let {
            // Only a top holder at position 0 that gets payloads skips binding; every other case,
            // including the top with no payloads, runs the full bind through super.
            if (it is TopViewHolder && position == 0 && payloads.isNotEmpty()) {
                // the top item ignores partial refreshes
            } else {
                super.onBindViewHolder(it, position, payloads)
            }
        }
    }

    /**
     * Top section: at creation it tints the title image in dark mode and wires the security text
     * to action code 12; binding fills the embedded ModelNewCustomerSavings list.
     */
    inner class TopViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {

        val mNewUserCustomerSavings =
            itemView.findViewById<ModelNewCustomerSavings>(ViewIds.modelNewCustomerSavings)

        init {
            val tvSecurity = itemView.findViewById<IconicsTextView>(ViewIds.tvSecurity)
            val ivTitle = itemView.findViewById<ImageView>(ViewIds.iv_title)
            if (AppCommonUtils.isDarkMode()) {
                ivTitle?.setColorFilter(BaseColors.ppColorTextPrimary.colorInt(itemView.context))
            }
            tvSecurity?.setOnClickListener(ActionClickListener2(12))
        }

        override fun bindClickListener(position: Int, data: Any?) {
            super.bindClickListener(position, data)
            // With a null introduction the method returns after the base bind, so the savings view
            // keeps whatever it showed before.
            data ?: return
            val introductionData = data as Data

            // 设置点击事件
            val investClickHandler = InvestClickHandler(this@NewUserFixedProductListAdapter, this)
            mNewUserCustomerSavings.setOnInvestBtnClickListener(investClickHandler)

            // Exclusive items with an empty introduction text take the shared
            // exclusiveListContent. The value is set on each item object itself, and those same
            // objects are collected into a new mutable list.
            var products = introductionData.exclusiveList
            if (introductionData.exclusiveList.isNullOrEmpty()) {
            }else{
                products = introductionData.exclusiveList!!
                    .map {
                        if (TextUtils.isEmpty(it.introduction)) {
                            it.introduction = introductionData.exclusiveListContent
                        }
                        it
                    }
                    .toMutableList()
            }

            val drawableId = DrawableIds.cv_rect_corner_12_bg_white

            // The block is hidden when there are no exclusive products, but its adapter still
            // receives the list, which may be null, and is refreshed.
            mNewUserCustomerSavings.visibility =

                if (products.isNullOrEmpty()) View.GONE else View.VISIBLE

            mNewUserCustomerSavings.mBottomLayoutBackgroundResId = drawableId

            mNewUserCustomerSavings.mNewUserCustomerSavingsAdapter.apply {
                this.products = products
                notifyDataSetChanged()
            }
        }

        override fun restoreState(bundle: Bundle?) {

        }




    }

    /**
     * Product row: icon, interest figure, duration range and an invest button whose color follows
     * the product status.
     */
    inner class ViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        val icon: ImageView

        val interestAmount: TextView

        val durationText: TextView

        val investButton: RoundedTextView

        init {
            icon = itemView.findViewById(ViewIds.ivIcon)
            interestAmount = itemView.findViewById(ViewIds.tvInterestAmount)
            durationText = itemView.findViewById(ViewIds.tvDurationNum)
            investButton = itemView.findViewById(ViewIds.rtvInvest)
        }

        /**
         * position is the product index passed from onBindViewHolder, which the corner logic below
         * compares against productList's size.
         */
        override fun bindClickListener(position: Int, data: Any?) {
            super.bindClickListener(position, data)
            data ?: return
            val productBean = data as ProductBean
            // With one product the row is fully rounded when there are no exclusives and
            // bottom-rounded otherwise. With several products, index 0 is top-rounded only when no
            // exclusives sit above it, the last index is bottom-rounded, and the rest are square;
            // e.g. 3 products with exclusives give middle, middle, bottom, and without exclusives
            // top, middle, bottom.
            val layoutResourceId =
                if ((introduction?.productList?.size ?: 0) == 1) {
                    if (introduction?.exclusiveList.isNullOrEmpty()) {
                        // 只有1个product且没有Exclusive，上下圆角
                        DrawableIds.cv_rect_corner_12_bg_white
                    } else {
                        // 只有1个product且有Exclusive，下方圆角
                        DrawableRes2.mm_bg_product_info_bottom
                    }
                } else {
                    if (!introduction?.exclusiveList.isNullOrEmpty() || position != 0) {
                        if (position == (introduction?.productList?.size ?: 0) - 1) {
                            // 最后一个product，下方圆角
                            DrawableRes2.mm_bg_product_info_bottom
                        } else {
                            // 中间的product，无圆角
                            DrawableRes2.mm_bg_product_info_middle
                        }
                    } else {
                        // 第一个product(且没有Exclusive)，上方圆角
                        DrawableRes2.mm_bg_product_info_top
                    }
                }
            itemView.setBackgroundResource(layoutResourceId)
            CommonUtils.loadImageWithPlaceholder(
                icon,
                productBean.productIcon,
                DrawableIds.cv_fixed_saving
            )
            val ratio = productBean.annualizedIncomeRatio.toString()
            // The ratio's string form is scaled by "100" through CommonUtils so it can be shown as
            // a percentage figure.
            val interest = CommonUtils.multiplyAmounts(ratio, "100").toPlainString()

            interestAmount.text = CommonUtils.trimTrailingZeros(interest)
            // Shown as a min-max range, e.g. durationDay 7 and maxDurationDay 30 give "7-30".
            durationText.text = "${productBean.durationDay}-${productBean.maxDurationDay}"

            val roundBackgroundColor =
                if (productBean.productStatus == 7 || productBean.productStatus == 1) {
                    ContextCompat.getColor(itemView.context, ColorRes2.mm_color_caaee4)

                } else {
                    ContextCompat.getColor(itemView.context, BaseColors.ppColorPrimary)
                }

            investButton.setRoundedBackgroundColor(roundBackgroundColor)
            // The click carries action code 2, this holder and the bound product.
            investButton.setOnClickListener(ClickHandler(this@NewUserFixedProductListAdapter,2,this, productBean))
        }

    }

    /**
     * Bottom banner row; bannerAdView is filled in by onCreateViewHolder, and until then
     * restoreState does nothing.
     */
    inner class BottomViewHolder(view: View) : BaseViewHolder<Any>(view) {
        var bannerAdView: BannerAdView? = null

        override fun restoreState(bundle: Bundle?) {

            bannerAdView?.refreshData()

        }


    }

    /**
     * A single abstract method, so a lambda can be assigned to payoutOptionsClickListener.
     */
    fun interface OnPayoutOptionsClickListener {
        fun onPayoutOptionsClick()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
