/*
 * Lists savings products in a RecyclerView, one row per product with icon, name, growth text and a
 * save button. setData copies the given list and redraws everything, and an unset list shows no
 * rows. Each bind stamps the row position on the save button, then fills the views through
 * bindProduct, which also runs the base holder's click binding. The save button's click handler is
 * attached once per holder and dispatches through the adapter.
 */
package com.galviza.jalrevo.valrebex.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.valrebex.bean.ProductBean
import app.text.ClickDispatcher
import app.resources.LayoutIds
import app.resources.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils

/**
 * Adapter for displaying fixed savings products list in CashBox flow
 */
class CashBoxFixedSavingsProductListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setData is called; getItemCount treats null as zero rows.
     */
    var products: MutableList<ProductBean>? = null

    /** Replaces the listed products and redraws the list. */
    fun setData(list: List<ProductBean>) {
        products = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return products?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds this holder type.
        val viewHolder = holder as ViewHolder
        // Set on every bind, since holders are reused for other positions and the tag must follow
        // the current one.
        viewHolder.saveButton.tag = position
        viewHolder.bindProduct(products?.get(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(
            LayoutIds.mm_item_cash_box_fixed_savings_product,
            parent, false
        )
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<ProductBean>(itemView) {
        val ivProductIcon: ImageView = itemView.findViewById(ViewIds.ivProductIcon)
        val tvProductName: TextView = itemView.findViewById(ViewIds.tvProductName)
        val tvProductIncreaseUp: TextView = itemView.findViewById(ViewIds.tvProductIncreaseUp)
        val saveButton: RoundedTextView = itemView.findViewById(ViewIds.rtvSave)

        /**
         * Attached once per holder rather than per bind, so rebinding does not replace the
         * listener.
         */
        init {
            saveButton.setOnClickListener(
                ClickDispatcher(
                    this@CashBoxFixedSavingsProductListAdapter,
                    17
                )
            )
        }

        /**
         * Routes the base binding entry point into bindProduct, so both paths fill the same views.
         */
        override fun bindClickListener(pos: Int, model: ProductBean?) {
            bindProduct(model as ProductBean?, pos)
        }

        fun bindProduct(product: ProductBean?, position: Int) {
            // Calls the base version directly; calling this class's override here would re-enter
            // bindProduct without end.
            super.bindClickListener(position, product)
            // A null product leaves the row's previous contents in place.
            product?.let { item ->
                // Load product icon with the fixed saving icon as placeholder
                CommonUtils.loadImageWithPlaceholder(
                    ivProductIcon,
                    item.productIcon,
                    DrawableIds.cv_fixed_saving
                )
                tvProductName.text = item.productName
                tvProductIncreaseUp.text = item.productIncreaseUpContent
                // Set button background color based on product status
                // Statuses 1 and 7 get the disabled color
                val buttonBgColorInt = if (item.productStatus == 7 || item.productStatus == 1) {
                    ContextCompat.getColor(itemView.context, ColorRes2.ppColorDisabled)
                } else {
                    ContextCompat.getColor(itemView.context, ColorRes2.ppColorPrimary)
                }
                saveButton.setRoundedBackgroundColor(buttonBgColorInt)
            }
        }
    }
}
