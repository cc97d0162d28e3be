/*
 * Builds the stock section: it inflates the stocks layout, lays out items in a horizontal list
 * backed by a lazily created SavingStockAdapter, and appends the hidden section plus a 12dp spacer
 * to the container. Both title-bar taps and adapter item taps go through objects given this view
 * and code 29, though these are two different dispatcher classes. stockCode and the text views are
 * left for callers to fill.
 */
package app.home3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import airtime.ListenerDispatcher;

import app.credit.callback2.ClickDispatcher;
import kotlin.Lazy;
import app.lazy.LazyFactory;
import app.resources12.LayoutIds;
import app.resources12.ViewIds;
import app.transfer.ui.ProgressAdapterFactory;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;
import com.galviza.jalrevo.ui.adapter.saving.SavingStockAdapter;

public final class SavingStockView {

    /**
     * Created on the first getValue call, which happens in the constructor when the list is found,
     * and in any case when the item listener is attached.
     */
    public final Lazy stockAdapter = LazyFactory.create(new ProgressAdapterFactory(12));

    public final View rootView;
    public TextView titleText;
    public TextView descText;
    public String stockCode;

    // 填充布局后添加到容器中，并在其后追加 12dp 的间隔视图
    public SavingStockView(LinearLayout layout) {
        // Inflated without a parent; the container receives the view through addView below.
        View view = LayoutInflater.from(layout == null ? null : layout.getContext()).inflate(LayoutIds.main_saving_stocks_layout, null);
        this.rootView = view;
        {
            if (view == null) {
            } else {
                ConstraintLayout constraintLayout = view.findViewById(ViewIds.ctl_title);
                titleText = view.findViewById(ViewIds.tvTitle);
                descText = view.findViewById(ViewIds.tvDesc);
                IconicsImageView arrowIcon = view.findViewById(ViewIds.iconArrow);
                RecyclerView rv = view.findViewById(ViewIds.rl_stock);

                if (constraintLayout == null) {
                } else {
                    constraintLayout.setOnClickListener(new ClickDispatcher(this, 29));
                }
                if (rv != null) {
                    // Orientation 0 is HORIZONTAL, so stocks scroll sideways.
                    rv.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
                }
                if (rv != null) {
                    rv.setAdapter((SavingStockAdapter) stockAdapter.getValue());
                }
                // Hidden at start; the spacer added next is a sibling and does not share this
                // visibility.
                view.setVisibility(View.GONE);


                if (layout == null) {
                } else {
                    layout.addView(view);
                }
                View divider = new LinearLayout(layout == null ? null : layout.getContext());
                divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonViewExtKt.getDp(12)));
                if (layout == null) {
                } else {
                    layout.addView(divider);
                }
                ((SavingStockAdapter) stockAdapter.getValue()).setOnItemClickListener(new ListenerDispatcher(this, 29));

            }

        }

    }
}
