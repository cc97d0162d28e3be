/*
 * Binds layout qt_fragment_bill_payment_home_electricity, a LinearLayout root, to forty-two typed
 * child fields. They cover ad slots, a check box, amount and customer inputs, biller and
 * payment-item selectors, lists, hint texts, a ViewStub and several container layouts. inflate
 * inflates the layout detached and passes the root to bind. bind looks up each child by id and
 * throws a NullPointerException naming the first absent one. Two pairs of fields share a view:
 * amountInput and inputAmount both come from id inputAmount, and numberInput and
 * modelInputCustomer both hold the view under modelInputCustomer.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.viewmodel.ModelAvailablePointItem;
import com.galviza.jalrevo.custom_view.ModelItemSelection;
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;
import com.galviza.jalrevo.teller.ui.view.ModelBillerTipsInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galviza.adsdk.widgets.banner.BannerAdView;
import com.galviza.jalrevo.teller.R;

public final class QtFragmentBillPaymentHomeElectricityBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * adViewTop, adViewMiddle and adViewBottom are SingleAdView instances under ids adViewTop,
     * ad_view_middle and ad_view_bottom; the BannerAdView fields further down are separate views.
     */
    @NonNull
    public final SingleAdView adViewTop;

    @NonNull
    public final SingleAdView adViewMiddle;

    @NonNull
    public final SingleAdView adViewBottom;

    /**
     * AppCompatCheckBox under check_box; bind requires that class or a subclass there.
     */
    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * bind fills it from id inputAmount, the same id it uses for inputAmount below, so when built
     * by bind both fields hold one view.
     */
    @NonNull
    public final PpAmountEditText amountInput;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Typed ModelAvailablePointItem; bind requires the view under point_item to be that class or a
     * subclass.
     */
    @NonNull
    public final ModelAvailablePointItem pointItem;

    /**
     * Has no lookup of its own. bind assigns it the view found under modelInputCustomer, so it and
     * modelInputCustomer are one view.
     */
    @NonNull
    public final ModelNumberInputLayout numberInput;

    /**
     * tipsInfo and billerTipsInfo share the ModelBillerTipsInfo type but come from different ids,
     * tips_info and biller_tips_info, so they are distinct views.
     */
    @NonNull
    public final ModelBillerTipsInfo tipsInfo;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * firstSelection, secondSelection, tevSelectBiller and tevSelectPaymentItem all share the
     * ModelItemSelection type and are told apart only by their ids.
     */
    @NonNull
    public final ModelItemSelection firstSelection;

    @NonNull
    public final ModelItemSelection secondSelection;

    @NonNull
    public final PpTitleBar titleBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView firstHintText;

    @NonNull
    public final TextView secondHintText;

    @NonNull
    public final TextView thirdHintText;

    /**
     * A ViewStub is replaced in the hierarchy by the layout it inflates. This field keeps pointing
     * at the stub itself, not at the view it produces.
     */
    @NonNull
    public final ViewStub stubView;

    /**
     * adBottomBill1, adBottomBill2 and adMidBill are three BannerAdView slots, distinct from the
     * SingleAdView fields above.
     */
    @NonNull
    public final BannerAdView adBottomBill1;

    @NonNull
    public final BannerAdView adBottomBill2;

    @NonNull
    public final BannerAdView adMidBill;

    @NonNull
    public final ModelBillerTipsInfo billerTipsInfo;

    @NonNull
    public final FrameLayout flBody;

    /**
     * Same view as amountInput when built by bind; a direct constructor call, however, could pass
     * two different views.
     */
    @NonNull
    public final PpAmountEditText inputAmount;

    @NonNull
    public final ImageView ivCheckCustomer;

    @NonNull
    public final LinearLayout llAmountLabel;

    @NonNull
    public final LinearLayout llCheckCustomer;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llSaveToBeneficiary;

    /**
     * Same view as numberInput when built by bind, since that field is filled from this lookup.
     */
    @NonNull
    public final ModelNumberInputLayout modelInputCustomer;

    @NonNull
    public final RecyclerView rvPaymentItemAmount;

    @NonNull
    public final TextView tvAmountLabelTitle;

    @NonNull
    public final TextView tvCheckCustomer;

    @NonNull
    public final TextView tvOutstanding;

    @NonNull
    public final TextView tvPaymentItemCashback;

    @NonNull
    public final ModelItemSelection tevSelectBiller;

    @NonNull
    public final ModelItemSelection tevSelectPaymentItem;

    /**
     * Stores all forty-three arguments as given, in parameter order. Long runs of LinearLayout,
     * TextView and ModelItemSelection parameters mean a reordered call still compiles but fills
     * the wrong fields.
     */
    public QtFragmentBillPaymentHomeElectricityBinding(@NonNull LinearLayout rootView,
                                                       @NonNull SingleAdView adViewTop,
                                                       @NonNull SingleAdView adViewMiddle,
                                                       @NonNull SingleAdView adViewBottom,
                                                       @NonNull AppCompatCheckBox checkBox,
                                                       @NonNull FrameLayout frameContainer,
                                                       @NonNull PpAmountEditText amountInput,
                                                       @NonNull ImageView iconView,
                                                       @NonNull LinearLayout leftLayout,
                                                       @NonNull LinearLayout rightLayout,
                                                       @NonNull LinearLayout bottomLayout,
                                                       @NonNull LinearLayout footerLayout,
                                                       @NonNull ModelAvailablePointItem pointItem,
                                                       @NonNull ModelNumberInputLayout numberInput,
                                                       @NonNull ModelBillerTipsInfo tipsInfo,
                                                       @NonNull RecyclerView recyclerView,
                                                       @NonNull ModelItemSelection firstSelection,
                                                       @NonNull ModelItemSelection secondSelection,
                                                       @NonNull PpTitleBar titleBar,
                                                       @NonNull TextView titleText,
                                                       @NonNull TextView firstHintText,
                                                       @NonNull TextView secondHintText,
                                                       @NonNull TextView thirdHintText,
                                                       @NonNull ViewStub stubView,
        @NonNull BannerAdView adBottomBill1, @NonNull BannerAdView adBottomBill2,
        @NonNull BannerAdView adMidBill, @NonNull ModelBillerTipsInfo billerTipsInfo,
        @NonNull FrameLayout flBody, @NonNull PpAmountEditText inputAmount,
        @NonNull ImageView ivCheckCustomer, @NonNull LinearLayout llAmountLabel,
        @NonNull LinearLayout llCheckCustomer, @NonNull LinearLayout llContent,
        @NonNull LinearLayout llSaveToBeneficiary,
        @NonNull ModelNumberInputLayout modelInputCustomer,
        @NonNull RecyclerView rvPaymentItemAmount, @NonNull TextView tvAmountLabelTitle,
        @NonNull TextView tvCheckCustomer, @NonNull TextView tvOutstanding,
        @NonNull TextView tvPaymentItemCashback, @NonNull ModelItemSelection tevSelectBiller,
        @NonNull ModelItemSelection tevSelectPaymentItem) {
        this.rootLayout = rootView;
        this.adViewTop = adViewTop;
        this.adViewMiddle = adViewMiddle;
        this.adViewBottom = adViewBottom;
        this.checkBox = checkBox;
        this.frameContainer = frameContainer;
        this.amountInput = amountInput;
        this.iconView = iconView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.pointItem = pointItem;
        this.numberInput = numberInput;
        this.tipsInfo = tipsInfo;
        this.recyclerView = recyclerView;
        this.firstSelection = firstSelection;
        this.secondSelection = secondSelection;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.firstHintText = firstHintText;
        this.secondHintText = secondHintText;
        this.thirdHintText = thirdHintText;
        this.stubView = stubView;
        this.adBottomBill1 = adBottomBill1;
        this.adBottomBill2 = adBottomBill2;
        this.adMidBill = adMidBill;
        this.billerTipsInfo = billerTipsInfo;
        this.flBody = flBody;
        this.inputAmount = inputAmount;
        this.ivCheckCustomer = ivCheckCustomer;
        this.llAmountLabel = llAmountLabel;
        this.llCheckCustomer = llCheckCustomer;
        this.llContent = llContent;
        this.llSaveToBeneficiary = llSaveToBeneficiary;
        this.modelInputCustomer = modelInputCustomer;
        this.rvPaymentItemAmount = rvPaymentItemAmount;
        this.tvAmountLabelTitle = tvAmountLabelTitle;
        this.tvCheckCustomer = tvCheckCustomer;
        this.tvOutstanding = tvOutstanding;
        this.tvPaymentItemCashback = tvPaymentItemCashback;
        this.tevSelectBiller = tevSelectBiller;
        this.tevSelectPaymentItem = tevSelectPaymentItem;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static QtFragmentBillPaymentHomeElectricityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is detached and gets default layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QtFragmentBillPaymentHomeElectricityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root for bind; with attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.qt_fragment_bill_payment_home_electricity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QtFragmentBillPaymentHomeElectricityBinding bind(@NonNull View rootView) {
        int id;
        // All forty-one lookups share this block, over forty distinct ids. Each sets id first, so
        // a break leaves id at the view that was not found, and the code after the block reports
        // it.
        missingId: {
            id = R.id.adViewTop;
            SingleAdView adViewTop = ViewBindings.findChildViewById(rootView, id);
            if (adViewTop == null) {
                break missingId;
            }

            id = R.id.ad_view_middle;
            SingleAdView adViewMiddle = ViewBindings.findChildViewById(rootView, id);
            if (adViewMiddle == null) {
                break missingId;
            }

            id = R.id.ad_view_bottom;
            SingleAdView adViewBottom = ViewBindings.findChildViewById(rootView, id);
            if (adViewBottom == null) {
                break missingId;
            }

            id = R.id.check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            // First of two lookups under inputAmount; this one fills amountInput.
            id = R.id.inputAmount;
            PpAmountEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.left_layout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.right_layout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.point_item;
            ModelAvailablePointItem pointItem = ViewBindings.findChildViewById(rootView, id);
            if (pointItem == null) {
                break missingId;
            }

            id = R.id.tips_info;
            ModelBillerTipsInfo tipsInfo = ViewBindings.findChildViewById(rootView, id);
            if (tipsInfo == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.first_selection;
            ModelItemSelection firstSelection = ViewBindings.findChildViewById(rootView, id);
            if (firstSelection == null) {
                break missingId;
            }

            id = R.id.second_selection;
            ModelItemSelection secondSelection = ViewBindings.findChildViewById(rootView, id);
            if (secondSelection == null) {
                break missingId;
            }

            id = R.id.titleBar;
            PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.first_hint_text;
            TextView firstHintText = ViewBindings.findChildViewById(rootView, id);
            if (firstHintText == null) {
                break missingId;
            }

            id = R.id.second_hint_text;
            TextView secondHintText = ViewBindings.findChildViewById(rootView, id);
            if (secondHintText == null) {
                break missingId;
            }

            id = R.id.third_hint_text;
            TextView thirdHintText = ViewBindings.findChildViewById(rootView, id);
            if (thirdHintText == null) {
                break missingId;
            }

            // bind succeeds here only while the view under stub_view is a ViewStub; the assignment
            // throws ClassCastException for any other class under that id.
            id = R.id.stub_view;
            ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
            if (stubView == null) {
                break missingId;
            }

            id = R.id.ad_bottom_bill1;
            BannerAdView adBottomBill1 = ViewBindings.findChildViewById(rootView, id);
            if (adBottomBill1 == null) {
                break missingId;
            }

            id = R.id.ad_bottom_bill2;
            BannerAdView adBottomBill2 = ViewBindings.findChildViewById(rootView, id);
            if (adBottomBill2 == null) {
                break missingId;
            }

            id = R.id.ad_mid_bill;
            BannerAdView adMidBill = ViewBindings.findChildViewById(rootView, id);
            if (adMidBill == null) {
                break missingId;
            }

            id = R.id.biller_tips_info;
            ModelBillerTipsInfo billerTipsInfo = ViewBindings.findChildViewById(rootView, id);
            if (billerTipsInfo == null) {
                break missingId;
            }

            id = R.id.flBody;
            FrameLayout flBody = ViewBindings.findChildViewById(rootView, id);
            if (flBody == null) {
                break missingId;
            }

            // Repeats the lookup made for amountInput. On the same root and id it returns the same
            // view, so this check cannot fail once that one passed.
            id = R.id.inputAmount;
            PpAmountEditText inputAmount = ViewBindings.findChildViewById(rootView, id);
            if (inputAmount == null) {
                break missingId;
            }

            id = R.id.iv_check_customer;
            ImageView ivCheckCustomer = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckCustomer == null) {
                break missingId;
            }

            id = R.id.ll_amount_label;
            LinearLayout llAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (llAmountLabel == null) {
                break missingId;
            }

            id = R.id.ll_check_customer;
            LinearLayout llCheckCustomer = ViewBindings.findChildViewById(rootView, id);
            if (llCheckCustomer == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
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
            // numberInput gets no lookup of its own; it is the view just found under
            // modelInputCustomer, which is why the constructor call below passes one object twice.
            ModelNumberInputLayout numberInput = modelInputCustomer;

            id = R.id.rv_payment_item_amount;
            RecyclerView rvPaymentItemAmount = ViewBindings.findChildViewById(rootView, id);
            if (rvPaymentItemAmount == null) {
                break missingId;
            }

            id = R.id.tv_amount_label_title;
            TextView tvAmountLabelTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountLabelTitle == null) {
                break missingId;
            }

            id = R.id.tv_check_customer;
            TextView tvCheckCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckCustomer == null) {
                break missingId;
            }

            id = R.id.tvOutstanding;
            TextView tvOutstanding = ViewBindings.findChildViewById(rootView, id);
            if (tvOutstanding == null) {
                break missingId;
            }

            id = R.id.tv_payment_item_cashback;
            TextView tvPaymentItemCashback = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentItemCashback == null) {
                break missingId;
            }

            // Worked case: if tevSelectBiller is absent, every earlier lookup succeeds and this
            // check breaks out. The message then names tevSelectBiller.
            id = R.id.tevSelectBiller;
            ModelItemSelection tevSelectBiller = ViewBindings.findChildViewById(rootView, id);
            if (tevSelectBiller == null) {
                break missingId;
            }

            id = R.id.tev_select_payment_item;
            ModelItemSelection tevSelectPaymentItem = ViewBindings.findChildViewById(rootView, id);
            if (tevSelectPaymentItem == null) {
                break missingId;
            }

            // Arguments follow constructor order. amountInput and inputAmount receive the results
            // of the two inputAmount lookups, and numberInput and modelInputCustomer receive the
            // same object. The cast throws ClassCastException if the root is not a LinearLayout.
            return new QtFragmentBillPaymentHomeElectricityBinding((LinearLayout) rootView,
                    adViewTop, adViewMiddle, adViewBottom, checkBox, frameContainer, amountInput, iconView,
                    leftLayout, rightLayout, bottomLayout, footerLayout, pointItem, numberInput, tipsInfo,
                    recyclerView, firstSelection, secondSelection, titleBar, titleText, firstHintText,
                    secondHintText, thirdHintText, stubView, adBottomBill1, adBottomBill2, adMidBill,
                    billerTipsInfo, flBody, inputAmount, ivCheckCustomer, llAmountLabel, llCheckCustomer,
                    llContent, llSaveToBeneficiary, modelInputCustomer, rvPaymentItemAmount,
                    tvAmountLabelTitle, tvCheckCustomer, tvOutstanding, tvPaymentItemCashback,
                    tevSelectBiller, tevSelectPaymentItem);
        }
        // getResourceName gives the package:type/entry name of id; it throws
        // Resources.NotFoundException if id is not a resource.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
