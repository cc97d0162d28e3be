/*
 * Wraps the inflated betting deposit layout in one object and splits its views into two groups.
 * bind searches below the root for a required set in a fixed order and throws a
 * NullPointerException naming the first one missing. It then looks up five more ids whose absence
 * is tolerated, storing null for each one not found. inflate builds the tree from the layout
 * resource and routes it through the same bind, so both paths yield the same mix of set and null
 * fields.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.adsdk.widgets.banner.BannerAdView;
import com.galviza.jalrevo.betting.ui.view.ModelBettingRaceScheduleView;
import com.galviza.jalrevo.core.viewmodel.ModelBillQuickAccessItem;
import com.galviza.jalrevo.custom_view.async.AsyncViewStub;
import com.galviza.jalrevo.custom_view.ModelItemSelection;
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;
import com.galviza.jalrevo.teller.R;
import com.galviza.jalrevo.teller.ui.view.ModelBillerMoreService;
import com.jalrevo.lib.ui.edit.PpAmountEditText;

/**
 * Holds the views of the betting deposit home page (qt_fragment_home_deposit_betting). The root is
 * a FrameLayout, and every field is set once in the constructor.
 */
public final class QtFragmentHomeDepositBettingBinding implements ViewBinding {

    /**
     * Private, unlike the other fields; callers reach the root only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * A FrameLayout found at R.id.flContainer below the root, not the root itself, even though
     * both are FrameLayouts.
     */
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final LinearLayout bettingRootLinearLayout;
    /**
     * Plain View, so any class at R.id.ussdErrorView passes bind; the same holds for amountRoot.
     */
    @NonNull
    public final View ussdErrorView;
    @NonNull
    public final View amountRoot;
    /**
     * ModelItemSelection at R.id.tevSelectBiller. inputBettingPaymentItem has the same type at
     * R.id.inputBettingPaymentItem, so mixing the two up in the constructor call would still
     * compile.
     */
    @NonNull
    public final ModelItemSelection tevSelectBiller;
    @NonNull
    public final ModelNumberInputLayout modelInputCustomer;
    @NonNull
    public final ModelItemSelection inputBettingPaymentItem;
    @NonNull
    public final PpAmountEditText inputAmount;
    @NonNull
    public final RecyclerView rvBettingAmount;
    @NonNull
    public final LinearLayout presetAmountLayout;
    @NonNull
    public final LinearLayout llTips;
    @NonNull
    public final TextView tvTips;
    /**
     * Declared as a TextView, so bind throws ClassCastException if R.id.modelRewardBalance names a
     * view that is not a TextView.
     */
    @NonNull
    public final TextView modelRewardBalance;
    @NonNull
    public final ImageView bannerImage;
    /**
     * The stub leaves the view tree once inflated, after which this field still refers to the
     * detached stub. modelBannerWithCoupon below is a second, independent stub.
     */
    @NonNull
    public final ViewStub modelAvailableCouponAndPoint;
    @NonNull
    public final ViewStub modelBannerWithCoupon;
    @NonNull
    public final ModelBettingRaceScheduleView bettingRaceSchedule;
    @NonNull
    public final ModelBillerMoreService moreServiceLayout;
    /**
     * Required SingleAdView at R.id.qfhd_ad_view; singleAdView and extraSingleAdView are optional
     * views of the same type at other ids.
     */
    @NonNull
    public final SingleAdView qfhdAdView;
    @NonNull
    public final RecyclerView rvRecentBiller;

    /**
     * The last required view; bind checks it after rvRecentBiller and before any optional lookup.
     */
    @NonNull
    public final LinearLayout llAdBettingDeposit;

    /**
     * Views of the layout's variant with the USSD biller item, quick access row and ad views;
     * null where the layout has none of them.
     */
    @Nullable
    public final AsyncViewStub stubBillerUssd;
    /**
     * Null whenever no view below the root had R.id.quickAccessItem at bind time; callers need a
     * null check before each use.
     */
    @Nullable
    public final ModelBillQuickAccessItem quickAccessItem;
    /**
     * Its presence is checked independently of the other optional fields.
     */
    @Nullable
    public final BannerAdView adBannerView;
    @Nullable
    public final SingleAdView singleAdView;
    /**
     * Optional like singleAdView but found at R.id.extraSingleAdView, so either can be null while
     * the other is set.
     */
    @Nullable
    public final SingleAdView extraSingleAdView;

