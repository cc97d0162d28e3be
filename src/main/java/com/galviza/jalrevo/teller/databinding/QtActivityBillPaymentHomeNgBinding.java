/*
 * View binding for a payment form rooted at a LinearLayout. It holds ads, a bill notice, coupon
 * items, a pay check box, amount inputs, package, promo, biller and payment item selectors, phone
 * and customer inputs, fee and pay texts, tips and title bars. inflate builds the layout, and bind
 * runs twenty-five id lookups in a fixed order, stopping at the first id not found with a
 * NullPointerException naming it. Two pairs of fields share one id each, so each pair holds one
 * view under two names.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.banner.BannerAdView;
import com.galviza.jalrevo.core.viewmodel.ModelAvailableCouponItem;
import com.galviza.jalrevo.core.viewmodel.ModelBillNoticeItem;
import com.galviza.jalrevo.custom_view.ModelItemSelection;
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.teller.R;

public final class QtActivityBillPaymentHomeNgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * BannerAdView here and the SingleAdView adBanner are separate fields found under separate ids,
   * banner_ad_view and adBanner.
   */
  @NonNull
  public final BannerAdView bannerAdView;

  @NonNull
  public final ModelBillNoticeItem billNoticeItem;

  /**
   * couponItem and availCoupons are both ModelAvailableCouponItem, but they are found under
   * different ids, so they are distinct views.
   */
  @NonNull
  public final ModelAvailableCouponItem couponItem;

  /**
   * Typed AppCompatCheckBox; a view of another class under tv_pay_checkbox throws
   * ClassCastException in bind.
   */
  @NonNull
  public final AppCompatCheckBox tvPayCheckbox;

  @NonNull
  public final ConstraintLayout llContent;

  /**
   * Found under R.id.editTextPayAmount, the same id used for editTextPayAmount, so both fields
   * point at one PpAmountEditText.
   */
  @NonNull
  public final PpAmountEditText etAmount;

  @NonNull
  public final ModelItemSelection packageSelectionView;

  @NonNull
  public final ModelItemSelection promoSelectionView;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final ModelNumberInputLayout inputPayPhone;

  @NonNull
  public final TextView tvPayNowFee;

  @NonNull
  public final TextView tvPayText;

  /**
   * Found under R.id.titleBar, like titleBar below, so both fields hold the same PpTitleBar.
   */
  @NonNull
  public final PpTitleBar viewTitleBar;

  @NonNull
  public final SingleAdView adBanner;

  @NonNull
  public final ModelAvailableCouponItem availCoupons;

  /**
   * A ConstraintLayout inside the root, separate from llContent, which is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final PpAmountEditText editTextPayAmount;

  @NonNull
  public final LinearLayout llSaveToBeneficiary;

  @NonNull
  public final ModelNumberInputLayout modelInputCustomer;

  @NonNull
  public final TextView qabCashbackIv;

  /**
   * Typed as plain View, so any widget under textViewNext passes the lookup; callers that need
   * text methods must cast it.
   */
  @NonNull
  public final View textViewNext;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final ModelItemSelection inputBiller;

  @NonNull
  public final ModelItemSelection inputPaymentItem;

  /**
   * Takes twenty-six views, root first. Many share a type, so an argument swap still compiles and
   * silently binds the wrong widget to a field.
   */
  public QtActivityBillPaymentHomeNgBinding(@NonNull LinearLayout rootView,
      @NonNull BannerAdView bannerAdView, @NonNull ModelBillNoticeItem billNoticeItem,
      @NonNull ModelAvailableCouponItem couponItem, @NonNull AppCompatCheckBox tvPayCheckbox,
      @NonNull ConstraintLayout llContent, @NonNull PpAmountEditText etAmount,
      @NonNull ModelItemSelection packageSelectionView,
      @NonNull ModelItemSelection promoSelectionView, @NonNull LinearLayout llBottomContainer,
      @NonNull ModelNumberInputLayout inputPayPhone, @NonNull TextView tvPayNowFee,
      @NonNull TextView tvPayText, @NonNull PpTitleBar viewTitleBar,
      @NonNull SingleAdView adBanner, @NonNull ModelAvailableCouponItem availCoupons,
      @NonNull ConstraintLayout clRoot, @NonNull PpAmountEditText editTextPayAmount,
      @NonNull LinearLayout llSaveToBeneficiary,
      @NonNull ModelNumberInputLayout modelInputCustomer, @NonNull TextView qabCashbackIv,
      @NonNull View textViewNext, @NonNull LinearLayout tipsLayout, @NonNull PpTitleBar titleBar,
      @NonNull ModelItemSelection inputBiller, @NonNull ModelItemSelection inputPaymentItem) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.billNoticeItem = billNoticeItem;
    this.couponItem = couponItem;
    this.tvPayCheckbox = tvPayCheckbox;
    this.llContent = llContent;
    this.etAmount = etAmount;
    this.packageSelectionView = packageSelectionView;
    this.promoSelectionView = promoSelectionView;
    this.llBottomContainer = llBottomContainer;
    this.inputPayPhone = inputPayPhone;
    this.tvPayNowFee = tvPayNowFee;
    this.tvPayText = tvPayText;
    this.viewTitleBar = viewTitleBar;
    this.adBanner = adBanner;
    this.availCoupons = availCoupons;
    this.clRoot = clRoot;
    this.editTextPayAmount = editTextPayAmount;
    this.llSaveToBeneficiary = llSaveToBeneficiary;
    this.modelInputCustomer = modelInputCustomer;
    this.qabCashbackIv = qabCashbackIv;
    this.textViewNext = textViewNext;
    this.tipsLayout = tipsLayout;
    this.titleBar = titleBar;
    this.inputBiller = inputBiller;
    this.inputPaymentItem = inputPaymentItem;
  }

  /**
   * Returns the LinearLayout root typed as View; cast it back to reach LinearLayout methods.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so no container generates layout parameters for the root.
   */
  @NonNull
  public static QtActivityBillPaymentHomeNgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters. The root is added by hand
   * afterwards when attachToParent is true, which needs a non-null parent or addView throws
   * NullPointerException.
   */
  @NonNull
  public static QtActivityBillPaymentHomeNgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_activity_bill_payment_home_ng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtActivityBillPaymentHomeNgBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was not found.
    int id;
    // Any break from this block skips the constructor call and falls through to the error below.
    missingId: {
      id = R.id.banner_ad_view;
      // The first lookup. findChildViewById searches the views below rootView and returns null
      // when none has the id.
      BannerAdView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.bill_notice_item;
      ModelBillNoticeItem billNoticeItem = ViewBindings.findChildViewById(rootView, id);
      if (billNoticeItem == null) {
        break missingId;
      }

      id = R.id.coupon_item;
      ModelAvailableCouponItem couponItem = ViewBindings.findChildViewById(rootView, id);
      if (couponItem == null) {
        break missingId;
      }

      id = R.id.tv_pay_checkbox;
      AppCompatCheckBox tvPayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCheckbox == null) {
        break missingId;
      }

      // The order of lookups sets which id is reported: the earliest absent id in this sequence is
      // named, even if later ones are also absent.
      id = R.id.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Looks up editTextPayAmount for etAmount; the same id is looked up again later for
      // editTextPayAmount.
      id = R.id.editTextPayAmount;
      PpAmountEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.package_selection_view;
      ModelItemSelection packageSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (packageSelectionView == null) {
        break missingId;
      }

      id = R.id.promo_selection_view;
      ModelItemSelection promoSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (promoSelectionView == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.input_pay_phone;
      ModelNumberInputLayout inputPayPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPayPhone == null) {
        break missingId;
      }

      id = R.id.tv_pay_now_fee;
      TextView tvPayNowFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNowFee == null) {
        break missingId;
      }

      id = R.id.tv_pay_text;
      TextView tvPayText = ViewBindings.findChildViewById(rootView, id);
      if (tvPayText == null) {
        break missingId;
      }

      // First of two lookups of titleBar; this result goes to viewTitleBar.
      id = R.id.titleBar;
      PpTitleBar viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      id = R.id.adBanner;
      SingleAdView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.availCoupons;
      ModelAvailableCouponItem availCoupons = ViewBindings.findChildViewById(rootView, id);
      if (availCoupons == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // Repeats the earlier editTextPayAmount lookup and returns that same view, so it cannot fail
      // once the first lookup passed.
      id = R.id.editTextPayAmount;
      PpAmountEditText editTextPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextPayAmount == null) {
        break missingId;
      }

      id = R.id.ll_save_to_beneficiary;
      LinearLayout llSaveToBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (llSaveToBeneficiary == null) {
        break missingId;
      }

      id = R.id.modelInputCustomer;
      ModelNumberInputLayout modelInputCustomer = ViewBindings.findChildViewById(rootView, id);
      if (modelInputCustomer == null) {
        break missingId;
      }

      // qab_cashback_iv is looked up as a TextView; a view of another class there throws
      // ClassCastException on this assignment.
      id = R.id.qab_cashback_iv;
      TextView qabCashbackIv = ViewBindings.findChildViewById(rootView, id);
      if (qabCashbackIv == null) {
        break missingId;
      }

      // Any view type satisfies this lookup, since the target type is View.
      id = R.id.textViewNext;
      View textViewNext = ViewBindings.findChildViewById(rootView, id);
      if (textViewNext == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      // Second titleBar lookup; it returns the view already bound to viewTitleBar.
      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.inputBiller;
      ModelItemSelection inputBiller = ViewBindings.findChildViewById(rootView, id);
      if (inputBiller == null) {
        break missingId;
      }

      // Last lookup; passing it means every id resolved and the binding is built.
      id = R.id.inputPaymentItem;
      ModelItemSelection inputPaymentItem = ViewBindings.findChildViewById(rootView, id);
      if (inputPaymentItem == null) {
        break missingId;
      }

      // Argument order must follow the constructor parameters exactly. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new QtActivityBillPaymentHomeNgBinding((LinearLayout) rootView,
          bannerAdView, billNoticeItem, couponItem, tvPayCheckbox, llContent, etAmount,
          packageSelectionView, promoSelectionView, llBottomContainer, inputPayPhone, tvPayNowFee,
          tvPayText, viewTitleBar, adBanner, availCoupons, clRoot, editTextPayAmount,
          llSaveToBeneficiary, modelInputCustomer, qabCashbackIv, textViewNext, tipsLayout,
          titleBar, inputBiller, inputPaymentItem);
    }
    // For example, if only promo_selection_view is absent, id still holds its value after the
    // break, and the message ends with id/promo_selection_view.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
