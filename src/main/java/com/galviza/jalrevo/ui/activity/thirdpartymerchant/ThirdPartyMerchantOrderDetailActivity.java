/*
 * Shows the detail of one third-party merchant order, identified by orderId. setupView runs
 * ARouter injection, which copies the "orderId" extra into the field, and then binds the layout's
 * views to the public fields. initData reads the "orderId" query parameter only while the field is
 * still empty. processLogic passes orderId to loadOrderDetail, which queries the main API off the
 * main thread and hands the result to a ResultObserver built with this activity. showErrorDialog
 * builds and shows an error dialog with a try-again button for a given activity.
 */
package com.galviza.jalrevo.ui.activity.thirdpartymerchant;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseImmersionActivity;
import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle;
import com.galviza.jalrevo.custom_view.model.ModelCopyableText;
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg;
import com.galviza.jalrevo.main.export.business.IApiMainService;

import app.api.MainApiHolder;
import app.dialog3.Builder;
import app.merchant.handlers.ResultObserver;
import app.resources9.ResourceIds;
import app.resources12.LayoutIds;
import app.resources12.ViewIds;
import app.ui.darkmode.ClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/main/third_party_merchant_order_detail")
public class ThirdPartyMerchantOrderDetailActivity extends BaseImmersionActivity {
    public static final int DEFAULT_CODE = 0;

    /**
     * Set from the "orderId" extra during injection in setupView, or from the query parameter in
     * initData. If neither supplies it, it stays null or empty and no request is made.
     */
    @Autowired(name = "orderId")
    public String orderId;

    public ModelBillDetailTitle detailTitle;
    public ModelBillDetailTextItem1 amountItem;
    public ModelBillDetailTextItem1 feeItem;
    public ModelBillDetailTextItem1 pointUsedItem;
    public ModelBillDetailTextItem1 pointEarnedItem;
    public ModelBillDetailTextItem1 totalItem;
    public ModelCopyableText refNoText;
    public TextView postDateText;
    public TextView transactionDateText;
    public ModelTitleContentImg refundItem;
    public ModelTitleContentImg billTypeItem;
    public ModelTitleContentImg paymentMethodItem;
    public ModelTitleContentImg emailItem;
    public TextView failReasonText;
    public View failReasonView;
    public RelativeLayout contactServiceArea;
    public TextView contactServiceText;
    public TextView pendingMessageText;

    @Override
    public int getLayoutId() {
        return LayoutIds.main_third_party_merchant_order_detail_activity;
    }

    @Override
    public void setupView() {
        // This call is what fills orderId from the intent extras, so it has to happen before
        // anything reads that field.
        ARouter.getInstance().inject(this);
        detailTitle = findViewById(ViewIds.detailTitle);
        amountItem = findViewById(ViewIds.itemAmount);
        feeItem = findViewById(ViewIds.itemFee);
        pointUsedItem = findViewById(ViewIds.itemPointUsed);
        pointEarnedItem = findViewById(ViewIds.itemPointEarned);
        totalItem = findViewById(ViewIds.itemTotal);
        refundItem = findViewById(ViewIds.itemRefund);
        billTypeItem = findViewById(ViewIds.itemBillType);
        paymentMethodItem = findViewById(ViewIds.itemPaymentMethod);
        emailItem = findViewById(ViewIds.itemEmail);
        refNoText = findViewById(ViewIds.textViewRefNo);
        postDateText = findViewById(ViewIds.textViewPostDate);
        transactionDateText = findViewById(ViewIds.textViewTransactionDate);
        failReasonText = findViewById(IdResources.textViewFailReason);
        failReasonView = findViewById(ViewIds.viewFailReason);
        totalItem.titleText.setTypeface(Typeface.DEFAULT_BOLD);
        contactServiceArea = findViewById(IdResources.atubd_contact_service_area);
        contactServiceText = findViewById(IdResources.atubd_contact_service_tv);

        pendingMessageText = findViewById(ViewIds.textViewPendingMessage);
    }

    @Override
    public void initData() {
        // An empty string counts as missing too, so a blank extra also falls back to the query
        // parameter.
        if (TextUtils.isEmpty(orderId)) {
            orderId = getQueryParameter("orderId");
        }
    }

    @Override
    public void processLogic(Bundle savedInstanceState) {
        loadOrderDetail(orderId);
    }

    public final void loadOrderDetail(String orderNo) {
        // A null or empty order number returns before the loading dialog is shown, so the dialog
        // never opens without a request behind it.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        // The query is subscribed on an IO thread and observed on the Android main thread, where
        // ResultObserver(this, 0) receives the outcome.
        showLoadingDialog(true);
        (MainApiHolder.instance.apiClient)
                .queryThirdPartyMerchantOrderDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this, 0));
    }

    /**
     * Static and takes the activity explicitly. It shows a dialog with the error-info title, msg
     * as its body, and a try-again positive button wired to ClickListener(activity, 2). The
     * message is written straight into the builder's field rather than passed through a setter.
     */
    public static void showErrorDialog(ThirdPartyMerchantOrderDetailActivity activity, String msg) {
        Builder builder = new Builder(activity);
        builder.setTitle(ResourceIds.core_title_error_info);
        builder.message = msg;
        builder.setPositiveButton(ResourceIds.core_try_again, new ClickListener(activity, 2));
        builder.show();
    }
}
