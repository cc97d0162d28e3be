/*
 * Holds the reward tasks progress binding and view model, plus three lazily built lists served by
 * TaskViewsSupplier. Kind 0 gives the reward item views, kind 1 their icon, check and amount
 * views, and kind 2 the progress images.
 */
package app.click;

import kotlin.Lazy;
import app.lazy.LazyFactory;

import android.content.Context;
import android.widget.ImageView;

import com.galviza.jalrevo.main.databinding.MainLayoutRewardTasksProgressBinding;
import com.galviza.jalrevo.viewmodule.PalmZoneViewModel;

public final class RewardTasksProgressHolder {
    public final MainLayoutRewardTasksProgressBinding binding;
    public final PalmZoneViewModel viewModel;
    public final Lazy views$delegate;
    public final Lazy rowItems$delegate;
    public final Lazy iconViews$delegate;
    public ImageView icon;
    public final Context context;

    public RewardTasksProgressHolder(MainLayoutRewardTasksProgressBinding binding, PalmZoneViewModel viewModel) {
        this.binding = binding;
        this.viewModel = viewModel;
        this.views$delegate = LazyFactory.lazy(new TaskViewsSupplier(this, 0));
        this.rowItems$delegate = LazyFactory.lazy(new TaskViewsSupplier(this, 1));
        this.iconViews$delegate = LazyFactory.lazy(new TaskViewsSupplier(this, 2));
        // context is null when binding is null; otherwise it comes from the binding's root layout.
        this.context = binding != null ? binding.rootLayout.getContext() : null;
    }
}
