/*
 * Wraps a PayMethodItemV3 row as a recycler view holder for BankCardListAdapterV2; at construction
 * it sets the right icon to a check mark, shows the bottom line and binds the row root for clicks.
 */
package app.core.loader;

import android.view.View;

import com.galviza.jalrevo.core.adapter.BankCardListAdapterV2;
import com.galviza.jalrevo.core.viewmodel.PayMethodItemV3;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.DrawableIds;

public final class BankCardV3ViewHolder
extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {
    public final PayMethodItemV3 payMethodItemV3;

    public BankCardV3ViewHolder(BankCardListAdapterV2 bankCardListAdapterV2, PayMethodItemV3 payMethodItemV3) {
        // The qualified super call is required because BaseRecyclerViewHolder is an inner class,
        // so each holder is tied to this adapter instance.
        bankCardListAdapterV2.super(payMethodItemV3);
        this.payMethodItemV3 = payMethodItemV3;
        payMethodItemV3.rightIconIv.setImageResource(DrawableIds.cv_check);
        payMethodItemV3.bottomLineView.setVisibility(View.VISIBLE);
        this.bindClickView(payMethodItemV3.rootView);
    }
}
