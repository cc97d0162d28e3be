/*
 * Shows a merchant order's details and lets the user move on to a receipt share page. setupView
 * runs ARouter injection for orderId and looks up the detail views. initData then falls back to
 * the page's query parameter when orderId is empty, and attaches MerchantOrderClickListener to the
 * title's download icon, so it needs titleView from setupView. processLogic requests the order on
 * the IO scheduler and delivers it on the main thread to CallbackObserver. As a file
 * CompleteCallback, onComplete receives a file array and opens the receipt share page with the
 * first file.
 */
package com.galviza.jalrevo.ui.activity.detail;

import app.api.MainApiHolder;

import app.callback3.CallbackObserver;

import app.callbacks2.MerchantOrderClickListener;

import app.click2.ViewClickHandler;

import app.dialog3.DialogBuilder;

import app.resources12.LayoutIds;
import app.resources12.ViewIds;

import app.resources9.ResourceIds;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseImmersionActivity;
import com.galviza.jalrevo.core.callback.CompleteCallback;
import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle;
import com.galviza.jalrevo.custom_view.model.ModelCopyableText;
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg;
import com.galviza.jalrevo.main.export.business.IApiMainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

@Route(path = "/main/merchant_order_detail")
public class MerchantOrderDetailActivity extends BaseImmersionActivity implements CompleteCallback<File> {

    /**
     * Constant 0, set in the static initializer.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public TextView transactionDateView;
    public TextView postDateView;
    public TextView originOrderView;
    public ModelCopyableText refNoView;
    public ModelTitleContentImg billTypeItem;

    public ModelTitleContentImg refundItem;
    public ModelTitleContentImg paymentMethodItem;
    public ModelBillDetailTextItem1 totalItem;
    public ModelBillDetailTextItem1 pointEarnedItem;
    public ModelBillDetailTextItem1 pointUsedItem;
    public ModelBillDetailTextItem1 feeItem;
    public ModelBillDetailTextItem1 amountItem;
    public ModelBillDetailTextItem1 couponItem;
    public ModelBillDetailTitle titleView;
    public TextView pendingMessageView;

    /**
     * Order id, taken first from the "orderId" intent extra and otherwise from the query parameter
     * in initData; while it is empty, no detail request is made.
     */
    public String orderId;

    public View failReasonContainer;
    public TextView failReasonView;
    public RelativeLayout contactServiceArea;
    public TextView contactServiceText;

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_activity_merchant_order_detail;
    }

    @Override
    public final void initData() {
        if (TextUtils.isEmpty(orderId)) {
            orderId = getQueryParameter("orderId");
        }

        // Needs titleView to be set by setupView first; otherwise this dereference throws a
        // NullPointerException.
        titleView.downloadIcon.setOnClickListener(new MerchantOrderClickListener(this, 0));
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        queryOrderDetail(orderId);
    }

    @Override
    public final void setupView() {
        // Injection runs before the view lookups and before processLogic reads orderId.
        ARouter.getInstance().inject(this);
        titleView = findViewById(ViewIds.detailTitle);
        amountItem = findViewById(ViewIds.itemAmount);
        feeItem = findViewById(ViewIds.itemFee);
        pointUsedItem = findViewById(ViewIds.itemPointUsed);
        pointEarnedItem = findViewById(ViewIds.itemPointEarned);
        totalItem = findViewById(ViewIds.itemTotal);
        refundItem = findViewById(ViewIds.itemRefund);
        billTypeItem = findViewById(ViewIds.itemBillType);
        paymentMethodItem = findViewById(ViewIds.itemPaymentMethod);

        refNoView = findViewById(ViewIds.textViewRefNo);
        postDateView = findViewById(ViewIds.textViewPostDate);
        transactionDateView = findViewById(ViewIds.textViewTransactionDate);
        originOrderView = findViewById(ViewIds.textViewOriginOrder);
        // The fail-reason text and the contact service views below are looked up through
        // IdResources rather than ViewIds.
        failReasonView = findViewById(IdResources.textViewFailReason);
        failReasonContainer = findViewById(ViewIds.viewFailReason);
        // The total row's title is made bold once, during setup.
        totalItem.titleText.setTypeface(Typeface.DEFAULT_BOLD);

        contactServiceArea = findViewById(IdResources.atubd_contact_service_area);
        contactServiceText = findViewById(IdResources.atubd_contact_service_tv);

        pendingMessageView = findViewById(ViewIds.textViewPendingMessage);
        couponItem = findViewById(ViewIds.itemCoupon);

    }

    public final void queryOrderDetail(String orderId) {
        // A missing id stops the request before any loading dialog appears.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        showLoadingDialog(true);
        (MainApiHolder.INSTANCE.apiService)
                .getMerchantOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver(this, 3));
    }

    /**
     * Error dialog showing the given message directly on the builder's field, with a try-again
     * button bound to ViewClickHandler.
     */
    public static void showErrorDialog(final MerchantOrderDetailActivity context, String string) {
        DialogBuilder builder = new DialogBuilder(context);
        builder.setTitle(ResourceIds.core_title_error_info);
        builder.message = string;
        builder.setPositiveButton(ResourceIds.core_try_again, new ViewClickHandler(context, 15));
        builder.show();
    }

    @Override
    public final void onComplete(File[] t) {
        // The download icon is shown only when the title view exists; the null check covers a
        // callback that arrives before setupView has set it.
        if (titleView!=null){
            titleView.downloadIcon.setVisibility(View.VISIBLE);
        }
        ARouter.getInstance().build("/coreImpl/receipt_share_page")
                .withSerializable("extra_data", t[0]).navigation();
    }
}
