/*
 * Builds the target section in the same shape as the stock section. It inflates
 * main_saving_stocks_layout and uses its rl_stock list, but backs it with a lazily created
 * SavingTargetAdapter. The section starts hidden and is appended to the container, followed by a
 * 12dp spacer. Title-bar taps go to a ClickActionHandler given this view and 0, and item taps go
 * to a MenuItemClickHandler given this view. targetCode is left for callers to fill.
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

import kotlin.Lazy;
import app.lazy.LazyFactory;
import app.resources12.LayoutIds;
import app.resources12.ViewIds;
import app.transfer.ui.ProgressAdapterFactory;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;
import com.galviza.jalrevo.ui.adapter.saving.SavingTargetAdapter;

public final class SavingTargetView {


    public final Lazy targetAdapter = LazyFactory.create(new ProgressAdapterFactory(13));
    public final View rootView;
    public TextView titleText;
    public TextView descText;
    public String targetCode;

    // 填充布局后添加到容器中，并在其后追加 12dp 的间隔视图
    public SavingTargetView(LinearLayout layout) {
        // Same layout resource as SavingStockView, so the ids looked up below are those of the
        // stock layout.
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
                if (constraintLayout != null) {
                    constraintLayout.setOnClickListener(new ClickActionHandler(this,0));
                }
                if (rv != null) {
                    // Horizontal list (orientation 0), not reversed.
                    rv.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
                }
                if (rv != null) {
                    rv.setAdapter((SavingTargetAdapter) targetAdapter.getValue());
                }
                // Starts GONE; only the section is hidden, not the spacer added after it.
                view.setVisibility(View.GONE);


                if (layout == null) {
                } else {
                    layout.addView(view);
                }
                // The spacer is an empty LinearLayout of full width and 12dp height, added right
                // after the section.
                View divider = new LinearLayout(layout == null ? null : layout.getContext());
                divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonViewExtKt.getDp(12)));
                if (layout == null) {
                } else {
                    layout.addView(divider);
                }
                ((SavingTargetAdapter) targetAdapter.getValue()).setOnItemClickListener(new MenuItemClickHandler(this));

            }

        }

    }
}
