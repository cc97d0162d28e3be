/*
 * Shows the outcome of a fund payment passed in as payOrder: a failure message with a fail-page
 * ad, a success view with an interstitial ad, or a pending view with a countdown and a delayed
 * follow-up task. setupView must run before initData, since it finds the views, registers with
 * EventBus and lets ARouter inject payOrder, and initData uses all of these. initData then picks
 * the result view from payStatus and, when orderData parses into billDetail, fills the amount and
 * the order rows. While the page lives, a matching push message triggers queryPayResult, which
 * asks the server again using both payOrder and billDetail; onDestroy unregisters and cancels the
 * delayed task.
 */
package com.galviza.jalrevo.cash_in.ui.activity;

import ads.AdSlotUtils;
import app.callback.ActionClickListener2;
import app.callback.AdClickListener;
import app.cashin.CountDownRunnable;
import app.cashin.PendingResultViewHolder;
import app.cashin.AmountViewHolder;
import app.resources4.LayoutRes;
import app.resources4.StringRes2;
import app.resources4.ViewIdRes;
import app.click2.ViewClickHandler;
import app.resources9.ResourceIds;
import app.resources9.ViewIds;
import app.valrebex.dialog.ClickHandler;
import app.dispatch.DispatchRunnable;
import icons.jalrevo.IconResources;
import app.callback2.ActionClickListener;
import app.callback2.PayResultCallback;
import app.log.Logger;
import app.bridge.NetworkClients;
import app.theme.ColorRes2;
import app.util.AppCommonUtils;
import app.util.HandlerWrapper;
import app.util.CommonUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velvera.ad.AdViewListener;
import com.horcrux.svg.ScreenHelpers;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.cash_in.bean.BillDetail;
import com.galviza.jalrevo.cash_in.ui.view.ModelFundPaymentResultProgress;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.message.PushMessage;
import com.galviza.jalrevo.core.bean.payment.CheckPayReq;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.viewmodel.FailResultPageAdView;
import com.galviza.jalrevo.custom_view.Strings;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel;
import com.blankj.utilcode.util.SpanUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/cashin_out/fund_result")
public class FundResultActivity extends BaseActivity {

    public PpTitleBar titleBar;
    public TextView completeButton;
    public ModelFundPaymentResultProgress progressView;
    public LinearLayout orderInfoLayout;
    public SingleAdView successAdView;
    public FailResultPageAdView failAdView;
    public SingleAdView resultAdView;//广告位
    /**
     * Set by ARouter injection from the "extra_data" intent extra; when it is null, initData
     * changes no result view.
     */
    public PayByOrderResp.DataBean payOrder;

    /**
     * Parsed from payOrder.orderData in initData; it stays null when orderData is empty or does
     * not parse, and queryPayResult then sends nothing.
     */
    public BillDetail billDetail;

    /**
     * Created lazily on the main looper the first time a pending result is shown.
     */
    public Handler handler;
    /**
     * Posted 5 seconds after the pending view appears and removed in onDestroy so that it cannot
     * run after the activity is gone.
     */
    public final DispatchRunnable delayedCheckTask = new DispatchRunnable(this, 15);

    // 推送消息
    public static final String[] pushMessageTypes = {"3001"};
    /**
     * One listener instance is shared by the complete button and the fund-again button.
     */
    public final ClickHandler clickListener = new ClickHandler(this, 9);

    @Override
    public final int getLayoutId() {
        return LayoutRes.cash_in_activity_result;
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
    }

