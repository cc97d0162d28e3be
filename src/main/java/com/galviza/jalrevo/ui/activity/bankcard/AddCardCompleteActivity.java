/*
 * Shows the outcome of adding a bank card. setupView binds the result views, wires the complete
 * button and injects payStatus and errorMsg. initData then picks success, pending or failure
 * artwork and text from payStatus. processLogic shows an interstitial ad for this screen's slot,
 * and pressing back posts an event before finishing.
 */
package com.galviza.jalrevo.ui.activity.bankcard;

import app.callback.AdClickListener;

import app.account.ui.DispatchClickListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalrevo.lib.ui.button.PpButton;
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.custom_view.DrawableIds;

import app.resources9.ResourceIds;

import com.galviza.jalrevo.custom_view.ColorRes;

import org.greenrobot.eventbus.EventBus;

import app.resources12.ViewIds;
import app.resources12.LayoutIds;
import app.resources12.StringResources;

@Route(path = "/main/add_card_complete")
public class AddCardCompleteActivity extends BaseActivity {
    /**
     * Compared as text: only the exact strings "1" and "3" count as success or pending, so null,
     * "01" or " 1" all fall through to failure.
     */
    @Autowired(name = "payStatus")
    public String payStatus = null;
    @Autowired(name = "errorMsg")
    public String errorMsg = null;
    public TextView resultTitle;
    public TextView resultDesc;
    public LottieAnimationView resultAnimation;

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_add_card_complete_activity;
    }

    @Override
    public final void setupView() {
        PpButton tvComplete = findViewById(ViewIds.tvComplete);
        resultDesc = findViewById(ViewIds.tf_money_result_desc_tv);
        resultTitle = findViewById(ViewIds.tf_money_result_tv);
        resultAnimation = findViewById(ViewIds.tf_money_result_img);

        tvComplete.setOnClickListener(new DispatchClickListener(this, 1));
        // initData reads the injected fields, so it relies on this inject having already run.
        ARouter.getInstance().inject(this);
        initStatusBar(ContextCompat.getColor(this, ColorRes.ppColorBackgroundLight));
    }

    @Override
    public final void initData() {

        // 1: success, 3: pending, any other status is shown as a failure
        if (Integer.valueOf(1).toString().equals(payStatus)){
            resultAnimation.setImageResource(DrawableIds.cv_result_success);
            resultTitle.setText(ResourceIds.core_success);
            resultTitle.setAllCaps(true);
            resultDesc.setText(StringResources.main_add_card_success_desc);
        }else if (Integer.valueOf(3).toString().equals(payStatus)){
            resultAnimation.setImageResource(DrawableIds.cv_result_pending);
            resultTitle.setText(StringResources.main_add_card_pending_title);
            resultDesc.setText(StringResources.main_add_card_pending_desc);
        }else {
            resultAnimation.setImageResource(DrawableIds.cv_result_fail);
            resultTitle.setText(ResourceIds.core_failed);
            // A non-empty errorMsg replaces the generic failure text. A null or empty one shows
            // main_add_card_fail_desc instead.
            if (!TextUtils.isEmpty(errorMsg)){
                resultDesc.setText(errorMsg);
            }else {
                resultDesc.setText(StringResources.main_add_card_fail_desc);
            }
        }

    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        // The ad slot id comes from a string resource and is passed to the interstitial as text.
        // The interstitial is shown over this activity as soon as processLogic runs.
        int goneType = ResourceIds.add_card_complete_pop_slot_id;
        InterstitialAdView popInterstitialView = new InterstitialAdView(getString(goneType),
                new AdClickListener(21));
        popInterstitialView.show(this);
    }

    @Override
    public final void onBackPressed() {
        // Posts an event of type 275 for subscribers, then finishes directly rather than calling
        // the superclass back handler.
        EventBus.getDefault().post(new MessageEvent(275));
        finish();
    }
}
