/*
 * Collects the views of layout qt_fragment_bill_payment_home_tv into one object of public final
 * fields, with a LinearLayout as root. Callers either inflate the layout through one of the
 * inflate methods, which hand the new root to bind, or pass an already inflated root to bind
 * directly. bind searches below that root for each required id in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find, and otherwise passes every found view
 * to the constructor. Two fields, numberInputLayout and modelInputCustomer, are filled from one
 * lookup and so hold the same view.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.viewmodel.ModelAvailablePointItem;
import com.galviza.jalrevo.custom_view.ModelItemSelection;
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;
import com.galviza.jalrevo.teller.ui.view.ModelBillerTipsInfo;
import com.galviza.jalrevo.teller.ui.view.ModelTvRenewItem;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;
import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem;

public final class QtFragmentBillPaymentHomeTvBinding implements ViewBinding {

    /**
     * Found at R.id.app_bar_layout; a different view from bundleAppBar, which bind looks up at
     * R.id.bundleAppBar.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Found at R.id.constraint_layout and kept apart from clBody, the ConstraintLayout at
     * R.id.clBody.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ModelBillerTipsInfo billerTipsInfo;

    @NonNull
    public final SingleAdView adView;

    /**
     * Found at R.id.item_selection; tevSelectBiller is a second ModelItemSelection at another id,
     * so the two are separate views.
     */
    @NonNull
    public final ModelItemSelection itemSelection;

    @NonNull
    public final PpTitleBar titleBar;

    @NonNull
    public final TextView textView;

    /**
     * Found at R.id.viewPager; vpTvCategory is a second ViewPager2 at R.id.vp_tv_category.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    /**
     * Declared as plain View, so bind accepts whatever class sits at R.id.dividerView, and only
     * View methods are reachable without a cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView imageView;

    /**
     * The root handed to bind, cast to LinearLayout and returned by getRoot. It is never looked up
     * by id; llRoot is a different LinearLayout found below it at R.id.ll_root.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Found at R.id.available_point_item with type ModelAvailablePointItem. It is not the same
     * view as modelAvailablePointItem, which is a ModelAvailableCouponAndPointItem at
     * R.id.model_available_point_item.
     */
    @NonNull
    public final ModelAvailablePointItem availablePointItem;

    /**
     * Holds the very view stored in modelInputCustomer. bind looks up R.id.modelInputCustomer once
     * and passes the result for both parameters, so a listener or text set through either field
     * acts on one input.
     */
    @NonNull
    public final ModelNumberInputLayout numberInputLayout;

    /**
     * Filled from the constructor parameter model_tv_renew_item with the view at
     * R.id.tv_renew_item; modelRenewItem is a separate ModelTvRenewItem at R.id.model_renew_item.
     */
    @NonNull
    public final ModelTvRenewItem tvRenewItem;

    /**
     * Found at R.id.tabLayout and checked first in bind, so a layout lacking it reports that id
     * before any other; billCategoryTabs is another TabLayout.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * References the ViewStub object found during bind. Once the stub is inflated it leaves the
     * view tree, so this field then points at a detached stub, not at the inflated content.
     */
    @NonNull
    public final ViewStub viewStub;

    @NonNull
    public final TabLayout billCategoryTabs;

    @NonNull
    public final AppBarLayout bundleAppBar;

    @NonNull
    public final ConstraintLayout clBody;

    /**
     * Plain View like cpiBillerLoadingBg, so the view at R.id.cpi_biller_loading can be of any
     * class; progress-indicator methods need a cast by the caller.
     */
    @NonNull
    public final View cpiBillerLoading;

    @NonNull
    public final View cpiBillerLoadingBg;

    @NonNull
    public final ImageView ivCheckCustomer;

    @NonNull
    public final LinearLayout llCheckCustomer;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llSaveToBeneficiary;

    @NonNull
    public final ModelAvailableCouponAndPointItem modelAvailablePointItem;

    @NonNull
    public final ModelNumberInputLayout modelInputCustomer;

    @NonNull
    public final ModelTvRenewItem modelRenewItem;

    /**
     * A second ViewStub, at R.id.qt_tv_coupon, independent of viewStub; it too is detached from
     * the tree after inflation.
     */
    @NonNull
    public final ViewStub qtTvCoupon;

    /**
     * Typed as plain View, so bind checks only that some view carries
     * R.id.sav_biller_pocker_banner.
     */
    @NonNull
    public final View savBillerPockerBanner;

    @NonNull
    public final TextView tvCheckCustomer;

    @NonNull
    public final ViewPager2 vpTvCategory;

    @NonNull
    public final ModelItemSelection tevSelectBiller;

    public QtFragmentBillPaymentHomeTvBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull AppBarLayout appBarLayout, @NonNull AppCompatCheckBox checkBox,
            @NonNull ConstraintLayout constraintLayout, @NonNull CircularProgressIndicator progressIndicator,
            @NonNull View dividerView, @NonNull ImageView imageView,
            @NonNull LinearLayout topLayout, @NonNull LinearLayout middleLayout, @NonNull LinearLayout footerLayout,
            @NonNull ModelAvailablePointItem availablePointItem, @NonNull ModelNumberInputLayout numberInputLayout,
            @NonNull ModelTvRenewItem model_tv_renew_item, @NonNull ModelBillerTipsInfo billerTipsInfo,
            @NonNull ViewStub viewStub, @NonNull SingleAdView adView,
            @NonNull ModelItemSelection itemSelection, @NonNull PpTitleBar titleBar,
            @NonNull TextView textView, @NonNull ViewPager2 viewPager,
        @NonNull TabLayout billCategoryTabs, @NonNull AppBarLayout bundleAppBar,
        @NonNull ConstraintLayout clBody, @NonNull View cpiBillerLoading,
        @NonNull View cpiBillerLoadingBg, @NonNull ImageView ivCheckCustomer,
        @NonNull LinearLayout llCheckCustomer, @NonNull LinearLayout llRoot,
        @NonNull LinearLayout llSaveToBeneficiary,
        @NonNull ModelAvailableCouponAndPointItem modelAvailablePointItem,
        @NonNull ModelNumberInputLayout modelInputCustomer, @NonNull ModelTvRenewItem modelRenewItem,
        @NonNull ViewStub qtTvCoupon, @NonNull View savBillerPockerBanner,
        @NonNull TextView tvCheckCustomer, @NonNull ViewPager2 vpTvCategory,
        @NonNull ModelItemSelection tevSelectBiller) {
        // rootView goes into rootLayout; no field in this class is named rootView.
        this.rootLayout = rootView;
        this.tabLayout = tabLayout;
        this.appBarLayout = appBarLayout;
        this.checkBox = checkBox;
        this.constraintLayout = constraintLayout;
        this.progressIndicator = progressIndicator;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.footerLayout = footerLayout;
        this.availablePointItem = availablePointItem;
        // When the binding comes from bind, this argument and modelInputCustomer below are the
        // same object.
        this.numberInputLayout = numberInputLayout;
        this.tvRenewItem = model_tv_renew_item;
        this.billerTipsInfo = billerTipsInfo;
        this.viewStub = viewStub;
        this.adView = adView;
        this.itemSelection = itemSelection;
        this.titleBar = titleBar;
        this.textView = textView;
        this.viewPager = viewPager;
        this.billCategoryTabs = billCategoryTabs;
        this.bundleAppBar = bundleAppBar;
        this.clBody = clBody;
        this.cpiBillerLoading = cpiBillerLoading;
        this.cpiBillerLoadingBg = cpiBillerLoadingBg;
        this.ivCheckCustomer = ivCheckCustomer;
        this.llCheckCustomer = llCheckCustomer;
        this.llRoot = llRoot;
        this.llSaveToBeneficiary = llSaveToBeneficiary;
        this.modelAvailablePointItem = modelAvailablePointItem;
        this.modelInputCustomer = modelInputCustomer;
        this.modelRenewItem = modelRenewItem;
        this.qtTvCoupon = qtTvCoupon;
        this.savBillerPockerBanner = savBillerPockerBanner;
        this.tvCheckCustomer = tvCheckCustomer;
        this.vpTvCategory = vpTvCategory;
        this.tevSelectBiller = tevSelectBiller;
    }

    /**
     * Returns rootLayout, the object bind received, so callers get the inflated layout root itself
     * rather than any parent it was added to.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Delegates with a null parent and no attaching, so the root's layout_ attributes from XML are
     * not turned into layout params; the caller must add the root to a container itself.
     */
    @NonNull
    public static QtFragmentBillPaymentHomeTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true. The parent still supplies
     * layout params, while LayoutInflater returns the layout root and not the parent, and the root
     * is then added by hand. A null parent with attachToParent true throws a NullPointerException
     * at addView.
     */
    @NonNull
    public static QtFragmentBillPaymentHomeTvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.qt_fragment_bill_payment_home_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when a required view is missing the exception is thrown
        // with the root already attached to parent.
        return bind(root);
    }

    /**
     * Builds the binding in two phases: 36 lookups in a fixed order, then one constructor call.
     * Each lookup result is cast to its variable's type at the assignment, so a view of an
     * unexpected class at a known id throws ClassCastException rather than taking the missing-id
     * path.
     */
    @NonNull
    public static QtFragmentBillPaymentHomeTvBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the value left by the last assignment survives a
        // break and can name the missing view.
        int id;
        // Each failed check breaks out of this block to the throw after it; the return inside is
        // the only normal exit.
        missingId: {
            // id is set before each lookup, so a break leaves it pointing at the view just tried.
            // Example: if R.id.tabLayout, R.id.app_bar_layout and R.id.check_box are found but
            // R.id.constraint_layout is not, id equals R.id.constraint_layout at the break and the
            // message ends in id/constraint_layout.
            id = R.id.tabLayout;
            // findChildViewById returns null when rootView is not a ViewGroup or no view below it
            // carries the id; rootView's own id is not matched.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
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

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.middle_layout;
            LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.available_point_item;
            ModelAvailablePointItem availablePointItem = ViewBindings.findChildViewById(rootView, id);
            if (availablePointItem == null) {
                break missingId;
            }

            id = R.id.tv_renew_item;
            ModelTvRenewItem tvRenewItem = ViewBindings.findChildViewById(rootView, id);
            if (tvRenewItem == null) {
                break missingId;
            }

            id = R.id.biller_tips_info;
            ModelBillerTipsInfo billerTipsInfo = ViewBindings.findChildViewById(rootView, id);
            if (billerTipsInfo == null) {
                break missingId;
            }

            id = R.id.viewStub;
            // The stub is found only while it is still in the tree. On a root whose stub was
            // already inflated, this check fails unless the inflated view took R.id.viewStub as
            // its id.
            ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
            if (viewStub == null) {
                break missingId;
            }

            id = R.id.adView;
            SingleAdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.item_selection;
            ModelItemSelection itemSelection = ViewBindings.findChildViewById(rootView, id);
            if (itemSelection == null) {
                break missingId;
            }

            id = R.id.titleBar;
            PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.bill_category_tabs;
            TabLayout billCategoryTabs = ViewBindings.findChildViewById(rootView, id);
            if (billCategoryTabs == null) {
                break missingId;
            }

            id = R.id.bundleAppBar;
            AppBarLayout bundleAppBar = ViewBindings.findChildViewById(rootView, id);
            if (bundleAppBar == null) {
                break missingId;
            }

            id = R.id.clBody;
            ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
            if (clBody == null) {
                break missingId;
            }

            id = R.id.cpi_biller_loading;
            View cpiBillerLoading = ViewBindings.findChildViewById(rootView, id);
            if (cpiBillerLoading == null) {
                break missingId;
            }

            id = R.id.cpi_biller_loading_bg;
            View cpiBillerLoadingBg = ViewBindings.findChildViewById(rootView, id);
            if (cpiBillerLoadingBg == null) {
                break missingId;
            }

            id = R.id.iv_check_customer;
            ImageView ivCheckCustomer = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckCustomer == null) {
                break missingId;
            }

            id = R.id.ll_check_customer;
            LinearLayout llCheckCustomer = ViewBindings.findChildViewById(rootView, id);
            if (llCheckCustomer == null) {
                break missingId;
            }

            id = R.id.ll_root;
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.ll_save_to_beneficiary;
            LinearLayout llSaveToBeneficiary = ViewBindings.findChildViewById(rootView, id);
            if (llSaveToBeneficiary == null) {
                break missingId;
            }

            id = R.id.model_available_point_item;
            ModelAvailableCouponAndPointItem modelAvailablePointItem = ViewBindings.findChildViewById(rootView, id);
            if (modelAvailablePointItem == null) {
                break missingId;
            }

            id = R.id.modelInputCustomer;
            ModelNumberInputLayout modelInputCustomer = ViewBindings.findChildViewById(rootView, id);
            if (modelInputCustomer == null) {
                break missingId;
            }
            // Reuses the lookup just done, so numberInputLayout needs no id of its own and both
            // fields end up with one view.
            ModelNumberInputLayout numberInputLayout = modelInputCustomer;

            id = R.id.model_renew_item;
            ModelTvRenewItem modelRenewItem = ViewBindings.findChildViewById(rootView, id);
            if (modelRenewItem == null) {
                break missingId;
            }

            id = R.id.qt_tv_coupon;
            ViewStub qtTvCoupon = ViewBindings.findChildViewById(rootView, id);
            if (qtTvCoupon == null) {
                break missingId;
            }

            id = R.id.sav_biller_pocker_banner;
            View savBillerPockerBanner = ViewBindings.findChildViewById(rootView, id);
            if (savBillerPockerBanner == null) {
                break missingId;
            }

            id = R.id.tv_check_customer;
            TextView tvCheckCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckCustomer == null) {
                break missingId;
            }

            id = R.id.vp_tv_category;
            ViewPager2 vpTvCategory = ViewBindings.findChildViewById(rootView, id);
            if (vpTvCategory == null) {
                break missingId;
            }

            id = R.id.tevSelectBiller;
            ModelItemSelection tevSelectBiller = ViewBindings.findChildViewById(rootView, id);
            if (tevSelectBiller == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root element is not a
            // LinearLayout, and this happens only after every lookup has succeeded. Arguments
            // follow the constructor's parameter order, not the lookup order.
            return new QtFragmentBillPaymentHomeTvBinding((LinearLayout) rootView,
                    tabLayout, appBarLayout, checkBox, constraintLayout, progressIndicator, dividerView,
                    imageView, topLayout, middleLayout, footerLayout, availablePointItem, numberInputLayout,
                    tvRenewItem, billerTipsInfo, viewStub, adView, itemSelection, titleBar, textView,
                    viewPager, billCategoryTabs, bundleAppBar, clBody, cpiBillerLoading, cpiBillerLoadingBg,
                    ivCheckCustomer, llCheckCustomer, llRoot, llSaveToBeneficiary, modelAvailablePointItem,
                    modelInputCustomer, modelRenewItem, qtTvCoupon, savBillerPockerBanner, tvCheckCustomer,
                    vpTvCategory, tevSelectBiller);
        }
        // Resources.getResourceName turns the numeric id into package:type/name text, which makes
        // the message readable.
        String missingIdName = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so inflate and bind declare no throws clause and a
        // layout without one of these views fails here at runtime.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