    @Override
    public final void initData() {
        // Every result view change below needs payOrder; without it the page keeps its layout
        // defaults.
        if (payOrder != null) {
            // Status 2 takes the failure path; an empty errorMsg falls back to the generic
            // ci_error_occurred string.
            if (payOrder.payStatus == 2) {
                if (TextUtils.isEmpty(payOrder.errorMsg)) {
                    progressView.showFailure(getString(StringRes2.ci_error_occurred));
                } else {
                    progressView.showFailure(payOrder.errorMsg);
                }
                // The fail-page ad is loaded for this payment's payId.
                failAdView.loadFailResultAd(payOrder.payId);
            } else if (payOrder.payStatus == 1) {
                // Status 1 shows an interstitial ad over this activity, using the slot id from
                // resources.
                InterstitialAdView adView = new InterstitialAdView(getString(ResourceIds.fund_result_pop_slot_id), new AdClickListener(8));
                adView.show(FundResultActivity.this, null);
                ModelFundPaymentResultProgress progress = progressView;
                // Hide whichever other result views were inflated earlier; views never inflated
                // are still null and are skipped.
                if (progress.failResult != null) {
                    progress.failResult.setVisibility(View.GONE);
                }
                if (progress.pendingResult != null) {
                    progress.pendingResult.setVisibility(View.GONE);
                }
                // 成功视图按需加载
                if (progress.successResult == null) {
                    ((ViewStub) progress.findViewById(ViewIds.successStub)).inflate();
                    // A ViewStub removes itself from the hierarchy when inflated, so inflation
                    // happens only while successResult is null; a second lookup of the stub would
                    // return null. The holder wraps the inflated root view.
                    progress.successResult = new AmountViewHolder(progress.findViewById(ViewIds.viewSuccessRoot), 0);
                }
                progress.successResult.setVisibility(View.VISIBLE);
            } else {
                // Any status other than 1 or 2 is treated as pending.
                progressView.setTransType(payOrder.transType);
                ModelFundPaymentResultProgress progress = progressView;
                String pendingTips = getString(StringRes2.ci_fund_pending_tips);
                String countdownTips = payOrder.pendingCountdownAcTips;
                long pendingAcTime = payOrder.pendingAcTime;
                // The pending tips text goes into a static field of
                // ModelFundPaymentResultProgress, so it is shared across all its instances.
                ModelFundPaymentResultProgress.bizType = pendingTips;
                if (progress.failResult != null) {
                    progress.failResult.setVisibility(View.GONE);
                }
                if (progress.successResult != null) {
                    progress.successResult.setVisibility(View.GONE);
                }
                // 处理中视图按需加载
                if (progress.pendingResult == null) {
                    ((ViewStub) progress.findViewById(ViewIds.pendingStub)).inflate();
                    // Same one-time stub inflation as the success view; the holder also keeps a
                    // reference to progress.
                    progress.pendingResult = new PendingResultViewHolder(progress, progress.findViewById(ViewIds.viewPendingRoot));
                }
                PendingResultViewHolder pendingHolder = progress.pendingResult;
                // A countdown left from an earlier call is removed from the view's queue, so two
                // countdowns never update the same text.
                CountDownRunnable previousCountDown = pendingHolder.progressModel.processingResult;
                if (previousCountDown != null) {
                    pendingHolder.countDownView.removeCallbacks(previousCountDown);
                }
                TextView statusText = pendingHolder.countDownView;
                // A positive pendingAcTime starts a new countdown of that duration after 500 ms.
                // The runnable holds both text views weakly so it does not keep them alive, and it
                // is stored on the progress model so the next call can cancel it. Otherwise the
                // status text shows the plain pending string.
                if (pendingAcTime > 0L) {
                    CountDownRunnable countDown = new CountDownRunnable(0);
                    countDown.view2 = new WeakReference<>(statusText);
                    countDown.reference = new WeakReference<>(pendingHolder.pendingMsgView);
                    countDown.duration = pendingAcTime;
                    pendingHolder.progressModel.processingResult = countDown;
                    statusText.postDelayed(countDown, 500L);
                } else {
                    statusText.setText(ResourceIds.core_pending);
                }
                TextView messageText = pendingHolder.pendingMsgView;
                // When isNG() is false, both texts are reset to the pending string and to empty,
                // overriding the text set above, though any countdown already posted stays queued.
                if (!BaseApplication.isNG()) {
                    pendingHolder.countDownView.setText(ResourceIds.core_pending);
                    messageText.setText("");
                } else if (!TextUtils.isEmpty(pendingTips) || !TextUtils.isEmpty(countdownTips)) {
                    // Here pendingAcTime is compared with the current wall-clock time: while it
                    // still lies ahead, the countdown tips show and the message is not clickable.
                    if (pendingAcTime - System.currentTimeMillis() > 0L) {
                        messageText.setOnClickListener(null);
                        messageText.setText(countdownTips);
                        Logger.log("debug_tag", 3,
                                "5 tvPendingMsg. setText, pendingCountDownTips:" + countdownTips);
                    } else if (TextUtils.equals(ModelFundPaymentResultProgress.transType, "01")) {
                        messageText.setOnClickListener(null);
                        messageText.setText(pendingTips);
                    } else {
                        // For any other type the tips are followed by the overtime-rewards text in
                        // the primary color, and tapping the message triggers the attached
                        // listener.
                        Context context = pendingHolder.context;
                        SpannableStringBuilder builder = new SpanUtils().append(pendingTips).append(" ")
                                .append(context.getString(ResourceIds.core_view_overtime_rewards))
                                .setForegroundColor(ContextCompat.getColor(context, ColorRes2.ppColorPrimary)).create();
                        messageText.setText(builder);
                        Logger.log("debug_tag", 3, "6 tvPendingMsg. setText, pendingMessage: " + builder);
                        messageText.setOnClickListener(new ActionClickListener2(29));
                    }
                }
                progress.pendingResult.setVisibility(View.VISIBLE);
                // The handler is created once and reused on later calls.
                if (handler == null) {
                    handler = new Handler(getMainLooper());
                }
                // Removing before posting keeps at most one delayed task queued even if initData
                // runs again; 5 * 1000 gives a 5000 ms delay.
                handler.removeCallbacks(delayedCheckTask);
                handler.postDelayed(delayedCheckTask, 5 * 1000);
            }
        }
        // Order details appear only when orderData is present and parses; this runs for every
        // payStatus.
        if (payOrder != null && !TextUtils.isEmpty(payOrder.orderData)) {
            billDetail = HandlerWrapper.fromJson2(payOrder.orderData, BillDetail.class);
            if (billDetail != null) {
                // The header shows totalAmount, while the amount row below shows businessAmount.
                progressView.setAmount(billDetail.totalAmount);
                // Clearing first stops a repeated initData from duplicating the rows.
                orderInfoLayout.removeAllViews();
                // Payer account type 8 formats the pay method from bankCode and mobileNo; any
                // other type uses bankName and bankAccNo.
                orderInfoLayout.addView(new OrderResultItemModel(this, 1002
                        , getString(ResourceIds.core_pay_method)
                        , billDetail.payerAccountType == 8 ? AppCommonUtils.formatTitleWithPhone(billDetail.bankCode, billDetail.mobileNo) : AppCommonUtils.formatNameAndCard(billDetail.bankName, billDetail.bankAccNo)));
                orderInfoLayout.addView(new OrderResultItemModel(this, 1002
                        , getString(Strings.cv_amount)
                        , CommonUtils.formatCurrency(billDetail.businessAmount, true)));
                // The detail link is appended last, below the two rows.
                modelIcon(orderInfoLayout, billDetail.orderNo);
            }
        }
    }

