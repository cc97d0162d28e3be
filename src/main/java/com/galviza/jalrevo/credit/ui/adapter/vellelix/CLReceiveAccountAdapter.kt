/*
 * Binds payment methods into receive-account rows, each with an icon, a label and a selection
 * marker. The row at the last index is styled as an add-new-account entry and every other row as
 * an ordinary account. The row whose position equals the fixed selectedIndex gets the selected
 * icon. Each item is then cast to CashierPaymentMethodBean, and its senderAccountType chooses the
 * icon and label.
 */
package com.galviza.jalrevo.credit.ui.adapter.vellelix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.custom_view.CVDrawableIds
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter
import app.resources9.ResourceIds as CoreStringIds
import app.resources7.ColorIds
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils

/**
 * selectedIndex is a private val set once at construction, so nothing in this adapter can move the
 * highlight to another row.
 */
class CLReceiveAccountAdapter(context: Context, private val items: MutableList<PaymentMethod>, private val selectedIndex: Int) :
    MultipleRvAdapter<PaymentMethod>(context, items) {
    private val context5 = context

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context5).inflate(LayoutIds.cs_cl_receive_account_item, parent, false)
        // view!! asserts that the inflation returned a view; the holder then looks up its three
        // child views once per inflated row.
        return CLBorrowPurposeViewHolder(view!!)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CLBorrowPurposeViewHolder

        // The last item is the entry for using a new bank account
        if (position == items.size - 1) {
            holder.accountImage.setImageResource(DrawableIds.cs_oc_add_bank_card)
            holder.accountText.setTextColor(ContextCompat.getColor(context, ColorIds.cs_main_color))
            holder.accountText.text = context5.getString(ResourceIds.cs_cl_use_new_bank_account)
            holder.selectedImage.visibility = View.GONE
        } else {
            // Holders are recycled, so the text and colour are reset here; otherwise a row last
            // bound as the add-new entry would keep its colour and label.
            holder.accountText.text = ""
            holder.accountText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes2.ppColorTextPrimary
                )
            )
            holder.selectedImage.visibility = View.VISIBLE
        }

        // The cast runs for every position, including the last row, so every list element must be
        // a CashierPaymentMethodBean or binding throws ClassCastException.
        val accountDataModel = data.get(position) as CashierPaymentMethodBean
        if (selectedIndex == position) {
            holder.selectedImage.setImageResource(DrawableIds.cs_cl_receive_account_selected_icon)
        } else {
            holder.selectedImage.setImageResource(DrawableIds.cs_cl_receive_account_unselected_icon)
        }

        // Type 1 is the JalreVo balance; types 5, 12 and 6 show the bank's name and logo
        when (accountDataModel.senderAccountType) {
            1 -> {
                holder.accountImage.setImageResource(CVDrawableIds.cv_jalrevo_icon_circle_purple)
                holder.accountText.setText(CoreStringIds.core_jalrevo_payment_balance)
            }
            5,
            12 -> {
                holder.accountText.text = accountDataModel.bankName
                CommonUtils.loadBankLogo(holder.accountImage, accountDataModel.bankUrl)
            }
            6 -> {
                holder.accountText.text = accountDataModel.bankName
                CommonUtils.loadBankLogo(holder.accountImage, accountDataModel.bankUrl)
            }
        }
    }

    /**
     * Despite its name, this holder keeps the image, label and selection-icon views of one
     * receive-account row.
     */
    class CLBorrowPurposeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val accountImage: ImageView = itemView.findViewById(ViewIds.receive_account_img)
        val accountText: TextView = itemView.findViewById(ViewIds.receive_account_tv)
        val selectedImage: ImageView = itemView.findViewById(ViewIds.selected_img)
    }

}
