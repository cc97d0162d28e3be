/*
 * Shows the result page for a USSD payment and switches it to a Tigo variant when the payment data
 * names that wallet channel. setupView binds the button and two text views to one shared click
 * handler, then has ARouter fill channel and data from the intent. initData parses data as JSON
 * and, for Tigo, relabels the button, changes the hint and reveals the guide and done views.
 * initData therefore needs setupView to have run first, because it reads the injected data and
 * touches the bound views.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalrevo.lib.ui.button.PpButton;
import com.galviza.jalrevo.core.base.BaseActivity;

import org.json.JSONObject;

import app.click2.ViewClickHandler;
import logging.Logger2;
import app.resources9.LayoutIds;
import app.resources9.ResourceIds;
import app.resources9.ViewIds;
import app.theme.ColorRes2;
import app.util.AppCommonUtils;

@Route(path = "/core/result_pay_with_ussd")
public class HandleResultPayWithUSSDActivity extends BaseActivity {

    public String channel;
    public String data;
    public TextView guideTv;
    public TextView doneTv;
    public TextView hintTv;
    public PpButton mSubmitBtn;
    public boolean isTigoChannel = false;

    @Override
    public int getLayoutId() {
        return LayoutIds.core_activity_pay_with_ussd;
    }

    @Override
    public void initData() {
        // A null or malformed data string fails in the JSONObject constructor. The catch logs the
        // error, channel keeps its injected value and the default layout stays.
        try {
            JSONObject jsonObject = new JSONObject(data);
            channel = AppCommonUtils.nullToEmpty(jsonObject.optString("payerWalletChannel"));
            // optString gives an empty string for a missing key, so an empty payerWalletChannel
            // falls back to walletChannel. For example, with {"walletChannel":"TIGO"} channel
            // becomes TIGO, which equalsIgnoreCase then matches.
            if (TextUtils.isEmpty(channel)) {
                channel = AppCommonUtils.nullToEmpty(jsonObject.optString("walletChannel"));
            }
            if ("tigo".equalsIgnoreCase((channel))) {
                isTigoChannel = true;
                mSubmitBtn.setText(ContextCompat.getString(this, ResourceIds.core_pay_with_ussd));
                hintTv.setText(ResourceIds.core_result_pay_with_ussd);
                guideTv.setVisibility(View.VISIBLE);
                doneTv.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Logger2.e(TAG, "initData: ", ex);
        }
    }

    @Override
    public void processLogic(Bundle savedInstanceState) {
    }

    @Override
    public void setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
        mSubmitBtn = findViewById(ViewIds.ciap_complete_btn);
        guideTv = findViewById(ViewIds.ussd_guide_tv);
        doneTv = findViewById(ViewIds.aatur_done_tv);
        hintTv = findViewById(ViewIds.atubd_hint_tv);
        mSubmitBtn.setOnClickListener(clickListener);
        guideTv.setOnClickListener(clickListener);
        doneTv.setOnClickListener(clickListener);
        ARouter.getInstance().inject(this);
    }

    /**
     * Initialized during construction, so the handler already exists when setupView attaches it to
     * all three views.
     */
    public final ViewClickHandler clickListener = new ViewClickHandler(this, 19);

}
