/*
 * Collects the views of layout qt_fragment_home_withdraw_betting under a FrameLayout root. Both
 * inflate methods end in bind, which searches below the root for each required id in a fixed
 * order. It throws a NullPointerException naming the first absent one, and otherwise passes the
 * views to the constructor. Four pairs of fields share one view each because bind reuses a lookup:
 * amountEditText with etBettingAmount, itemSelection with tevSelectBiller, primaryInputLayout with
 * viewBettingConfirmCode and secondaryInputLayout with viewBettingCustomerId.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.galviza.adsdk.widgets.banner.BannerAdView;
import com.galviza.jalrevo.custom_view.ModelItemSelection;
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.teller.R;

public final class QtFragmentHomeWithdrawBettingBinding implements ViewBinding {

    /**
     * The same object as etBettingAmount when built by bind; bind does no lookup of its own for
     * it.
     */
    @NonNull
    public final PpAmountEditText amountEditText;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * BannerAdView at R.id.banner_ad_view and the first view bind checks; adBettingBanner is a
     * separate SingleAdView.
     */
    @NonNull
    public final BannerAdView bannerAdView;

    /**
     * Filled with the view bind found at R.id.tevSelectBiller, so it and tevSelectBiller are one
     * object.
     */
    @NonNull
    public final ModelItemSelection itemSelection;

    /**
     * The root handed to bind, cast to FrameLayout; contentFrame is a different FrameLayout found
     * below it.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout feeLayout;

    @NonNull
    public final LinearLayout formLayout;

    /**
     * Receives the view found at R.id.viewBettingConfirmCode, so it is the same object as
     * viewBettingConfirmCode.
     */
    @NonNull
    public final ModelNumberInputLayout primaryInputLayout;

    /**
     * Receives the view found at R.id.viewBettingCustomerId, the same object as
     * viewBettingCustomerId.
     */
    @NonNull
    public final ModelNumberInputLayout secondaryInputLayout;

    /**
     * NestedScrollView at R.id.scrollView; a view of another class there makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SingleAdView adBettingBanner;

    /**
     * Plain View, as are authNameWithdrawRoot, bettingWithdraw, bettingWithdrawEmpty,
     * bettingWithdrawLl and confirmCodeWithdrawRoot, so bind accepts any class at those ids and
     * only checks presence.
     */
    @NonNull
    public final View amountWithdrawRoot;

    @NonNull
    public final TextView authNameWithdrawName;

    @NonNull
    public final View authNameWithdrawRoot;

    @NonNull
    public final View bettingWithdraw;

    /**
     * Found at R.id.betting_withdraw_empty, the one snake_case id among the withdraw views.
     */
    @NonNull
    public final View bettingWithdrawEmpty;

    @NonNull
    public final View bettingWithdrawLl;

    @NonNull
    public final View confirmCodeWithdrawRoot;

    @NonNull
    public final PpAmountEditText etBettingAmount;

    @NonNull
    public final ModelNumberInputLayout viewBettingConfirmCode;

    @NonNull
    public final ModelNumberInputLayout viewBettingCustomerId;

    @NonNull
    public final ModelItemSelection tevSelectBiller;

    /**
     * Stores each argument without checks. Several parameters share a type, such as four
     * ModelNumberInputLayout and two PpAmountEditText, so the compiler will not catch arguments
     * swapped in bind's call; bind in fact passes four of its views twice.
     */
    public QtFragmentHomeWithdrawBettingBinding(@NonNull FrameLayout rootView, @NonNull BannerAdView bannerAdView,
            @NonNull LinearLayout formLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull LinearLayout amountLayout, @NonNull TextView hintText,
            @NonNull LinearLayout feeLayout, @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout bottomLayout, @NonNull PpAmountEditText amountEditText,
            @NonNull FrameLayout contentFrame, @NonNull ModelItemSelection itemSelection,
            @NonNull ModelNumberInputLayout primaryInputLayout,
        @NonNull ModelNumberInputLayout secondaryInputLayout,
        @NonNull SingleAdView adBettingBanner, @NonNull View amountWithdrawRoot,
        @NonNull TextView authNameWithdrawName, @NonNull View authNameWithdrawRoot,
        @NonNull View bettingWithdraw, @NonNull View bettingWithdrawEmpty,
        @NonNull View bettingWithdrawLl, @NonNull View confirmCodeWithdrawRoot,
        @NonNull PpAmountEditText etBettingAmount,
        @NonNull ModelNumberInputLayout viewBettingConfirmCode,
        @NonNull ModelNumberInputLayout viewBettingCustomerId,
        @NonNull ModelItemSelection tevSelectBiller) {
        this.rootLayout = rootView;
        this.bannerAdView = bannerAdView;
        this.formLayout = formLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountLayout = amountLayout;
        this.hintText = hintText;
        this.feeLayout = feeLayout;
        this.scrollView = scrollView;
        this.bottomLayout = bottomLayout;
        this.amountEditText = amountEditText;
        this.contentFrame = contentFrame;
        this.itemSelection = itemSelection;
        this.primaryInputLayout = primaryInputLayout;
        this.secondaryInputLayout = secondaryInputLayout;
        this.adBettingBanner = adBettingBanner;
        this.amountWithdrawRoot = amountWithdrawRoot;
        this.authNameWithdrawName = authNameWithdrawName;
        this.authNameWithdrawRoot = authNameWithdrawRoot;
        this.bettingWithdraw = bettingWithdraw;
        this.bettingWithdrawEmpty = bettingWithdrawEmpty;
        this.bettingWithdrawLl = bettingWithdrawLl;
        this.confirmCodeWithdrawRoot = confirmCodeWithdrawRoot;
        this.etBettingAmount = etBettingAmount;
        this.viewBettingConfirmCode = viewBettingConfirmCode;
        this.viewBettingCustomerId = viewBettingCustomerId;
        this.tevSelectBiller = tevSelectBiller;
    }

    /**
     * Returns rootLayout, the FrameLayout bind received.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with no parent; the caller adds the returned root to a container.
     */
    @NonNull
    public static QtFragmentHomeWithdrawBettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the layout root, not parent, is returned, then adds it
     * to parent only when attachToParent is true. A null parent with attachToParent true throws a
     * NullPointerException at addView.
     */
    @NonNull
    public static QtFragmentHomeWithdrawBettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.qt_fragment_home_withdraw_betting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up 22 required ids in the order below and stops at the first miss. Each result is cast
     * at the assignment, so a view of the wrong class throws ClassCastException rather than the
     * missing-id message.
     */
    @NonNull
    public static QtFragmentHomeWithdrawBettingBinding bind(@NonNull View rootView) {
        // Outside the labeled block so the id of the failed lookup survives the break.
        int id;
        missingId: {
            // Example: if R.id.banner_ad_view and R.id.form_layout are found but R.id.title_text
            // is not, id holds R.id.title_text at the break and the message ends in id/title_text.
            id = R.id.banner_ad_view;
            BannerAdView bannerAdView = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdView == null) {
                break missingId;
            }

            id = R.id.form_layout;
            LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.amountLayout;
            LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.fee_layout;
            LinearLayout feeLayout = ViewBindings.findChildViewById(rootView, id);
            if (feeLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.adBettingBanner;
            SingleAdView adBettingBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBettingBanner == null) {
                break missingId;
            }

            id = R.id.amountWithdrawRoot;
            View amountWithdrawRoot = ViewBindings.findChildViewById(rootView, id);
            if (amountWithdrawRoot == null) {
                break missingId;
            }

            id = R.id.authNameWithdrawName;
            TextView authNameWithdrawName = ViewBindings.findChildViewById(rootView, id);
            if (authNameWithdrawName == null) {
                break missingId;
            }

            id = R.id.authNameWithdrawRoot;
            View authNameWithdrawRoot = ViewBindings.findChildViewById(rootView, id);
            if (authNameWithdrawRoot == null) {
                break missingId;
            }

            id = R.id.bettingWithdraw;
            View bettingWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (bettingWithdraw == null) {
                break missingId;
            }

            id = R.id.betting_withdraw_empty;
            View bettingWithdrawEmpty = ViewBindings.findChildViewById(rootView, id);
            if (bettingWithdrawEmpty == null) {
                break missingId;
            }

            id = R.id.bettingWithdrawLl;
            View bettingWithdrawLl = ViewBindings.findChildViewById(rootView, id);
            if (bettingWithdrawLl == null) {
                break missingId;
            }

            id = R.id.confirmCodeWithdrawRoot;
            View confirmCodeWithdrawRoot = ViewBindings.findChildViewById(rootView, id);
            if (confirmCodeWithdrawRoot == null) {
                break missingId;
            }

            // This one lookup feeds both amountEditText and etBettingAmount in the constructor
            // call.
            id = R.id.etBettingAmount;
            PpAmountEditText etBettingAmount = ViewBindings.findChildViewById(rootView, id);
            if (etBettingAmount == null) {
                break missingId;
            }

            id = R.id.viewBettingConfirmCode;
            ModelNumberInputLayout viewBettingConfirmCode = ViewBindings.findChildViewById(rootView, id);
            if (viewBettingConfirmCode == null) {
                break missingId;
            }

            id = R.id.viewBettingCustomerId;
            ModelNumberInputLayout viewBettingCustomerId = ViewBindings.findChildViewById(rootView, id);
            if (viewBettingCustomerId == null) {
                break missingId;
            }

            // Checked last; its result fills both itemSelection and tevSelectBiller.
            id = R.id.tevSelectBiller;
            ModelItemSelection tevSelectBiller = ViewBindings.findChildViewById(rootView, id);
            if (tevSelectBiller == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. etBettingAmount,
            // tevSelectBiller, viewBettingConfirmCode and viewBettingCustomerId each appear twice,
            // first in the slots of amountEditText, itemSelection, primaryInputLayout and
            // secondaryInputLayout. The root cast throws ClassCastException if the layout root is
            // not a FrameLayout.
            return new QtFragmentHomeWithdrawBettingBinding((FrameLayout) rootView,
                    bannerAdView, formLayout, titleText, subtitleText, amountLayout, hintText, feeLayout,
                    scrollView, bottomLayout, etBettingAmount, contentFrame, tevSelectBiller, viewBettingConfirmCode,
                    viewBettingCustomerId, adBettingBanner, amountWithdrawRoot, authNameWithdrawName,
                    authNameWithdrawRoot, bettingWithdraw, bettingWithdrawEmpty, bettingWithdrawLl,
                    confirmCodeWithdrawRoot, etBettingAmount, viewBettingConfirmCode, viewBettingCustomerId,
                    tevSelectBiller);
        }
        // getResourceName gives the failed id's package:type/name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Unchecked, so callers need no throws clause; a missing view fails at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
