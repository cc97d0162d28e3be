/*
 * Builds one saved-product section from an inflated layout: a title bar, a description, a vertical
 * product list and a second vertical exclusive list, each backed by its own lazily created
 * SavingFixedProductListAdapter. The constructor wires the adapters, adds the hidden section and a
 * spacer to the given container, and attaches click handlers. bind later fills the texts and
 * records detailId. Any view field can stay null if inflation or a lookup fails, so each use is
 * null-checked.
 */
package app.home3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.credit.callback2.ClickDispatcher;
import app.credit.callback2.HomeClickListener;
import kotlin.Lazy;
import app.lazy.LazyFactory;
import app.resources12.LayoutIds;
import app.resources12.ViewIds;
import app.transfer.ui.ProgressAdapterFactory;

import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.iconics.view.IconicsTextView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.galviza.jalrevo.custom_view.ColorIds;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;
import com.galviza.jalrevo.ui.adapter.saving.SavingFixedProductListAdapter;

public final class SavingFixedView {

    /**
     * Separate lazy instance from exclusiveAdapter, so the two lists never share one adapter; both
     * are built by ProgressAdapterFactory with different codes and cast to the same adapter class
     * below.
     */
    public final Lazy productAdapter = LazyFactory.create(new ProgressAdapterFactory(6));

    public final Lazy exclusiveAdapter = LazyFactory.create(new ProgressAdapterFactory(7));

    public final View rootView;
    public ConstraintLayout titleLayout;
    public ConstraintLayout exclusiveLayout;
    public TextView titleText;
    public TextView descText;
    public TextView exclusiveTitle;
    public IconicsTextView moreInfoView;
    public RecyclerView productList;
    public String detailId;

    // 填充布局后添加到容器中，并在其后追加 12dp 的间隔视图
    public SavingFixedView(LinearLayout layout) {
        // Inflated with a null parent, so the root is not attached here; it is added to the
        // container explicitly further down.
        View view = LayoutInflater.from(layout == null ? null : layout.getContext()).inflate(LayoutIds.main_saving_fixed_saving_layout, null);
        rootView = view;
        {
            if (view == null) {
            } else {
               titleLayout = view.findViewById(ViewIds.ctl_title);
               exclusiveLayout = view.findViewById(ViewIds.csl_exclusiveList);
               titleText = view.findViewById(ViewIds.tvTitle);
               descText = view.findViewById(ViewIds.tvDesc);
                IconicsImageView arrowIcon = view.findViewById(ViewIds.iconArrow);
               moreInfoView = view.findViewById(ViewIds.tvMoreInfo);
               productList = view.findViewById(ViewIds.rl_productList);
                exclusiveTitle = view.findViewById(ViewIds.tvExcluesiveTitle);
                if (productList != null) {
                    // Orientation 1 is VERTICAL, not reversed.
                    productList.setLayoutManager(new LinearLayoutManager(view.getContext(), 1, false));
                }
                if (productList != null) {
                    // getValue creates the adapter on first access, so the product adapter exists
                    // from construction on whenever the list view is found.
                    productList.setAdapter((SavingFixedProductListAdapter) productAdapter.getValue());
                }


                RecyclerView exclusiveRl = view.findViewById(ViewIds.rl_exclusiveList);
                if (exclusiveRl != null) {
                    exclusiveRl.setLayoutManager(new LinearLayoutManager(view.getContext(), 1, false));
                }
                if (exclusiveRl != null) {
                    // Transparent color at 8dp; drawLastItem is on here, unlike the comment list.
                    DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(view.getContext(), ColorIds.transparent), DensityUtil.dp2px(8.0f));
                    itemDecoration.drawLastItem = true;
                    exclusiveRl.addItemDecoration(itemDecoration);
                }
                if (exclusiveRl != null) {
                    exclusiveRl.setAdapter((SavingFixedProductListAdapter) exclusiveAdapter.getValue());
                }
                // The section starts GONE and nothing in this class shows it; whoever owns it must
                // make rootView visible once there is data.
                view.setVisibility(View.GONE);


                if (layout == null) {
                } else {
                    layout.addView(view);
                }
                // The spacer is a separate sibling and is not hidden with the section, so a GONE
                // section still leaves 12dp of space in the container.
                View divider = new LinearLayout(layout == null ? null : layout.getContext());
                divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonViewExtKt.getDp(12)));
                if (layout == null) {
                } else {
                    layout.addView(divider);
                }
                if (titleLayout == null) {
                } else {
                    // Title taps go to a ClickDispatcher given this view, while the more-info link
                    // below uses a HomeClickListener that receives no reference to this view.
                    titleLayout.setOnClickListener(new ClickDispatcher(this, 20));
                }
                if (moreInfoView == null) {
                } else {
                    moreInfoView.setOnClickListener(new HomeClickListener(17));
                }
            }

        }

    }

    /**
     * Each text is set only if its view was found, and detailId is overwritten even with null.
     * Passing false for showMoreInfo hides the link, but true leaves its visibility untouched, so
     * a link hidden by an earlier bind stays hidden.
     */
    public void bind(String title, String desc, String id, boolean showMoreInfo) {
        TextView textView = titleText;
        if (textView != null) {
            textView.setText(title);
        }
        TextView textView2 = descText;
        if (textView2 != null) {
            textView2.setText(desc);
        }
        detailId = id;
        if (!showMoreInfo) {
            View moreInfo = moreInfoView;
            if (moreInfo != null) {
                moreInfo.setVisibility(View.GONE);
            }
        }

    }
}
