/*
 * Shows the detail of one offline QR payment identified by orderNo. setupView first has ARouter
 * fill orderNo from the intent, then binds the title, amount list, trading number, date and report
 * views and sets their fixed look. processLogic then shows a loading dialog and queries the order
 * by orderNo on an io thread, handing the result to a CallbackObserver on the main thread.
 */
package com.galviza.jalrevo.ui.activity.detail;

import app.bridge.NetworkClients;

import app.callback3.CallbackObserver;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mikepenz.iconics.IconicsDrawable;
import com.galviza.jalrevo.core.base.BaseImmersionActivity;
import com.galviza.jalrevo.core.bean.rsp.PayMoneyToJalrevoBusinessDetailRsp;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.viewmodel.ReportTransactionItem;
import com.galviza.jalrevo.custom_view.ColorIds;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.model.ModelAmountList;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle;
import com.galviza.jalrevo.custom_view.model.ModelCopyableText;
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg;

import app.util4.AppUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import icons.jalrevo.IconResources;

import app.resources12.ViewIds;
import app.resources12.LayoutIds;
import app.resources12.StringResources;

@Route(path = "/main/_offline_payment_detail_billdetail")
public class OfflineQrPaymenttDetailActivity extends BaseImmersionActivity {

    /**
     * Filled by the ARouter injection in setupView; stays null if the intent carried no "orderNo"
     * extra, and is passed to the query as it is.
     */
    public String orderNo;

    public ModelBillDetailTitle titleInfo;
    public ModelTitleContentImg transTypeView;
    public ModelCopyableText tradingNumberView;
    public TextView orderDateView;
    public TextView postDateView;
    public ModelAmountList amountList;
    public View reportView;
    public ReportTransactionItem reportItem;
    public PayMoneyToJalrevoBusinessDetailRsp detailRsp;

    @Override
    public int getLayoutId() {
        return LayoutIds.main_activity_offline_qr_paymentl_detail;
    }

    @Override
    public void setupView() {
        // Must run before processLogic reads orderNo, otherwise the query is sent without the id
        // from the intent.
        ARouter.getInstance().inject(this);
        amountList = findViewById(ViewIds.apbd_amount_list);
        tradingNumberView = findViewById(ViewIds.maoqpd_trading_number_tv);
        orderDateView = findViewById(ViewIds.maoqpd_order_date_tv);
        transTypeView = findViewById(ViewIds.itemTransType);

        titleInfo = findViewById(ViewIds.maoqpd_title_info_area);
        titleInfo.titleText.setText(StringResources.main_from_jalrevo);
        titleInfo.icon.setImageResource(DrawableIds.cv_bill_default_icon);
        titleInfo.shareIcon.setVisibility(View.VISIBLE);

        IconicsDrawable shareDrawable = AppUtils2.createIconDrawable(this, IconResources.pay_Share,
                null, ContextCompat.getColor(this, ColorIds.md_white_1000), 24.0F);
        titleInfo.shareIcon.setImageDrawable(shareDrawable);
        // The share icon gets its white 24-unit drawable but ends up hidden, since GONE is applied
        // after VISIBLE.
        titleInfo.shareIcon.setVisibility(View.GONE);

        postDateView = findViewById(ViewIds.maoqpd_post_date_tv);

        // The amount list shows points and the fee row and hides the VAT row.
        amountList.setPointsVisibility(true);
        amountList.fee.setVisibility(View.VISIBLE);
        amountList.vat.setVisibility(View.GONE);

        reportItem = findViewById(ViewIds.common_report_item);
        reportView = findViewById(ViewIds.itemReport);
    }

    @Override
    public void initData() {
    }

    @Override
    public void processLogic(Bundle savedInstanceState) {
        // The loading dialog is shown before subscribing; the io scheduler keeps the network call
        // off the main thread and the main-thread observer lets the callback touch views.
        showLoadingDialog(true);
        (NetworkClients.instance.service)
                .querySendMoneyOrderByOrderId(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver(this, 4));
    }
}
