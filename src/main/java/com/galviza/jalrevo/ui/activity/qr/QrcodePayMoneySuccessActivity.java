/*
 * Shows the result of a completed QR payment for one order number. initData reads the orderNo
 * extra, which QrCodePayMoneyFragment sets from a 2005 push. It then queries the order detail from
 * the pay API and hands the result to PaySuccessQueryCallback on the main thread. setupView binds
 * the result views, switches the status bar to a light colour and wires the done button. Back goes
 * to the home route instead of returning to the previous screen.
 */
package com.galviza.jalrevo.ui.activity.qr;

import app.bridge.NetworkClients;

import app.click2.ViewClickHandler;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.rsp.QueryAcqOrderDetailRsp;
import com.galviza.jalrevo.core.network.PayApiService;

import app.theme.ColorRes2;

import qrpay.PaySuccessQueryCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.resources12.ViewIds;
import app.resources12.LayoutIds;

@Route(path = "/main/qrcode_pay_money_success_page")
public class QrcodePayMoneySuccessActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public TextView doneButton;
    public TextView orderNumberTv;
    public QueryAcqOrderDetailRsp.DataBean orderDetail;
    public TextView actualPaymentTv;
    public TextView couponTv;
    public TextView pointsEarnedTv;
    public TextView storeNameTv;
    public TextView promotionsTv;
    public TextView vatTv;
    public TextView amountTv;
    public String orderNo;
    public LottieAnimationView resultAnimView;
    public TextView resultTextTv;
    public TextView titleAmountTv;
    public View resultContent;
    public TextView feeTv;

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_qrcode_pay_money_success_activity;
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
    }

    @Override
    public final void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        // An empty or missing order number skips the query. The views then stay as laid out and no
        // loading dialog is shown.
        if (!TextUtils.isEmpty(orderNo)) {
            showLoadingDialog(true);
            NetworkClients.instance.payApiService.queryAcqOrderDetail(orderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PaySuccessQueryCallback(this));
        }
    }

    @Override
    public final void setupView() {
        doneButton = (TextView) findViewById(ViewIds.result_one_btn);
        pointsEarnedTv = (TextView) findViewById(ViewIds.qecode_points_earned_tv);
        couponTv = (TextView) findViewById(ViewIds.qecode_coupon_tv);
        actualPaymentTv = (TextView) findViewById(ViewIds.actual_payment_tv);
        orderNumberTv = (TextView) findViewById(ViewIds.qecode_pay_order_number);
        storeNameTv = (TextView) findViewById(ViewIds.qecode_pay_store_name_tv);
        promotionsTv = (TextView) findViewById(ViewIds.qecode_pay_promotions_tv);
        vatTv = (TextView) findViewById(ViewIds.qecode_pay_vat_tv);
        amountTv = (TextView) findViewById(ViewIds.qecode_pay_amount);
        resultAnimView = (LottieAnimationView) findViewById(ViewIds.tf_money_result_img);
        resultTextTv = (TextView) findViewById(ViewIds.tf_money_result_tv);
        titleAmountTv = (TextView) findViewById(ViewIds.qecode_pay_title_amount);
        resultContent = findViewById(ViewIds.result_content);
        feeTv = (TextView) findViewById(ViewIds.qecode_pay_fee);
        Window window = getWindow();
        //设置白色状态栏
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
        doneButton.setOnClickListener(new ViewClickHandler(QrcodePayMoneySuccessActivity.this, 27));
    }

    @Override
    public final void onBackPressed() {
        // Navigates to home before finishing, so back leads to the home route rather than to the
        // screen that opened this one.
        ARouter.getInstance().build("/main/home").navigation();
        finish();
    }
}
