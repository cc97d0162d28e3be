/*
 * Drives the amount grid of a P2PInputAmountView. The constructor sets this adapter and a
 * four-column GridLayoutManager on the view's moneyList, so creating the adapter also wires it up.
 * The item count and the bound values read the view's amounts list directly, so that list must not
 * change without a matching RecyclerView notify call. Every cell inflates p2p_amount_layout and
 * shows its amount when the cell's root is a P2PAmountView.
 */
package app.clicks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.p2pres.P2PLayouts;
import app.text.ClickDispatcher2;

import com.galviza.jalrevo.raldarel.ui.atm.view.P2PAmountView;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PInputAmountView;

public final class AmountAdapter extends RecyclerView.Adapter {
    public final P2PInputAmountView inputView;

    public AmountAdapter(P2PInputAmountView p2PInputAmountView) {
        super();
        this.inputView = p2PInputAmountView;
        this.inputView.moneyList.setAdapter(this);
        p2PInputAmountView.moneyList.setLayoutManager(new GridLayoutManager(p2PInputAmountView.context, 4));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.inputView.amounts.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AmountViewHolder amountViewHolder = (AmountViewHolder) viewHolder;
        int type = AmountViewHolder.viewType;
        View view = amountViewHolder.itemView;
        if (view instanceof P2PAmountView) {
            ((P2PAmountView) view).setAmount(amountViewHolder.adapter.inputView.amounts.get(i));
        }
        // Each bind replaces the listener with a new ClickDispatcher2 built from the holder, this
        // position and 2, so a recycled cell never keeps an old position.
        amountViewHolder.itemView.setOnClickListener(new ClickDispatcher2(amountViewHolder, i, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AmountViewHolder(this, LayoutInflater.from(this.inputView.context).inflate(P2PLayouts.p2p_amount_layout, viewGroup, false));
    }
}
