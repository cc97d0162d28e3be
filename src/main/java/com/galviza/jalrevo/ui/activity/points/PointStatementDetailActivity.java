/*
 * Shows the detail of one loyalty points statement entry. setupView injects orderId through
 * ARouter and binds the title bar, item rows and receipt view; initData then fills orderId from
 * the intent extra or the launch URI if it is still empty. processLogic requests the statement for
 * that id on an io thread, hands the result to a PointStatementCallback on the main thread, and
 * skips the request when no id was found.
 */
package com.galviza.jalrevo.ui.activity.points;

import app.click2.ViewClickHandler;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mikepenz.iconics.IconicsDrawable;
import com.galviza.jalrevo.core.base.BaseImmersionActivity;
import com.galviza.jalrevo.custom_view.ColorIds;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTextItem;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle;
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel;
import com.galviza.jalrevo.custom_view.model.OrderResultViewReceiptModel;
import com.galviza.jalrevo.main.export.bean.rsp.GetPointFlowRsp;
import com.galviza.jalrevo.main.export.business.IApiMainService;

import app.api.MainApiHolder;

import app.points.statement.PointStatementCallback;

import app.util4.AppUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import icons.jalrevo.IconResources;

import app.resources12.ViewIds;
import app.resources12.LayoutIds;
import app.res.ids2.DrawableResources;
import app.resources12.StringResources;

@Route(path = "/main/points_billdetail")
public class PointStatementDetailActivity extends BaseImmersionActivity{
    public String orderId;

    public ModelBillDetailTitle titleBar;
    public ModelBillDetailTextItem pointsItem;
    public OrderResultItemModel transTypeItem;
    public OrderResultItemModel orderNoItem;
    public OrderResultItemModel orderDateItem;
    public OrderResultItemModel postDateItem;
    public OrderResultItemModel expiredDateItem;
    public OrderResultItemModel originTradingNumberItem;
    public OrderResultViewReceiptModel receiptView;

    public GetPointFlowRsp.DataBean.ListBean flowBean;
    /**
     * One handler, built with this activity and the code 24, serves both the share icon and the
     * receipt view.
     */
    public final ViewClickHandler clickListener = new ViewClickHandler(this, 24);

    @Override
    public int getLayoutId() {
        return LayoutIds.main_activity_point_bill_detail;
    }

    /**
     * Returning false leaves this screen free to follow night mode.
     */
    @Override
    public boolean isForceNoNightMode() {
        return false;
    }

    @Override
    public void setupView() {
        ARouter.getInstance().inject(this);

        pointsItem = findViewById(ViewIds.itemPoints);

        orderNoItem = findViewById(ViewIds.itemOrderNo);
        orderDateItem = findViewById(ViewIds.itemOrderDate);
        expiredDateItem = findViewById(ViewIds.apbd_expired_date_tv);
        transTypeItem = findViewById(ViewIds.itemTransType);
        receiptView = findViewById(ViewIds.viewReceipt);

        titleBar = findViewById(ViewIds.titleBar);
        titleBar.titleText.setText(StringResources.main_from_jalrevo);
        titleBar.icon.setImageResource(DrawableResources.main_point);
        titleBar.shareIcon.setVisibility(View.VISIBLE);

        IconicsDrawable shareDrawable = AppUtils2.createIconDrawable(this, IconResources.pay_Share,
                null, ContextCompat.getColor(this, ColorIds.md_white_1000), 24.0F);
        titleBar.shareIcon.setImageDrawable(shareDrawable);
        titleBar.shareIcon.setOnClickListener(clickListener);
        // The click listener is attached, but the icon ends hidden because GONE is set last.
        titleBar.shareIcon.setVisibility(View.GONE);

        originTradingNumberItem = findViewById(ViewIds.apbd_origin_trading_number_tv);
        postDateItem = findViewById(ViewIds.itemPostDate);
        receiptView.setOnClickListener(clickListener);
    }

    /**
     * Sources are tried in order, each only while orderId is still empty: the ARouter-injected
     * extra, the plain intent extra, then the query parameter of the intent's data URI. For
     * example, a launch with no extras and a data URI carrying LOYALTY_ORDER_ID=A1 leaves orderId
     * as A1.
     */
    @Override
    public void initData() {
        if (TextUtils.isEmpty(orderId)) {
            orderId = getIntent().getStringExtra("LOYALTY_ORDER_ID");
        }
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (TextUtils.isEmpty(orderId)) {
                orderId = uri.getQueryParameter("LOYALTY_ORDER_ID");
            }
        }
    }

    @Override
    public void processLogic(Bundle savedInstanceState) {
        // With no id the loading dialog is never shown and no request is made, so the views stay
        // as setupView left them.
        if (!TextUtils.isEmpty(orderId)) {
            showLoadingDialog(true);
            MainApiHolder.instance.service.getPointStatement(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PointStatementCallback(this));
        }
    }
}
