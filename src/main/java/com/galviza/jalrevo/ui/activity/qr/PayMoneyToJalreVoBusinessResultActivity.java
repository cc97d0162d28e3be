/*
 * Shows the outcome of paying a business and then fetches that order's details. setupView binds
 * the views, labels the rows and wires one click handler to the done text, complete button and
 * share icon. It also runs ARouter injection and sets up the ad slot. initData reports a
 * transaction-result category chosen from orderState. It then reads orderId from the payResultData
 * JSON and requests the order. Without payResultData the page closes. While registered on
 * EventBus, push messages of three types repeat the order request.
 */
package com.galviza.jalrevo.ui.activity.qr;

import app.bridge.NetworkClients;

import app.click2.ViewClickHandler;

import app.callback3.CallbackObserver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velvera.ad.AdViewListener;
import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.message.PushMessage;
import com.galviza.jalrevo.core.bean.rsp.PayMoneyToJalrevoBusinessDetailRsp;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil;
import com.galviza.jalrevo.core.viewmodel.ModelPaymentMethodItem;
import com.galviza.jalrevo.core.viewmodel.ModelPaymentResultProgress;

import app.theme.ColorRes2;

import app.resources9.ResourceIds;

import ads.AdSlotUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import top.zibin.luban.io.MultiTypeHolder;

import app.resources12.ViewIds;
import app.resources12.LayoutIds;

@Route(path = "/app/pay_money_to_jalrevo_business_result_page")
public class PayMoneyToJalreVoBusinessResultActivity extends BaseActivity {

    public ImageView shareImageView;
    public RelativeLayout bookerItem;
    public RelativeLayout amountItem;
    public RelativeLayout referenceNumberItem;
    public ModelPaymentMethodItem paymentMethodItem;
    public ModelPaymentResultProgress resultProgressView;
    public Button completeButton;
    public TextView doneTextView;
    public LinearLayout orderDataArea;
    public PayMoneyToJalrevoBusinessDetailRsp orderDetail;
    /**
     * -1 marks "not set". initData falls back to the "orderState" extra when the value is still
     * -1.
     */
    public int orderState = -1;
    public String orderId;
    public SingleAdView adView;

    /**
     * One handler instance is shared by doneTextView, completeButton and shareImageView, so it has
     * to tell them apart itself.
     */
    public final ViewClickHandler clickListener = new ViewClickHandler(this, 26);

    public String payResultData;

    public MultiTypeHolder recipientRow;

    public MultiTypeHolder amountRow;

    public MultiTypeHolder referenceRow;

    public long pendingTime;

    public String pendingMessage;

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_activity_pay_money_to_jalrevo_business_result;
    }

    @Override
    public final void processLogic(Bundle paramBundle) {

    }

    // Back presses are ignored on this page.
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void setupView() {
        // onDestroy unregisters this subscriber, so push events stop reaching the page once it is
        // destroyed.
        EventBus.getDefault().register(this);
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
        resultProgressView = (ModelPaymentResultProgress) findViewById(ViewIds.aaturv_result_progress_view);
        completeButton = (Button) findViewById(ViewIds.actur_complete_btn);
        doneTextView = (TextView) findViewById(ViewIds.actur_done_tv);
        orderDataArea = (LinearLayout) findViewById(ViewIds.aatu_order_data_area);
        shareImageView = (ImageView) findViewById(ViewIds.imageViewShare);
        bookerItem = (RelativeLayout) findViewById(ViewIds.mam_booker_item);
        amountItem = (RelativeLayout) findViewById(ViewIds.aatu_amount_item);
        referenceNumberItem = (RelativeLayout) findViewById(ViewIds.aatu_reference_number_item);
        paymentMethodItem = (ModelPaymentMethodItem) findViewById(ViewIds.aatu_payment_method_item);
        adView = findViewById(ViewIds.actur_ad);

        // Each row wraps one item layout, and its d view is then given the row's label text.
        recipientRow = new MultiTypeHolder(bookerItem, 16);
        amountRow = new MultiTypeHolder(amountItem, 16);
        referenceRow = new MultiTypeHolder(referenceNumberItem, 16);

        ((TextView) recipientRow.d).setText("Recipient");
        ((TextView) amountRow.d).setText(ResourceIds.core_amount);
        ((TextView) referenceRow.d).setText(ResourceIds.core_reference_no_2);
        doneTextView.setOnClickListener(clickListener);
        completeButton.setOnClickListener(clickListener);
        shareImageView.setOnClickListener(clickListener);
        // Fills pendingMessage, pendingTime, orderState and payResultData from the intent extras.
        // initData depends on orderState and payResultData.
        ARouter.getInstance().inject(this);
        adView.setSlotId(AdSlotUtils.getSlotId("c0"));
        adView.setAdListener(new AdViewListener(adView, "Business"));
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        // Rereads the same extra key that injection uses, with default -1. When the extra is
        // absent, orderState stays -1 and falls to the default branch below.
        if (orderState == -1) {
            orderState = intent.getIntExtra("orderState", -1);
        }
        // Each state maps to a category. For example, state 5 reports 3, state 7 reports 1, and
        // state 3 or -1 reports 2.
        switch (orderState) {
            case 0:
            case 5:
            case 8:
            case 9:
            case 10:
            case 14:
            case 11:
                AutoTrackUtil.trackTransactionResult(this, 3);
                break;
            case 1:
            case 7:
                AutoTrackUtil.trackTransactionResult(this, 1);
                break;
            default:
                AutoTrackUtil.trackTransactionResult(this, 2);
                break;
        }
        // A parse failure is swallowed, leaving orderId unchanged (null unless set elsewhere). The
        // detail request still runs with that value.
        if (!TextUtils.isEmpty(this.payResultData)) {
            try {
                JSONObject jSONObject = new JSONObject(this.payResultData);
                this.orderId = jSONObject.optString("orderId");
            } catch (Exception unused) {
            }
            loadOrderDetail();
            return;
        }
        // No pay-result payload means there is no order to show, so the page closes immediately.
        finish();
    }

    public final void loadOrderDetail() {
        // The request runs on the IO scheduler and its result is delivered on the main thread.
        // Each call sends a new request, so every matching push message triggers another fetch.
        NetworkClients.INSTANCE.apiService.querySendMoneyOrderByOrderId(this.orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver(this, 21));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops any preloaded single ad when the page goes away.
        AdManager.clearPreloadSingleAd();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onReceivePushMessage(PushMessage pushMessage) {
        // Null-guards both the message and its content. Only types "3001", "1000" and "1036"
        // reload the order detail, and any other type is ignored.
        if (pushMessage != null && pushMessage.content != null &&
                ("3001".equals(pushMessage.content.messageType)
                || "1000".equals(pushMessage.content.messageType)
                || "1036".equals(pushMessage.content.messageType))
        ) {
            loadOrderDetail();
        }
    }
}
