/*
 * Shows the detail of one acquiring order, identified by orderId. initData resolves the id, then
 * queries it from the pay API on the io scheduler and hands the result to OrderDetailCallback on
 * the main thread. Nothing is requested when no id is found. setupView binds the detail views and
 * attaches the contact-service and download listeners. buildOrderInfo packs the loaded detail and
 * orderStatus into an OrderInfoForCustomerService.
 */
package com.galviza.jalrevo.ui.activity.qr;

import app.bridge.NetworkClients;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseImmersionActivity;
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService;
import com.galviza.jalrevo.core.bean.rsp.QueryAcqOrderDetailRsp;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.viewmodel.ReportTransactionItem;
import com.galviza.jalrevo.custom_view.model.ModelAmountList;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle;
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg;
import com.galviza.jalrevo.custom_view.IdResources;

import qrpay.OrderDetailClickListener;
import qrpay.OrderDetailCallback;
import qrpay.ReceiptShareCallback;

import app.resources9.ResourceIds;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.resources12.ViewIds;
import app.resources12.LayoutIds;

@Route(path = "/main/main_qrcode_pay_bill_detail_page")
public class QrcodePayMoneyOrderDetailActivity extends BaseImmersionActivity {
    public static final int defaultFlag = 0;
    public static final int DEFAULT_CODE = 0;

    public ReportTransactionItem reportItem;
    public View reportView;


    /**
     * Null until assigned. buildOrderInfo dereferences it without a check.
     */
    public QueryAcqOrderDetailRsp.DataBean orderDetail;
    public ModelBillDetailTitle billDetailTitle;
    public ModelTitleContentImg paymentMethodItem;
    public ModelTitleContentImg billTypeItem;
    public TextView createTimeTv;
    public TextView orderNumberTv;
    public TextView remarkTv;
    public LinearLayout remarkContainer;
    public ModelAmountList amountList;
    public TextView postedTimeTv;
    public LinearLayout errorReasonArea;
    public RelativeLayout contactServiceArea;
    public TextView contactServiceTv;
    /**
     * Status text that buildOrderInfo copies into the customer-service summary.
     */
    public String orderStatus;

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_activity_qrcode_pay_money_order_detail;
    }

    /**
     * Filled from the orderId extra by the generated injector when ARouter.inject runs in
     * setupView.
     */
    @Autowired(name = "orderId")
    public String orderId;


    @Override
    public final void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public final void initData() {
        // The id lookup falls back in order: the injected field, then the plain intent extra, then
        // the orderId query parameter of a deep-link URI. A later source is read only if the
        // earlier ones gave an empty value.
        if (TextUtils.isEmpty(orderId)) {
            orderId = getIntent().getStringExtra("orderId");
        }
        Uri data = getIntent().getData();
        if (data != null) {
            if (TextUtils.isEmpty(orderId)) {
                orderId = data.getQueryParameter("orderId");
            }
        }
        // The loading dialog appears only when a request is actually sent.
        if (!TextUtils.isEmpty(orderId)) {
            showLoadingDialog(true);
            NetworkClients.instance.payApiService.queryAcqOrderDetail(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderDetailCallback(this));
        }
    }

    public final ReceiptShareCallback clickListener = new ReceiptShareCallback(this);

    @Override
    public final void setupView() {
        // Injection fills orderId from the intent extras.
        ARouter.getInstance().inject(this);
        initStatusBar(true);
        billDetailTitle = (ModelBillDetailTitle) findViewById(ViewIds.ard_title_area);
        paymentMethodItem = (ModelTitleContentImg) findViewById(ViewIds.ard_item_payment_method);
        billTypeItem = (ModelTitleContentImg) findViewById(ViewIds.ard_bill_type);
        createTimeTv = (TextView) findViewById(ViewIds.ard_create_time);
        orderNumberTv = (TextView) findViewById(ViewIds.ard_order_number);
        remarkTv = (TextView) findViewById(ViewIds.ard_remark);
        remarkContainer = (LinearLayout) findViewById(ViewIds.ard_remark_container);
        amountList = (ModelAmountList) findViewById(ViewIds.ard_amount_list);
        postedTimeTv = (TextView) findViewById(ViewIds.ard_posted_time);

        // Only the total row of the amount list is drawn bold.
        amountList.total.contentText.setTypeface(Typeface.DEFAULT_BOLD);
        errorReasonArea = (LinearLayout) findViewById(IdResources.atubd_error_reason_area);
        contactServiceArea = (RelativeLayout) findViewById(IdResources.atubd_contact_service_area);
        contactServiceTv = (TextView) findViewById(IdResources.atubd_contact_service_tv);
        reportItem = (ReportTransactionItem) findViewById(ViewIds.common_report_item);
        reportView = findViewById(ViewIds.itemReport);
        contactServiceTv.setOnClickListener(new OrderDetailClickListener(this, 0));
        ARouter.getInstance().inject(this);
        // The download icon is hidden here. Its click goes to OrderDetailClickListener index 1,
        // while the contact-service text uses index 0.
        billDetailTitle.downloadIcon.setVisibility(View.GONE);
        billDetailTitle.downloadIcon.setOnClickListener(new OrderDetailClickListener(this, 1));

    }

    /**
     * Requires orderDetail to be set, since a null detail throws NullPointerException. paymentType
     * is the fixed core_fund string, and time, amount, fee, VAT and points are copied unchanged
     * from the response.
     */
    public final OrderInfoForCustomerService buildOrderInfo() {
        OrderInfoForCustomerService orderInfo = new OrderInfoForCustomerService();
        orderInfo.paymentType = getString(ResourceIds.core_fund);
        orderInfo.time = orderDetail.createTime;
        orderInfo.amount = orderDetail.payAmount;
        orderInfo.fee = orderDetail.payerFee;
        orderInfo.orderNumber = orderDetail.orderNo;
        orderInfo.orderStatus = orderStatus;
        orderInfo.vat = orderDetail.payerVat;
        orderInfo.pointsUsed = orderDetail.loyaltyPoint;
        orderInfo.pointsEarned = orderDetail.returnPoint;
        return orderInfo;
    }

}
