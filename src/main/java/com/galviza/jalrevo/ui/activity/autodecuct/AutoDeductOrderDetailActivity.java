/*
 * Shows the detail of one auto-deduct order. setupView injects the routed orderId and binds the
 * detail views; processLogic then settles on an id and passes it to loadOrderDetail, which fetches
 * the order from the main API service. The request runs on an IO thread, and its result is
 * delivered on the main thread to a CreateOrderObserver that holds this activity. A static helper
 * shows an error dialog whose try-again button is wired to a click listener holding the same
 * activity.
 */
package com.galviza.jalrevo.ui.activity.autodecuct;

import callback.CreateOrderObserver;

import app.clicks.SwitchClickListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseImmersionActivity;
import com.galviza.jalrevo.core.ui.widget.BillDetailProcessDataWedgit;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle;
import com.galviza.jalrevo.custom_view.model.ModelCopyableText;
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg;
import com.galviza.jalrevo.main.export.business.IApiMainService;

import com.galviza.jalrevo.custom_view.ColorRes;

import app.dialog3.Builder;

import app.resources9.ResourceIds;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.resources12.ViewIds;
import app.resources12.LayoutIds;

import app.api.MainApiHolder;

/**
 * Shows the detail of an auto-deduct order.
 */
@Route(path = "/main/auto_deduct_order_detail")
public class AutoDeductOrderDetailActivity extends BaseImmersionActivity {

    /**
     * ARouter fills this from the "orderId" extra. If neither the extra nor the query parameter
     * supplies a value, it stays empty and no request is made.
     */
    @Autowired(name = "orderId")
    public String orderId;

    public BillDetailProcessDataWedgit processWidget;

    public TextView originOrderText;

    public TextView transactionDateText;

    public ModelCopyableText refNoText;

    public ModelTitleContentImg paymentMethodItem;

    public ModelTitleContentImg billTypeItem;

    public ModelBillDetailTextItem1 totalItem;

    public ModelBillDetailTextItem1 pointEarnedItem;

    public ModelBillDetailTextItem1 pointUsedItem;

    public ModelBillDetailTextItem1 vatItem;

    public ModelBillDetailTextItem1 feeItem;

    public ModelBillDetailTextItem1 amountItem;

    public ModelBillDetailTitle billTitle;

    @Override
    public final void initData() {

    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_activity_auto_deduct_order_detail;
    }

    @Override
    public final void setupView() {
        // Injection runs here so that orderId holds the routed extra by the time processLogic
        // reads it.
        ARouter.getInstance().inject(this);

        processWidget = findViewById(ViewIds.atu_bill_process);

        originOrderText = findViewById(ViewIds.textViewOriginOrder);

        transactionDateText = findViewById(ViewIds.textViewTransactionDate);

        refNoText = findViewById(ViewIds.textViewRefNo);

        paymentMethodItem = findViewById(ViewIds.itemPaymentMethod);

        billTypeItem = findViewById(ViewIds.itemBillType);

        totalItem = findViewById(ViewIds.itemTotal);
        pointEarnedItem = findViewById(ViewIds.itemPointEarned);
        pointUsedItem = findViewById(ViewIds.itemPointUsed);
        vatItem = findViewById(ViewIds.itemVAT);
        feeItem = findViewById(ViewIds.itemFee);
        amountItem = findViewById(ViewIds.itemAmount);

        billTitle = findViewById(ViewIds.detailTitle);
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        // A null or empty routed id falls back to whatever getQueryParameter returns for
        // "orderId".
        if (TextUtils.isEmpty(orderId)) {
            orderId = getQueryParameter("orderId");
        }
        loadOrderDetail(orderId);
    }

    public final void loadOrderDetail(String orderNo) {
        // With no id the method returns before showing the loading dialog, so no spinner is opened
        // for a request that never starts.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        showLoadingDialog(true);
        // The request is subscribed on the IO scheduler, and its emissions are delivered on the
        // Android main thread to the observer built with this activity and 27.
        MainApiHolder.apiClient.service.getAutoDeductOrderDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateOrderObserver(this, 27));
    }


    /**
     * Static so that code holding only an activity reference can show it. The positive button uses
     * the try-again string and a SwitchClickListener bound to the same activity.
     */
    public static void showErrorDialog(final AutoDeductOrderDetailActivity activity,String errorMessage) {
        final Builder builder = new Builder(activity);
        builder.setTitle(ResourceIds.core_title_error_info);
        builder.message = errorMessage;
        builder.setPositiveButton(ResourceIds.core_try_again, new SwitchClickListener(activity,25));
        builder.show();
    }


    @Override
    public final void initStatusBar(int color) {
        // The color argument is not used: the dark background colour is always passed to the
        // two-argument overload, together with true.
        initStatusBar(ContextCompat.getColor(this, ColorRes.ppColorBackgroundDark), true);

    }
}