    @Override
    public final void initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
    }

    @Override
    public final void setupView() {
        // Registered here and unregistered in onDestroy, so push messages are received only
        // between the two.
        EventBus.getDefault().register(this);
        titleBar = findViewById(ViewIdRes.titleBar);
        completeButton = findViewById(ViewIdRes.ciar_complete_btn);
        successAdView = findViewById(ViewIdRes.cia_success_ad1);
        failAdView = findViewById(ViewIdRes.cia_fail_okcard_ad);
        resultAdView = findViewById(ViewIdRes.actur_ad);
        progressView = findViewById(ViewIdRes.payProgress);
        orderInfoLayout = findViewById(ViewIdRes.ll_order_info);
        completeButton.setOnClickListener(clickListener);
        findViewById(ViewIdRes.ciar_fund_again_btn).setOnClickListener(clickListener);
        // Injection fills payOrder from the intent, and initData reads it, so this must happen
        // before initData.
        ARouter.getInstance().inject(this);
        AppCommonUtils.openPaymentSettings();

        // The fail-page ad starts hidden whatever the payment status.
        failAdView.setVisibility(View.GONE);
        // The bottom result ad takes its slot from AdSlotUtils for type "01"; all three ads report
        // under the same listener tag.
        resultAdView.setSlotId(AdSlotUtils.getSlotId("01"));
        resultAdView.setAdListener(new AdViewListener(resultAdView, "HandleResultActivity"));
        successAdView.setAdListener(new AdViewListener(successAdView, "HandleResultActivity"));
        failAdView.setAdListener(new AdViewListener(failAdView, "HandleResultActivity"));


        // The title bar's second right icon gets a click handler bound to this activity.
        titleBar.setRightImageView2ClickListener(new ViewClickHandler(this, 2));
        titleBar.setRightImageView2Icon(IconResources.pay_CustomerService);
    }

    /**
     * Adds a tappable "View Detail" label with a right-arrow image to container, and its click
     * listener carries orderNo. Padding is 12 dp above and 16 dp below, converted to pixels by
     * DensityUtil, and the text size is 12 sp.
     */
    private void modelIcon(ViewGroup container, String orderNo) {
        TextView text = new TextView(this);
        text.setText(ScreenHelpers.newSpan("View Detail").appendImage(DrawableIds.cv_purple_arrow_right_bold).create());
        text.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        text.setPadding(0, DensityUtil.dp2px(12), 0, DensityUtil.dp2px(16));
        text.setTextColor(ContextCompat.getColor(text.getContext(), ColorRes2.ppColorPrimary));
        text.setTextSize(12);
        text.setOnClickListener(new ActionClickListener(orderNo, 0));
        container.addView(text);
    }


    public final void queryPayResult() {
        // Both payOrder and billDetail feed the request, so without either no query is sent;
        // billDetail is missing when orderData was empty or did not parse.
        if (billDetail == null || payOrder == null) {
            return;
        }
        CheckPayReq checkPayReq = new CheckPayReq();
        checkPayReq.orderNo = payOrder.orderNo;
        checkPayReq.payId = payOrder.payId;
        // transType comes from the parsed bill, not from payOrder.
        checkPayReq.transType = billDetail.transType;
        checkPayReq.subPayId = payOrder.subPayId;
        PayApiService payApiService = NetworkClients.service;
        // The request runs on the io scheduler, and its result is delivered on the main thread to
        // a PayResultCallback holding this activity.
        payApiService.queryNewPayResult(checkPayReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayResultCallback(FundResultActivity.this));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Preloaded single ads are cleared when the page closes.
        AdManager.clearPreloadSingleAd();
        // handler is still null if no pending result was ever shown.
        if (handler != null) {
            handler.removeCallbacks(delayedCheckTask);
        }
    }


    /**
     * 接收推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(PushMessage pushMessage) {
        // Messages without content are ignored; only the type in pushMessageTypes[0] starts a new
        // result query, and queryPayResult itself returns early until billDetail exists.
        if (pushMessage != null && pushMessage.content != null) {
            String messageType = pushMessage.content.messageType;
            if(!pushMessageTypes[0].equals(messageType)) {
                return;
            }
            queryPayResult();
        }
    }
}
