package adapterhelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

/**
 * Row of the account statement list. The adapter finds and assigns the views after creating the
 * holder, so they stay null until then.
 */
public final class StatementViewHolder extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {
    public ImageView avatar;
    public TextView amountView;
    public TextView balanceView;
    public TextView stateView;
    public TextView line1View;
    public TextView line2View;

    public StatementViewHolder(BaseRecyclerViewAdapter adapter, View view) {
        // Qualified super call: the holder is bound to this adapter instance.
        adapter.super(view);
    }
}
