/*
 * Shows the details of a disbursement order. Its id and an extra type value come from ARouter
 * injection in setupView. initData then falls back to the page's query parameters for whichever of
 * the two is still empty. processLogic picks one of two API endpoints based on extraData and
 * subscribes a DisbursementDetailCallback to it. The request runs on the IO scheduler and is
 * delivered on the main thread. showErrorDialog offers a try-again button bound to
 * DispatchClickListener.
 */
package com.galviza.jalrevo.ui.activity.detail;

import app.account.ui.DispatchClickListener;

import app.api.MainApiHolder;

import app.callbacks2.DisbursementDetailCallback;

import app.dialog3.DialogBuilder;

import app.resources12.LayoutIds;
import app.resources12.ViewIds;

import app.resources9.ResourceIds;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseImmersionActivity;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTextItem;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle;
import com.galviza.jalrevo.custom_view.model.ModelCopyableText;
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg;
import com.galviza.jalrevo.main.export.business.IApiMainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/main/disbursement_order_detail")
public class DisbursementOrderDetailActivity extends BaseImmersionActivity {

    /**
     * Constant 0, set in the static initializer.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public String orderId;

    /**
     * Selects the detail endpoint in queryOrderDetail; it is read from the "extra_data" extra or
     * query parameter.
     */
    public String extraData;

    public ModelBillDetailTitle titleView;
    public ModelBillDetailTextItem amountItem;
    public ModelTitleContentImg paymentTypeItem;
    public ModelCopyableText refNoView;
    public TextView transactionDateView;
    public TextView expiredDateView;
    public TextView remarkView;
    public View remarkContainer;

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_activity_disbursement_order_detail;
    }

    @Override
    public final void initData() {
        // Intent extras take priority, and the query parameter is read only when injection left
        // the field null or empty. Example: extras holding orderId "A1" keep "A1" even if
        // getQueryParameter("orderId") would return something else.
        if (TextUtils.isEmpty(orderId)) {
            orderId = getQueryParameter("orderId");
        }
        if (TextUtils.isEmpty(extraData)) {
            extraData = getQueryParameter("extra_data");
        }
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        queryOrderDetail(orderId);
    }

    @Override
    public final void setupView() {
        ARouter.getInstance().inject(this);
        titleView = findViewById(ViewIds.titleView);
        amountItem = findViewById(ViewIds.itemAmount);
        paymentTypeItem = findViewById(ViewIds.itemPaymentType);
        refNoView = findViewById(ViewIds.textViewRefNo);
        transactionDateView = findViewById(ViewIds.textViewTransactionDate);
        expiredDateView = findViewById(ViewIds.textViewExpiredDate);
        remarkView = findViewById(ViewIds.tvRemark);
        remarkContainer = findViewById(ViewIds.viewRemark);
    }

    public final void queryOrderDetail(String orderId) {
        // An empty id stops here, before the loading dialog is shown.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        //商户结算单独接口查询订单详情
        if ("41".equalsIgnoreCase(extraData)) {
            if (!TextUtils.isEmpty(orderId)) {
                // Both branches show the loading dialog and subscribe the same callback class,
                // built with 0 for this merchant endpoint and with 1 for the bulk endpoint below.
                showLoadingDialog(true);
                (MainApiHolder.INSTANCE.apiService)
                        .getMerchantDisburseOrderDetail(orderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisbursementDetailCallback(this,0));
            }
        } else {
            showLoadingDialog(true);
            (MainApiHolder.INSTANCE.apiService)
                    .queryBulkDisbursementOrderDetail(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisbursementDetailCallback(this,1));
        }
    }

    /**
     * Error dialog showing the given message, with a try-again button bound to
     * DispatchClickListener for this activity. The message goes straight into the builder's field.
     */
    public static void showErrorDialog(final DisbursementOrderDetailActivity context, String string) {
        DialogBuilder builder = new DialogBuilder(context);
        builder.setTitle(ResourceIds.core_title_error_info);
        builder.message = string;
        builder.setPositiveButton(ResourceIds.core_try_again, new DispatchClickListener(context, 17));
        builder.show();
    }
}
