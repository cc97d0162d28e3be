/*
 * Shows the outcome of a third-party merchant payment passed in as JSON, and reports it back when
 * the user leaves. initData injects the route extras, parses merchantResultInfo into
 * paymentResult, and fills the title, description, complete button and ad area for one of four
 * states; when the parse gives null the screen closes. onClick reads paymentResult for the USSD
 * guide dialog. On back the raw JSON is posted on EventBus, where ThirdPartyMerchantActivity
 * forwards it to its web page.
 */
package com.galviza.jalrevo.ui.activity.thirdpartymerchant;

import ads.AdSlotUtils;

import app.util.CompleteActions;
import app.util.AppCommonUtils;
import app.util.CommonUtils;
import app.util.HandlerWrapper;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velvera.ad.AdViewListener;
import com.jalrevo.lib.ui.button.PpButton;
import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.MerchantPaymentResult;
import com.galviza.jalrevo.core.bean.message.TPMerchantPaymentMsg;
import app.res.ids2.DrawableResources;
import com.galviza.jalrevo.util.ActivityUtils;

import app.theme.ColorRes2;

import app.resources9.ResourceIds;

import app.merchant.handlers.PaymentResultClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.UssdGuide;

import app.resources12.LayoutIds;
import app.resources12.StringResources;
import app.resources12.ViewIds;

@Route(path = "/main/third_party_merchant_result")
public class TPMerchantPaymentResultActivity extends BaseActivity {

    /**
     * Raw JSON of the payment result; parsed in initData and posted unchanged on back.
     */
    @Autowired(name = "/main/merchant_result_info")
    public String merchantResultInfo;
    @Autowired(name = "pay_result_data")
    public String payResultData;

    public ImageView statusImage;
    public LottieAnimationView resultAnimation;
    public TextView resultTitleTv;
    public TextView resultDescTv;
    public PpButton completeButton;
    public TextView ussdGuideTv;
    public SingleAdView adView;

    /**
     * Set only in initData; when it stays null the activity finishes right away.
     */
    public MerchantPaymentResult paymentResult;

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_merchant_payment_result_activity;
    }

    @Override
    public final void setupView() {
        statusImage = findViewById(ViewIds.share_bt);
        resultAnimation = findViewById(ViewIds.result_img);
        resultTitleTv = findViewById(ViewIds.result_tv);
        resultDescTv = findViewById(ViewIds.result_desc_tv);
        completeButton = findViewById(ViewIds.complete_bt);
        ussdGuideTv = findViewById(ViewIds.ussd_guide_tv);
        adView = findViewById(ViewIds.actur_ad);


        findViewById(ViewIds.share_bt).setOnClickListener(new PaymentResultClickListener(this, 0));
        findViewById(ViewIds.ussd_guide_tv).setOnClickListener(new PaymentResultClickListener(this, 1));

        Window window = getWindow();
        // Dark status bar icons over the light background colour set below.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));

        // The ad view is made visible only for success and pending results.
        adView.setSlotId(AdSlotUtils.getSlotId("35"));
        adView.setAdListener(new AdViewListener(adView,"TPMerchantPaymentResult"));
    }


    @Override
    public final void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public final void initData() {
        // Must run before merchantResultInfo is read, since injection is what copies the intent
        // extras into the annotated fields.
        ARouter.getInstance().inject(this);
        paymentResult = HandlerWrapper.getInstance()
                .fromJson2(merchantResultInfo, MerchantPaymentResult.class);
        if (paymentResult != null) {
            // extVerifyMethod 1 wins over any pay status and shows the USSD flow; otherwise
            // payStatus 1 is success, 3 is pending, and every other value, including 0 or 2, is
            // treated as failure. For example, extVerifyMethod 0 with payStatus 3 shows the
            // pending title, makes the ad visible and gets click mode 2 below.
            if (paymentResult.getExtVerifyMethod() == 1) {
                resultAnimation.playAnimation();
                resultTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                resultTitleTv.setText(StringResources.main_merchant_payment_pending_desc);
                resultDescTv.setText(StringResources.main_default_text);
                statusImage.setVisibility(View.GONE);
                completeButton.setText(getString(ResourceIds.core_pay_with_ussd));
                // Only the USSD and failure branches make the button visible; success and pending
                // leave it as the layout declares.
                completeButton.setVisibility(View.VISIBLE);
                completeButton.setOnClickListener(new PaymentResultClickListener(this, 3));
                ussdGuideTv.setVisibility(View.VISIBLE);
            } else if (paymentResult.getPayStatus() == 1) {
                resultAnimation.setImageResource(DrawableResources.cv_result_success);
                AppCommonUtils.openPaymentSettings();
                resultTitleTv.setText(ResourceIds.core_success_upper);
                resultDescTv.setText(StringResources.main_merchant_payment_success_desc);
                completeButton.setText(getString(StringResources.main_go_back_to_merchant_desc));
                adView.setVisibility(View.VISIBLE);
            } else if (paymentResult.getPayStatus() == 3) {
                resultAnimation.setImageResource(DrawableResources.cv_result_pending);
                resultTitleTv.setText(ResourceIds.core_pending_upper);
                resultDescTv.setText(StringResources.main_merchant_payment_pending_desc);
                completeButton.setText(getString(StringResources.main_go_back_to_merchant_desc));
                adView.setVisibility(View.VISIBLE);
            } else {
                resultAnimation.setImageResource(DrawableResources.cv_result_fail);
                resultTitleTv.setText(ResourceIds.core_failed_upper);
                resultDescTv.setText(StringResources.main_merchant_payment_fail_desc);
                completeButton.setText(getString(ResourceIds.core_try_again));
                completeButton.setVisibility(View.VISIBLE);
                adView.setVisibility(View.GONE);
            }
            // Every non-USSD state shares click mode 2; the USSD branch has already set mode 3.
            if (paymentResult.getExtVerifyMethod() != 1) {
                completeButton.setOnClickListener(new PaymentResultClickListener(this, 2));
            }
        } else {
            finish();
        }
    }

    /**
     * The share_bt view passes the rootView to CommonUtils.downloadFile, and the USSD guide text
     * opens a UssdGuide dialog for the payer's wallet channel.
     */
    public final void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.share_bt) {
            CommonUtils.downloadFile(null, new CompleteActions(0), new View[]{findViewById(ViewIds.rootView)});
        } else if (id == ViewIds.ussd_guide_tv) {
            // Any exception from building or showing the dialog is swallowed, so a failure leaves
            // the screen as it is.
            try {
                UssdGuide dialog = new UssdGuide(this);
                dialog.channel = paymentResult.getPayerWalletChannel();
                dialog.show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Posted before leaving so that a registered ThirdPartyMerchantActivity can return the
        // result to its page.
        EventBus.getDefault().post(new TPMerchantPaymentMsg(merchantResultInfo));
        // When the merchant web screen is still in the stack, ActivityUtils.finishToActivity
        // handles the return to it; otherwise only this screen closes.
        if (ActivityUtils.isActivityExistsInStack(ThirdPartyMerchantActivity.class)) {
            ActivityUtils.finishToActivity(ThirdPartyMerchantActivity.class, false);
        } else {
            finish();
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the preloaded single ad once the screen is destroyed.
        AdManager.clearPreloadSingleAd();
    }
}
