/*
 * Filters the payment picker dialog's list as the user types. Each finished edit toggles the clear
 * icon, runs the text through `BillUtils.searchPaymentItems` against the dialog's unfiltered list,
 * and swaps the adapter contents for the result. It then refreshes the list and its empty state
 * and passes the text to the search holder.
 */
package com.galviza.jalrevo.teller.ui.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.sorting.BillUtils
import kotlin.jvm.internal.Ref
import app.teller.menu.MenuItemViewHolder

class PaymentSearchWatcher(private val dialog: PickPaymentItemDialog, private val searchHolder: Ref.ObjectRef<MenuItemViewHolder?>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // not implementation
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // not implementation
    }

    override fun afterTextChanged(s: Editable?) {
        if (TextUtils.isEmpty(s.toString())) {
            if (dialog.binding != null) {
                dialog.binding!!.qpSearchItem.clearIv.visibility = View.GONE
            }
        } else {
            if (dialog.binding != null) {
                dialog.binding!!.qpSearchItem.clearIv.visibility = View.VISIBLE
            }
        }
        dialog.mSearchResult =
            BillUtils.searchPaymentItems(s.toString(), dialog.mRawPaymentLists)
        // A null result keeps the previous rows on screen, but the adapter is still notified and
        // the empty state rechecked.
        if (dialog.mSearchResult != null) {
            dialog.mAdapter.clearData()
            dialog.mAdapter.dataList.addAll(dialog.mSearchResult!!)
        }
        dialog.mAdapter.notifyDataSetChanged()
        dialog.updateEmptyUI()
        // The holder must be set before the first edit, or the `!!` throws.
        searchHolder.element!!.setMessage(s.toString())
    }
}
