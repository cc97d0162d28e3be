/*
 * Routes invest-button clicks from the top card. A non-null product with productStatus 7 or 1 gets
 * a sold-out tip dialog, and any other product is passed on to the adapter's listener. A null
 * product is ignored. The two dialogs differ only in the time text placed into the string
 * resource, and both are shown through the hosting activity's fragment manager.
 */
package com.galviza.jalrevo.valrebex.ui.adapter

import androidx.appcompat.app.AppCompatActivity
import app.resources.StringIds
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.main.export.bean.rsp.SavingProduct
import com.galviza.jalrevo.main.export.ui.view.ModelNewCustomerSavings

/**
 * Handles invest button clicks on the top card: shows a tip for unavailable products, otherwise forwards the click.
 */
class InvestClickHandler(
    val adapter: NewUserFixedProductListAdapter,
    val topHolder: NewUserFixedProductListAdapter.TopViewHolder
) : ModelNewCustomerSavings.OnInvestBtnClickListener {
    /**
     * Nothing happens when product is null: no dialog appears and the listener is not called.
     */
    override fun onInvestBtnClick(product: SavingProduct?) {
        if (product != null) {
            with(product) {
                when {
                    // Status 7 fills the sold-out message with showName and "tomorrow". Status 1,
                    // below, uses "today 9:00am" instead.
                    productStatus == 7 -> {
                        // The item view's context is cast to AppCompatActivity to reach
                        // supportFragmentManager, so the card must be hosted in an
                        // AppCompatActivity or the cast throws ClassCastException.
                        CommonTipsDialogHelper.createDialog(
                            title = "Oops!",
                            message = topHolder.itemView.context.resources.getString(
                                StringIds.mm_product_sell_out_desc,
                                showName,
                                "tomorrow"
                            ),
                            buttonText = "Ok",
                        ).show((topHolder.itemView.context as AppCompatActivity).supportFragmentManager,
                            "showCommonTipsDialog")
                    }

                    product.productStatus == 1 -> {
                        CommonTipsDialogHelper.createDialog(
                            title = "Oops!",
                            message = topHolder.itemView.context.resources.getString(
                                StringIds.mm_product_sell_out_desc,
                                showName,
                                "today 9:00am"
                            ),
                            buttonText = "Ok",
                        ).show((topHolder.itemView.context as AppCompatActivity).supportFragmentManager,
                            "showCommonTipsDialog")
                    }

                    else -> {
                        // Only statuses other than 7 and 1 reach this branch. If the adapter has
                        // no listener set, the ?. call turns the click into a no-op.
                        adapter.listener?.onInvestBtnClick(product)
                    }
                }
            }
        }
    }

}
