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

/**
 * Binds the electricity bill payment fragment. Its twenty-four fields are final, non-null and set
 * only by the constructor.
 */
public final class QtFragmentBillPaymentHomeElectricityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The three ad views share one type and are told apart only by argument position.
     */
    @NonNull
    public final SingleAdView adViewTop;

    @NonNull
    public final SingleAdView adViewMiddle;

    @NonNull
    public final SingleAdView adViewBottom;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final FrameLayout frameContainer;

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
     * pointItem comes from the core viewmodel package, yet it is held here as a view.
     */
    @NonNull
    public final ModelAvailablePointItem pointItem;

    @NonNull
    public final ModelNumberInputLayout numberInput;

    @NonNull
    public final ModelBillerTipsInfo tipsInfo;

    @NonNull
    public final RecyclerView recyclerView;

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
     * stubView keeps pointing at the ViewStub. Once inflated, the stub leaves the view hierarchy,
     * so later work must use the view returned by inflate.
     */
    @NonNull
    public final ViewStub stubView;

    /**
     * Many parameters share types: three SingleAdView, four LinearLayout, two ModelItemSelection
     * and four TextView. A reordered call still compiles and binds views to the wrong fields, so
     * keep this exact order.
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
                                                       @NonNull ViewStub stubView) {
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
    }

    /**
     * Returns the LinearLayout passed as rootView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
