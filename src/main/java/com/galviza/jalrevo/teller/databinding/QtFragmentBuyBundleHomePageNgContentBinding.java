/*
 * Collects the views of layout qt_fragment_buy_bundle_home_page_ng_content into final fields, with
 * a FrameLayout as root. inflate creates the tree and hands its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind checks each required id in turn, throws a
 * NullPointerException that names the first one absent, and otherwise builds the binding. The view
 * at R.id.bundle_phone_num_input is found once and stored in three fields: mobileInputLayout,
 * bundlePhoneNumInput and mobileInputWidget.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout;
import com.galviza.jalrevo.teller.ui.view.ModelBillerTipsInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;

public final class QtFragmentBuyBundleHomePageNgContentBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Found at R.id.frame_layout below the root; a different view from rootLayout, although both
     * are FrameLayouts.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * ModelBillerTipsInfo at R.id.biller_tips_info; operatorMsgLayout is a second one at
     * R.id.operator_msg_layout.
     */
    @NonNull
    public final ModelBillerTipsInfo billerTipsInfo;

    /**
     * SingleAdView at R.id.adView; savDataBundlePockerBanner is another SingleAdView, looked up
     * separately.
     */
    @NonNull
    public final SingleAdView adView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final View dividerView;

    /**
     * One of three ViewStubs, with errorStub and offlineStub; each field keeps the stub object,
     * which leaves the view tree once inflated.
     */
    @NonNull
    public final ViewStub contentStub;

    /**
     * The root passed to bind, cast to FrameLayout; getRoot returns it, and it is never found by
     * id.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * The same object as bundlePhoneNumInput and mobileInputWidget when built by bind, since bind
     * passes its single R.id.bundle_phone_num_input lookup to all three parameters.
     */
    @NonNull
    public final ModelMobileWithIconInputLayout mobileInputLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewStub errorStub;

    @NonNull
    public final ViewStub offlineStub;

    @NonNull
    public final AppBarLayout bundleAppBar;

    /**
     * Shares its view with mobileInputLayout and mobileInputWidget, so state set through any of
     * the three fields is seen through the others.
     */
    @NonNull
    public final ModelMobileWithIconInputLayout bundlePhoneNumInput;

    @NonNull
    public final TabLayout bundleTabs;

    @NonNull
    public final ViewPager2 bundleVp;

    @NonNull
    public final ConstraintLayout clBody;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout llAppBarHeader;

    /**
     * The third field filled from the bundle_phone_num_input lookup; bind does no lookup of its
     * own for it.
     */
    @NonNull
    public final ModelMobileWithIconInputLayout mobileInputWidget;

    @NonNull
    public final SingleAdView savDataBundlePockerBanner;

    /**
     * Typed as CircularProgressIndicator, so bind throws ClassCastException if the view at
     * R.id.cpi_bundle_loading is of another class; cpiBundleLoadingBg is a plain View and accepts
     * any class.
     */
    @NonNull
    public final CircularProgressIndicator cpiBundleLoading;

    @NonNull
    public final View cpiBundleLoadingBg;

    @NonNull
    public final ModelBillerTipsInfo operatorMsgLayout;

    public QtFragmentBuyBundleHomePageNgContentBinding(@NonNull FrameLayout rootView, @NonNull ViewStub contentStub,
            @NonNull AppBarLayout appBarLayout,
            @NonNull ModelMobileWithIconInputLayout mobileInputLayout, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull ViewStub errorStub, @NonNull CircularProgressIndicator progressIndicator,
            @NonNull View dividerView, @NonNull FrameLayout frameLayout,
            @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout,
            @NonNull ModelBillerTipsInfo billerTipsInfo, @NonNull ViewStub offlineStub,
        @NonNull SingleAdView adView, @NonNull AppBarLayout bundleAppBar,
        @NonNull ModelMobileWithIconInputLayout bundlePhoneNumInput, @NonNull TabLayout bundleTabs,
        @NonNull ViewPager2 bundleVp, @NonNull ConstraintLayout clBody,
        @NonNull LinearLayout headerLayout, @NonNull LinearLayout llAppBarHeader,
        @NonNull ModelMobileWithIconInputLayout mobileInputWidget,
        @NonNull SingleAdView savDataBundlePockerBanner,
        @NonNull CircularProgressIndicator cpiBundleLoading, @NonNull View cpiBundleLoadingBg,
        @NonNull ModelBillerTipsInfo operatorMsgLayout) {
        this.rootLayout = rootView;
        this.contentStub = contentStub;
        this.appBarLayout = appBarLayout;
        this.mobileInputLayout = mobileInputLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.coordinatorLayout = coordinatorLayout;
        this.errorStub = errorStub;
        this.progressIndicator = progressIndicator;
        this.dividerView = dividerView;
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayout;
        this.billerTipsInfo = billerTipsInfo;
        this.offlineStub = offlineStub;
        this.adView = adView;
        this.bundleAppBar = bundleAppBar;
        this.bundlePhoneNumInput = bundlePhoneNumInput;
        this.bundleTabs = bundleTabs;
        this.bundleVp = bundleVp;
        this.clBody = clBody;
        this.headerLayout = headerLayout;
        this.llAppBarHeader = llAppBarHeader;
        this.mobileInputWidget = mobileInputWidget;
        this.savDataBundlePockerBanner = savDataBundlePockerBanner;
        this.cpiBundleLoading = cpiBundleLoading;
        this.cpiBundleLoadingBg = cpiBundleLoadingBg;
        this.operatorMsgLayout = operatorMsgLayout;
    }

    /**
     * Returns rootLayout, the FrameLayout given to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Shorthand for inflating without a parent; the caller attaches the root itself.
     */
    @NonNull
    public static QtFragmentBuyBundleHomePageNgContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so LayoutInflater returns the layout root, using parent
     * only for layout params, then adds the root by hand when asked. A null parent with
     * attachToParent true throws a NullPointerException at addView.
     */
    @NonNull
    public static QtFragmentBuyBundleHomePageNgContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.qt_fragment_buy_bundle_home_page_ng_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws with the root already attached.
        return bind(root);
    }

    /**
     * Runs 25 lookups in the order below and stops at the first miss. Each result is cast at the
     * assignment to the variable's type, so a view of the wrong class throws ClassCastException
     * instead of reaching the missing-id message.
     */
    @NonNull
    public static QtFragmentBuyBundleHomePageNgContentBinding bind(@NonNull View rootView) {
        // Kept outside the block so the id of the failed lookup is still set when the throw reads
        // it.
        int id;
        missingId: {
            // Assigning id before each lookup is what lets the message name the failing view.
            // Example: if R.id.content_stub and R.id.app_bar_layout are found but R.id.tabLayout
            // is not, id equals R.id.tabLayout at the break and the message ends in id/tabLayout.
            id = R.id.content_stub;
            ViewStub contentStub = ViewBindings.findChildViewById(rootView, id);
            if (contentStub == null) {
                break missingId;
            }

            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.error_stub;
            ViewStub errorStub = ViewBindings.findChildViewById(rootView, id);
            if (errorStub == null) {
                break missingId;
            }

            id = R.id.progressIndicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.biller_tips_info;
            ModelBillerTipsInfo billerTipsInfo = ViewBindings.findChildViewById(rootView, id);
            if (billerTipsInfo == null) {
                break missingId;
            }

            id = R.id.offline_stub;
            ViewStub offlineStub = ViewBindings.findChildViewById(rootView, id);
            if (offlineStub == null) {
                break missingId;
            }

            id = R.id.adView;
            SingleAdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.bundleAppBar;
            AppBarLayout bundleAppBar = ViewBindings.findChildViewById(rootView, id);
            if (bundleAppBar == null) {
                break missingId;
            }

            // The only lookup for the phone input; its result fills three constructor parameters
            // further down.
            id = R.id.bundle_phone_num_input;
            ModelMobileWithIconInputLayout bundlePhoneNumInput = ViewBindings.findChildViewById(rootView, id);
            if (bundlePhoneNumInput == null) {
                break missingId;
            }

            id = R.id.bundle_tabs;
            TabLayout bundleTabs = ViewBindings.findChildViewById(rootView, id);
            if (bundleTabs == null) {
                break missingId;
            }

            id = R.id.bundle_vp;
            ViewPager2 bundleVp = ViewBindings.findChildViewById(rootView, id);
            if (bundleVp == null) {
                break missingId;
            }

            id = R.id.clBody;
            ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
            if (clBody == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.llAppBarHeader;
            LinearLayout llAppBarHeader = ViewBindings.findChildViewById(rootView, id);
            if (llAppBarHeader == null) {
                break missingId;
            }

            id = R.id.sav_data_bundle_pocker_banner;
            SingleAdView savDataBundlePockerBanner = ViewBindings.findChildViewById(rootView, id);
            if (savDataBundlePockerBanner == null) {
                break missingId;
            }

            id = R.id.cpi_bundle_loading;
            CircularProgressIndicator cpiBundleLoading = ViewBindings.findChildViewById(rootView, id);
            if (cpiBundleLoading == null) {
                break missingId;
            }

            id = R.id.cpi_bundle_loading_bg;
            View cpiBundleLoadingBg = ViewBindings.findChildViewById(rootView, id);
            if (cpiBundleLoadingBg == null) {
                break missingId;
            }

            id = R.id.operator_msg_layout;
            ModelBillerTipsInfo operatorMsgLayout = ViewBindings.findChildViewById(rootView, id);
            if (operatorMsgLayout == null) {
                break missingId;
            }

            // Casting the root to FrameLayout throws ClassCastException if the layout root has
            // another class. bundlePhoneNumInput appears three times, in the positions of
            // mobileInputLayout, bundlePhoneNumInput and mobileInputWidget.
            return new QtFragmentBuyBundleHomePageNgContentBinding((FrameLayout) rootView,
                    contentStub, appBarLayout, bundlePhoneNumInput, tabLayout, viewPager, coordinatorLayout,
                    errorStub, progressIndicator, dividerView, frameLayout, constraintLayout, linearLayout,
                    billerTipsInfo, offlineStub, adView, bundleAppBar, bundlePhoneNumInput, bundleTabs,
                    bundleVp, clBody, headerLayout, llAppBarHeader, bundlePhoneNumInput,
                    savDataBundlePockerBanner, cpiBundleLoading, cpiBundleLoadingBg, operatorMsgLayout);
        }
        // getResourceName converts the id to its package:type/name form for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Unchecked, so callers are not forced to handle it; a layout missing a required view
        // fails at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
