package com.galviza.jalrevo.mall.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.core.viewmodel.ReportTransactionItem;
import com.galviza.jalrevo.custom_view.model.ModelAmountList;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle;
import com.galviza.jalrevo.custom_view.model.ModelCopyableText;
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg;

/**
 * Holds the views of this screen. Every field is final and set once by the constructor; nothing
 * here looks views up by id.
 */
public final class MaActivityMallPaymentOrderDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ModelAmountList amountList;

    @NonNull
    public final ReportTransactionItem transactionItem;

    @NonNull
    public final ModelTitleContentImg firstTitleContentImg;

    @NonNull
    public final ModelTitleContentImg secondTitleContentImg;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ModelBillDetailTitle billDetailTitle;

    @NonNull
    public final ModelCopyableText copyableText;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final View divider;

    /**
     * Public constructor with no checks of its own: callers must pass the views themselves, and
     * non-null, as annotated.
     */
    public MaActivityMallPaymentOrderDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull ModelAmountList amountList,
            @NonNull ReportTransactionItem transactionItem,
            @NonNull ModelTitleContentImg firstTitleContentImg,
            @NonNull ModelTitleContentImg secondTitleContentImg,
            @NonNull ScrollView scrollView, @NonNull ModelBillDetailTitle billDetailTitle,
            @NonNull ModelCopyableText copyableText, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView, @NonNull View divider) {
        this.rootView = rootView;
        this.amountList = amountList;
        this.transactionItem = transactionItem;
        this.firstTitleContentImg = firstTitleContentImg;
        this.secondTitleContentImg = secondTitleContentImg;
        this.scrollView = scrollView;
        this.billDetailTitle = billDetailTitle;
        this.copyableText = copyableText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the RelativeLayout given as the first constructor argument.
        return rootView;
    }
}
