/*
 * Wraps a PayMethodItem row as a recycler view holder for BankCardListAdapter; at construction it
 * sets the arrow icon to a check mark, shows the bottom line and binds the row root for clicks.
 */
package app.core.loader;

import android.view.View;

import com.galviza.jalrevo.core.adapter.BankCardListAdapter;
import com.galviza.jalrevo.core.viewmodel.PayMethodItem;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.DrawableIds;

public final class BankCardViewHolder
extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {
    public final PayMethodItem payMethodItem;

    public BankCardViewHolder(BankCardListAdapter bankCardListAdapter, PayMethodItem payMethodItem) {
        // The base holder is an inner class of BaseRecyclerViewAdapter, so it needs this enclosing
        // adapter instance.
        bankCardListAdapter.super(payMethodItem);
        this.payMethodItem = payMethodItem;
        payMethodItem.arrowIcon.setImageResource(DrawableIds.cv_check);
        payMethodItem.bottomLine.setVisibility(View.VISIBLE);
        this.bindClickView(payMethodItem.rootView);
    }
}
