/*
 * Kotlin no-argument function returning one view of the main credit card page, chosen by the index
 * fixed at construction. Indices 0 to 15 map to fixed view ids, and any other value returns the ad
 * container. rootView is dereferenced without a check, so the provider must run only after the
 * fragment's root view has been set, or it throws NullPointerException.
 */
package app.callback;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.credit.ui.fragment.OcMainFragment;
import com.galviza.jalrevo.credit.view.OcModelOkCard;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

public final class OcMainViewProvider implements Function0 {
    /**
     * Picks the view id in invoke; values outside 0 to 15 fall to the default branch.
     */
    public final int index;
    public final OcMainFragment fragment;

    public OcMainViewProvider(OcMainFragment ocMainFragment, int index) {
        this.index = index;
        this.fragment = ocMainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // rootView is reached through the BaseFragment type, so the base class's field is the one
        // read.
        BaseFragment ocMainFragment = this.fragment;
        // findViewById gives null when the id is absent from the layout, and that null is returned
        // without error; a view of another type makes the cast throw ClassCastException.
        switch (this.index) {
            case 0: {
                // Cases 0, 1, 11 and 15 all return SingleAdView ad slots from different positions
                // on the page.
                return (SingleAdView) ocMainFragment.rootView.findViewById(ViewIds.bottom_right_adView);
            }
            case 1: {
                return (SingleAdView) ocMainFragment.rootView.findViewById(ViewIds.adView);
            }
            case 2: {
                return (RecyclerView) ocMainFragment.rootView.findViewById(ViewIds.menu_rv);
            }
            case 3: {
                return (OcModelOkCard) ocMainFragment.rootView.findViewById(ViewIds.oc_model_omoc);
            }
            case 4: {
                return (TextView) ocMainFragment.rootView.findViewById(ViewIds.top_tips_tv);
            }
            case 5: {
                return (LinearLayout) ocMainFragment.rootView.findViewById(ViewIds.main_content_ll);
            }
            case 6: {
                return (NestedScrollView) ocMainFragment.rootView.findViewById(ViewIds.oc_nsv);
            }
            case 7: {
                return (IconicsImageView) ocMainFragment.rootView.findViewById(ViewIds.right_menu_img);
            }
            case 8: {
                // The view under logo_img must be a TextView or a subclass for this cast to
                // succeed.
                return (TextView) ocMainFragment.rootView.findViewById(ViewIds.logo_img);
            }
            case 9: {
                return (ImageView) ocMainFragment.rootView.findViewById(ViewIds.left_arrow_img);
            }
            case 10: {
                return (LinearLayout) ocMainFragment.rootView.findViewById(ViewIds.oc_main_top_ll);
            }
            case 11: {
                return (SingleAdView) ocMainFragment.rootView.findViewById(ViewIds.oc_main_top_sav);
            }
            case 12: {
                return (ImageView) ocMainFragment.rootView.findViewById(ViewIds.oc_main_top_default);
            }
            case 13: {
                return (FrameLayout) ocMainFragment.rootView.findViewById(ViewIds.oc_normal_ll);
            }
            case 14: {
                return (FrameLayout) ocMainFragment.rootView.findViewById(ViewIds.oc_guide_fl);
            }
            case 15: {
                return (SingleAdView) ocMainFragment.rootView.findViewById(ViewIds.bottom_left_adView);
            }
            // Any index of 16 or more, or a negative one, lands here and returns the ad container.
            default: {
                return (LinearLayout) ocMainFragment.rootView.findViewById(ViewIds.ad_ll);
            }
        }
    }
}
