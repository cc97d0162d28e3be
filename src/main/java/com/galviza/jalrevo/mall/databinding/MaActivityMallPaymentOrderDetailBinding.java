/*
 * Binds the mall payment-order-detail layout to typed fields, giving callers its root and twelve
 * child views without lookups of their own. inflate builds the tree from
 * R.layout.ma_activity_mall_payment_order_detail and hands the root to bind. bind finds each
 * required child by id and passes them all to the constructor, which only stores them. If any
 * child is absent, bind throws before any binding exists. getRoot returns the RelativeLayout at
 * the top of the tree.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTextItem;
import com.galviza.jalrevo.mall.R;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

/**
 * Every field is final and set once in the constructor, so a binding always reflects the tree it
 * was built from.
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

    @NonNull
    public final ModelBillDetailTextItem itemPaymentType;

    @NonNull
    public final PpTitleBar titleBar;

    /**
     * Stores the given views as they are and checks none of them. Going through bind is what
     * guarantees each one is non-null.
     */
    public MaActivityMallPaymentOrderDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull ModelAmountList amountList,
            @NonNull ReportTransactionItem transactionItem,
            @NonNull ModelTitleContentImg firstTitleContentImg,
            @NonNull ModelTitleContentImg secondTitleContentImg,
            @NonNull ScrollView scrollView, @NonNull ModelBillDetailTitle billDetailTitle,
            @NonNull ModelCopyableText copyableText, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView, @NonNull View divider,
        @NonNull ModelBillDetailTextItem itemPaymentType, @NonNull PpTitleBar titleBar) {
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
        this.itemPaymentType = itemPaymentType;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MaActivityMallPaymentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have no container to produce
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaActivityMallPaymentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching is requested, so the parent only
        // supplies layout params and the view is added explicitly below. When attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.ma_activity_mall_payment_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaActivityMallPaymentOrderDetailBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so when a lookup fails it names the missing view in
        // the exception.
        int id;
        // Each break jumps past the return to the error path below. Reaching the end of this block
        // therefore means every lookup succeeded.
        missingId: {
            id = R.id.amount_list;
            // Searches the descendants of rootView for the id and yields null when none has it.
            ModelAmountList amountList = ViewBindings.findChildViewById(rootView, id);
            if (amountList == null) {
                break missingId;
            }

            id = R.id.transaction_item;
            ReportTransactionItem transactionItem = ViewBindings.findChildViewById(rootView, id);
            if (transactionItem == null) {
                break missingId;
            }

            id = R.id.first_title_content_img;
            ModelTitleContentImg firstTitleContentImg = ViewBindings.findChildViewById(rootView, id);
            if (firstTitleContentImg == null) {
                break missingId;
            }

            id = R.id.second_title_content_img;
            ModelTitleContentImg secondTitleContentImg = ViewBindings.findChildViewById(rootView, id);
            if (secondTitleContentImg == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.bill_detail_title;
            ModelBillDetailTitle billDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (billDetailTitle == null) {
                break missingId;
            }

            id = R.id.copyable_text;
            ModelCopyableText copyableText = ViewBindings.findChildViewById(rootView, id);
            if (copyableText == null) {
                break missingId;
            }

            id = R.id.first_text_view;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.second_text_view;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.itemPaymentType;
            ModelBillDetailTextItem itemPaymentType = ViewBindings.findChildViewById(rootView, id);
            if (itemPaymentType == null) {
                break missingId;
            }

            id = R.id.titleBar;
            PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a
            // RelativeLayout.
            return new MaActivityMallPaymentOrderDetailBinding((RelativeLayout) rootView,
                    amountList, transactionItem, firstTitleContentImg, secondTitleContentImg, scrollView,
                    billDetailTitle, copyableText, firstTextView, secondTextView, divider, itemPaymentType,
                    titleBar);
        }
        // Example: if only R.id.divider is absent, the checks stop there and the message ends with
        // its resource name, which has the form package:id/divider.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
