/*
 * Inflates the home page's wealth section from a ViewStub, binds its arrow, "more" text and
 * product grid, and handles taps on products. The constructor must run first: it fills root and
 * binding, and it forces the lazy adapter onto the RecyclerView. openProduct, reached through
 * WealthProductClickListener, logs a click event and then either sends a guest to login or opens
 * the product's Android jump URL. If the stub is null, root and binding both stay null and no list
 * is set up.
 */
package app.click;

import app.callback.ViewValueSupplier;

import app.util.StatisticsUtil;
import app.util.AppCommonUtils;
import app.util.IntentFactory;

import app.resources12.ViewIds;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.util.statistic.ClickEvent;
import com.galviza.jalrevo.main.databinding.MainHomePageWealthBinding;
import com.galviza.jalrevo.main.export.bean.rsp.HomeWealthProductRsp;
import com.galviza.jalrevo.ui.fragment.HomeFragmentHomeTab;
import com.galviza.jalrevo.ui.viewhandler.rewards.HomeWealthProductViewHolder;
import com.galviza.jalrevo.util.ActivityUtils;

import java.lang.ref.WeakReference;

public final class WealthProductViewHolder {

    public HomeWealthProductRsp product;

    public final View root;

    public MainHomePageWealthBinding binding = null;
    /**
     * Built on first getValue, which the constructor triggers when it attaches the adapter to the
     * grid.
     */
    public final kotlin.Lazy adapter = kotlin.LazyKt.lazy(new ViewValueSupplier(this, 4));

    public WealthProductViewHolder(ViewStub viewStub, HomeFragmentHomeTab homeFragmentHomeTab) {
        new WeakReference<>(homeFragmentHomeTab);
        // ViewStub.inflate replaces the stub with its layout and returns the inflated view, which
        // becomes root.
        this.root = viewStub != null ? viewStub.inflate() : null;
        View view = this.root;
        if (view != null) {
            // Bind the inflated section by hand; a missing child view is fatal
            int id = ViewIds.itvArrow;
            IconicsImageView itvArrow = (IconicsImageView) ViewBindings.findChildViewById(view, id);
            if (itvArrow != null) {
                id = ViewIds.itvMore;
                TextView itvMore = (TextView) ViewBindings.findChildViewById(view, id);
                if (itvMore != null) {
                    id = ViewIds.wealthList;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        this.binding = new MainHomePageWealthBinding((ConstraintLayout) view, itvArrow, itvMore, recyclerView);
                        // Two columns, so products are laid out in pairs per row.
                        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
                        recyclerView.addItemDecoration(new HomeWealthProductViewHolder.ItemSpaceDecoration());
                        recyclerView.setAdapter((HomeWealthProductViewHolder.WealthProductAdapter) adapter.getValue());
                        return;
                    }
                }
            }
            // Reached only when one of the three lookups returned null; getResourceName turns the
            // numeric id into a readable resource name for the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final void openProduct(HomeWealthProductRsp homeWealthProductRsp) {
        ClickEvent clickEvent = new ClickEvent("Home_ProductRecommed_Click");
        // The event is tracked before the login check, so taps by guests are counted too, with
        // "Tourist" in place of a member id.
        clickEvent.add("memberid", BaseApplication.hasLogin() ? BaseApplication.getInstance().getUser().getMemberId() : "Tourist");
        StatisticsUtil.getInstance().track(clickEvent);
        if (!BaseApplication.hasLogin()) {
            // A guest never reaches the product; the method returns right after starting login.
            AppCommonUtils.launchLogin(null, null);
            return;
        }
        // A null product or a null jumpAndroidUrl ends the tap silently after tracking.
        if (homeWealthProductRsp != null) {
            String str = homeWealthProductRsp.jumpAndroidUrl;
            if (str != null) {
                View view = this.root;
                // The context comes from root, so it is null when the stub was never inflated.
                ActivityUtils.startActivity(IntentFactory.createIntent(view != null ? view.getContext() : null, str));
            }
        }
    }
}