    /**
     * Private, so instances come only from bind. It accepts any mix of null and non-null values in
     * the five nullable parameters, and nothing ties them together.
     */
    private QtFragmentHomeDepositBettingBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContainer,
            @NonNull LinearLayout bettingRootLinearLayout,
            @NonNull View ussdErrorView,
            @NonNull View amountRoot,
            @NonNull ModelItemSelection tevSelectBiller,
            @NonNull ModelNumberInputLayout modelInputCustomer,
            @NonNull ModelItemSelection inputBettingPaymentItem,
            @NonNull PpAmountEditText inputAmount,
            @NonNull RecyclerView rvBettingAmount,
            @NonNull LinearLayout presetAmountLayout,
            @NonNull LinearLayout llTips,
            @NonNull TextView tvTips,
            @NonNull TextView modelRewardBalance,
            @NonNull ImageView bannerImage,
            @NonNull ViewStub modelAvailableCouponAndPoint,
            @NonNull ViewStub modelBannerWithCoupon,
            @NonNull ModelBettingRaceScheduleView bettingRaceSchedule,
            @NonNull ModelBillerMoreService moreServiceLayout,
            @NonNull SingleAdView qfhdAdView,
            @NonNull RecyclerView rvRecentBiller,
            @NonNull LinearLayout llAdBettingDeposit,
            @Nullable AsyncViewStub stubBillerUssd,
            @Nullable ModelBillQuickAccessItem quickAccessItem,
            @Nullable BannerAdView adBannerView,
            @Nullable SingleAdView singleAdView,
            @Nullable SingleAdView extraSingleAdView) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.bettingRootLinearLayout = bettingRootLinearLayout;
        this.ussdErrorView = ussdErrorView;
        this.amountRoot = amountRoot;
        this.tevSelectBiller = tevSelectBiller;
        this.modelInputCustomer = modelInputCustomer;
        this.inputBettingPaymentItem = inputBettingPaymentItem;
        this.inputAmount = inputAmount;
        this.rvBettingAmount = rvBettingAmount;
        this.presetAmountLayout = presetAmountLayout;
        this.llTips = llTips;
        this.tvTips = tvTips;
        this.modelRewardBalance = modelRewardBalance;
        this.bannerImage = bannerImage;
        this.modelAvailableCouponAndPoint = modelAvailableCouponAndPoint;
        this.modelBannerWithCoupon = modelBannerWithCoupon;
        this.bettingRaceSchedule = bettingRaceSchedule;
        this.moreServiceLayout = moreServiceLayout;
        this.qfhdAdView = qfhdAdView;
        this.rvRecentBiller = rvRecentBiller;
        this.llAdBettingDeposit = llAdBettingDeposit;
        this.stubBillerUssd = stubBillerUssd;
        this.quickAccessItem = quickAccessItem;
        this.adBannerView = adBannerView;
        this.singleAdView = singleAdView;
        this.extraSingleAdView = extraSingleAdView;
    }

    /**
     * Returns the private rootView, the FrameLayout bind received.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent; the root's XML layout_ attributes get no layout params until the
     * caller adds it somewhere.
     */
    @NonNull
    public static QtFragmentHomeDepositBettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToRoot false so LayoutInflater returns the layout root, not parent, then
     * attaches by hand. A null parent with attachToParent true throws a NullPointerException at
     * addView; with attachToParent false, parent may be null.
     */
    @NonNull
    public static QtFragmentHomeDepositBettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.qt_fragment_home_deposit_betting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs the required lookups first, and any miss ends at the throw without touching the
     * optional ids. Each result is cast at assignment, so a view of the wrong class throws
     * ClassCastException instead of the missing-id message.
     */
    @NonNull
    public static QtFragmentHomeDepositBettingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left by break on the first miss; only the return inside it ends the
        // method normally.
        missingId: {
            // Example: if R.id.flContainer and R.id.bettingRootLinearLayout are found but
            // R.id.ussdErrorView is not, id holds R.id.ussdErrorView at the break and the message
            // ends in id/ussdErrorView.
            id = R.id.flContainer;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.bettingRootLinearLayout;
            LinearLayout bettingRootLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (bettingRootLinearLayout == null) {
                break missingId;
            }

            id = R.id.ussdErrorView;
            View ussdErrorView = ViewBindings.findChildViewById(rootView, id);
            if (ussdErrorView == null) {
                break missingId;
            }

            id = R.id.amountRoot;
            View amountRoot = ViewBindings.findChildViewById(rootView, id);
            if (amountRoot == null) {
                break missingId;
            }

            id = R.id.tevSelectBiller;
            ModelItemSelection tevSelectBiller = ViewBindings.findChildViewById(rootView, id);
            if (tevSelectBiller == null) {
                break missingId;
            }

            id = R.id.modelInputCustomer;
            ModelNumberInputLayout modelInputCustomer = ViewBindings.findChildViewById(rootView, id);
            if (modelInputCustomer == null) {
                break missingId;
            }

            id = R.id.inputBettingPaymentItem;
            ModelItemSelection inputBettingPaymentItem = ViewBindings.findChildViewById(rootView, id);
            if (inputBettingPaymentItem == null) {
                break missingId;
            }

            id = R.id.inputAmount;
            PpAmountEditText inputAmount = ViewBindings.findChildViewById(rootView, id);
            if (inputAmount == null) {
                break missingId;
            }

            id = R.id.rvBettingAmount;
            RecyclerView rvBettingAmount = ViewBindings.findChildViewById(rootView, id);
            if (rvBettingAmount == null) {
                break missingId;
            }

            id = R.id.presetAmountLayout;
            LinearLayout presetAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (presetAmountLayout == null) {
                break missingId;
            }

            id = R.id.llTips;
            LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
            if (llTips == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.modelRewardBalance;
            TextView modelRewardBalance = ViewBindings.findChildViewById(rootView, id);
            if (modelRewardBalance == null) {
                break missingId;
            }

            id = R.id.bannerImage;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.modelAvailableCouponAndPoint;
            ViewStub modelAvailableCouponAndPoint = ViewBindings.findChildViewById(rootView, id);
            if (modelAvailableCouponAndPoint == null) {
                break missingId;
            }

            id = R.id.modelBannerWithCoupon;
            ViewStub modelBannerWithCoupon = ViewBindings.findChildViewById(rootView, id);
            if (modelBannerWithCoupon == null) {
                break missingId;
            }

            id = R.id.bettingRaceSchedule;
            ModelBettingRaceScheduleView bettingRaceSchedule = ViewBindings.findChildViewById(rootView, id);
            if (bettingRaceSchedule == null) {
                break missingId;
            }

            id = R.id.moreServiceLayout;
            ModelBillerMoreService moreServiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreServiceLayout == null) {
                break missingId;
            }

            id = R.id.qfhd_ad_view;
            SingleAdView qfhdAdView = ViewBindings.findChildViewById(rootView, id);
            if (qfhdAdView == null) {
                break missingId;
            }

            id = R.id.rvRecentBiller;
            RecyclerView rvRecentBiller = ViewBindings.findChildViewById(rootView, id);
            if (rvRecentBiller == null) {
                break missingId;
            }

            id = R.id.llAdBettingDeposit;
            LinearLayout llAdBettingDeposit = ViewBindings.findChildViewById(rootView, id);
            if (llAdBettingDeposit == null) {
                break missingId;
            }

            // Optional views: absent from a layout without them.
            AsyncViewStub stubBillerUssd = ViewBindings.findChildViewById(rootView, R.id.stubBillerUssd);
            // This and the neighbouring optional lookups pass the id directly and never assign id,
            // so a miss stores null and never reaches the throw. A view of the wrong class at one
            // of these ids still throws ClassCastException.
            ModelBillQuickAccessItem quickAccessItem = ViewBindings.findChildViewById(rootView, R.id.quickAccessItem);
            BannerAdView adBannerView = ViewBindings.findChildViewById(rootView, R.id.adBannerView);
            SingleAdView singleAdView = ViewBindings.findChildViewById(rootView, R.id.singleAdView);
            SingleAdView extraSingleAdView = ViewBindings.findChildViewById(rootView, R.id.extraSingleAdView);

            // The root cast throws ClassCastException if the layout root is not a FrameLayout.
            // Required views fill the first group of parameters, and the five optional results
            // come last.
            return new QtFragmentHomeDepositBettingBinding((FrameLayout) rootView, flContainer, bettingRootLinearLayout, ussdErrorView, amountRoot, tevSelectBiller, modelInputCustomer, inputBettingPaymentItem, inputAmount, rvBettingAmount, presetAmountLayout, llTips, tvTips, modelRewardBalance, bannerImage, modelAvailableCouponAndPoint, modelBannerWithCoupon, bettingRaceSchedule, moreServiceLayout, qfhdAdView, rvRecentBiller, llAdBettingDeposit,
                    stubBillerUssd, quickAccessItem, adBannerView, singleAdView, extraSingleAdView);
        }
        // getResourceName renders the id from the failed required lookup as package:type/name;
        // optional ids never get here.
        String missingIdName = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of inflate and bind need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
