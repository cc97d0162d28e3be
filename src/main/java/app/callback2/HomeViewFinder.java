/*
 * Supplies the views and view model of WithdrawHomeActivity on demand, with index picking the
 * result of invoke(). Indexes 0 to 5 find the floating ad view, drag view, view pager, tab layout,
 * ad image and title bar; every other value returns the activity's WithdrawHomeViewModel.
 */
package app.callback2;

import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawHomeActivity;
import com.galviza.jalrevo.cash_in.ui.viewmodel.WithdrawHomeViewModel;
import com.galviza.jalrevo.core.ui.widget.DragView;

import app.resources4.ViewIdRes;

import kotlin.jvm.functions.Function0;

public final class HomeViewFinder implements Function0 {
    public final int index;
    public final WithdrawHomeActivity activity;

    public HomeViewFinder(WithdrawHomeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // View cases call findViewById afresh on each invoke, so they give null until the content
        // view is set.
        switch (this.index) {
            case 0:
                // The TAB_V2_INDEX read into a local is unused; it precedes every case.
                int i = WithdrawHomeActivity.TAB_V2_INDEX;
                return (SingleAdView) this.activity.findViewById(ViewIdRes.cs_float_ads_view);
            case 1:
                int i2 = WithdrawHomeActivity.TAB_V2_INDEX;
                return (DragView) this.activity.findViewById(ViewIdRes.cs_dragview);
            case 2:
                int i3 = WithdrawHomeActivity.TAB_V2_INDEX;
                return (ViewPager) this.activity.findViewById(ViewIdRes.mViewpager);
            case 3:
                int i4 = WithdrawHomeActivity.TAB_V2_INDEX;
                return (TabLayout) this.activity.findViewById(ViewIdRes.tabLayout);
            case 4:
                int i5 = WithdrawHomeActivity.TAB_V2_INDEX;
                return (ImageView) this.activity.findViewById(ViewIdRes.ivAd);
            case 5:
                int i6 = WithdrawHomeActivity.TAB_V2_INDEX;
                return (PpTitleBar) this.activity.findViewById(ViewIdRes.mtb_title_bar);
            default:
                int i7 = WithdrawHomeActivity.TAB_V2_INDEX;
                // ViewModelProvider scoped to the activity hands back the same
                // WithdrawHomeViewModel instance on every call for as long as that activity's
                // view-model store lives.
                return new ViewModelProvider(this.activity).get(WithdrawHomeViewModel.class);
        }
    }
}
