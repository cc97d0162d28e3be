/*
 * Holder for one amount cell, keeping its AmountAdapter so binding code can reach the input view's
 * amounts.
 */
package app.clicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AmountViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final AmountAdapter adapter;

    public AmountViewHolder(AmountAdapter amountAdapter, View view) {
        super(view);
        this.adapter = amountAdapter;
    }
}
