/*
 * Shows the USSD payment result page reached from a push, using the same layout as
 * HandleResultPayWithUSSDActivity but without the Tigo variant. setupView binds the complete
 * button and the guide and done views to one shared click handler, then ARouter fills
 * walletChannel and businessData from the intent. initData reads the wallet channel out of
 * businessData, and processLogic closes the page when businessData is empty.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseActivity;

import org.json.JSONObject;

import app.click2.ViewClickHandler;
import app.resources9.LayoutIds;
import app.resources9.ViewIds;
import app.theme.ColorRes2;
import app.util.AppCommonUtils;

@Route(path = "/core/result_pay_with_ussd_by_push")
public class HandleResultPayWithUSSDByPushActivity extends BaseActivity {

    public String walletChannel;
    public String businessData;

    public TextView guideTv;
    public TextView doneTv;
    public View mCompleteView;

    @Override
    public int getLayoutId() {
        return LayoutIds.core_activity_pay_with_ussd;
    }

    @Override
    public void initData() {
        // Parse failures, including a null businessData, are swallowed silently and leave
        // walletChannel as injected. An empty payerWalletChannel falls back to walletChannel from
        // the JSON.
        try {
            JSONObject jsonObject = new JSONObject(businessData);
            walletChannel = AppCommonUtils.nullToEmpty(jsonObject.optString("payerWalletChannel"));
            if (TextUtils.isEmpty(walletChannel)) {
                walletChannel = AppCommonUtils.nullToEmpty(jsonObject.optString("walletChannel"));
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void processLogic(Bundle savedInstanceState) {

        // TextUtils.isEmpty treats null and "" alike, so a missing business_data extra also
        // finishes the page.
        if (TextUtils.isEmpty(businessData)) {
            finish();
        }
    }

    @Override
    public void setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
        mCompleteView = findViewById(ViewIds.ciap_complete_btn);
        guideTv = findViewById(ViewIds.ussd_guide_tv);
        doneTv = findViewById(ViewIds.aatur_done_tv);
        mCompleteView.setOnClickListener(clickListener);
        guideTv.setOnClickListener(clickListener);
        doneTv.setOnClickListener(clickListener);
        ARouter.getInstance().inject(this);
    }

    public final ViewClickHandler clickListener = new ViewClickHandler(this, 20);

}
