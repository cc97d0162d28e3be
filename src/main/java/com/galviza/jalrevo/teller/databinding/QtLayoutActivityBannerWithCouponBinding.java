/*
 * Binds four views below a root kept as a plain View: two ViewPager2 at R.id.viewPager and
 * R.id.bannerVp, and two RecyclerView at R.id.recyclerView and R.id.indicatorRv. Only bind is
 * offered, so the caller inflates the tree itself and passes the root in. bind throws a
 * NullPointerException naming the first of the four ids it cannot find.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;

public final class QtLayoutActivityBannerWithCouponBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Public and uncast, so the root may be of any View class; getRoot returns it.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ViewPager2 bannerVp;

    @NonNull
    public final RecyclerView indicatorRv;

    /**
     * Parameters of the same type come in pairs, so the call in bind alone decides which
     * ViewPager2 and which RecyclerView land in which field.
     */
    public QtLayoutActivityBannerWithCouponBinding(@NonNull View rootView,
        @NonNull ViewPager2 viewPager, @NonNull RecyclerView recyclerView,
        @NonNull ViewPager2 bannerVp, @NonNull RecyclerView indicatorRv) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
        this.bannerVp = bannerVp;
        this.indicatorRv = indicatorRv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static QtLayoutActivityBannerWithCouponBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Example: if R.id.viewPager is found but R.id.recyclerView is not, id holds
            // R.id.recyclerView at the break and the message ends in id/recyclerView.
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.bannerVp;
            ViewPager2 bannerVp = ViewBindings.findChildViewById(rootView, id);
            if (bannerVp == null) {
                break missingId;
            }

            id = R.id.indicatorRv;
            RecyclerView indicatorRv = ViewBindings.findChildViewById(rootView, id);
            if (indicatorRv == null) {
                break missingId;
            }

            return new QtLayoutActivityBannerWithCouponBinding(rootView,
                    viewPager, recyclerView, bannerVp, indicatorRv);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
