/*
 * Screen in the OC apply flow where the user enters an SMS code. setupView finds the views, sets
 * the title and shows the route progress. initData reads applyId, builds the controllers, fills
 * the masked-phone tip and attaches every listener. initData dereferences the views that setupView
 * assigns, so setupView must run first. processLogic asks loginPresenter to send the OTP for
 * applyId. onDestroy reports only the length of any typed code to statistics.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard;

import app.callback2.FocusChangeListener;

import app.util.CommonUtils;
import app.util.StatisticsUtil;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.credit.bean.req.OcApplyData;
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail;
import com.galviza.jalrevo.credit.view.OpenAccountRouterProgressViewV2;

import app.resources7.LayoutIds;
import app.account.res.StringIds;
import app.resources7.ViewIds;
import app.resources9.ResourceIds;
import app.theme.ColorRes2;
import app.form.listeners.InputTextWatcher;
import app.credit.callback2.OcMtnLoginClickListener;
import app.credit.callback2.OcMtnLoginController;
import app.credit.callback2.ResendCountdown;

import java.util.HashMap;
import java.util.List;

@Route(name = "Credit OC MTN登录页", path = "/credit_score/oneloop")
public class OcMTNLoginActivity extends OcApplyBaseActivity {
    public ImageView backImage;
    public ImageView closeImage;
    public TextView rightText;
    public TextView tipsText;
    public AppCompatEditText codeInput;
    public TextView resendCodeText;
    public View underline;
    public TextView errorInfoText;
    public Button loginButton;
    /**
     * Receives every listener attached in initData. It is a separate instance from loginPresenter.
     */
    public OcMtnLoginController presenter;
    /**
     * Used only by processLogic to send the OTP.
     */
    public OcMtnLoginController loginPresenter;
    public ResendCountdown routerHelper;
    public boolean loaded;
    public String applyId;

    @Override
    public final int getLayoutId() {
        return LayoutIds.cs_mtn_login_activity_layout;
    }

    @Override
    public final void processLogic(Bundle bundle) {
        // applyId is null when applyData was null in initData.
        OcMtnLoginController.sendOtp(this.loginPresenter, this.applyId);
    }

    @Override
    public final void setupView() {
        super.setupView();
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
        this.backImage = (ImageView) findViewById(ViewIds.router_back_img);
        this.closeImage = (ImageView) findViewById(ViewIds.router_close_img);
        this.rightText = (TextView) findViewById(ViewIds.router_right_tv);
        this.tipsText = (TextView) findViewById(ViewIds.cs_tips);
        this.codeInput = (AppCompatEditText) findViewById(ViewIds.cs_verification_code_input);
        this.resendCodeText = (TextView) findViewById(ViewIds.cs_resend_code);
        this.underline = findViewById(ViewIds.cs_underline);
        this.errorInfoText = (TextView) findViewById(ViewIds.cs_error_info);
        this.loginButton = (Button) findViewById(ViewIds.cs_login);
        this.rightText.setVisibility(View.VISIBLE);
        TextView titleText = (TextView) findViewById(ViewIds.router_title_tv);
        titleText.setText(getApplyTitle());
        // The progress view is made visible only when applyData and its route list are both
        // non-null. Otherwise it keeps its layout visibility.
        if (!(this.applyData == null || this.applyData.getRouteInfoList() == null)) {
            OpenAccountRouterProgressViewV2 progressView = (OpenAccountRouterProgressViewV2) findViewById(ViewIds.router_progress_view);
            progressView.setVisibility(View.VISIBLE);
            List<OcRouterDetail> progressList = this.applyData.getRouteInfoList();
            progressView.setRouteData(getProgressIndex(), progressList);
        }
    }

    @Override
    public final void initData() {
        super.initData();
        OcApplyData ocApplyData = this.applyData;
        if (ocApplyData != null) {
            this.applyId = ocApplyData.getApplyId();
        }
        // This controller and the one built two lines below are separate objects, so any state in
        // one is not seen by the other.
        this.loginPresenter = new OcMtnLoginController(this);
        this.routerHelper = new ResendCountdown(this);
        OcMtnLoginController controller = new OcMtnLoginController(this);
        this.presenter = controller;
        // All five click listeners share one controller, and the number chooses the action: back
        // 2, close 3, skip 4, resend 1, login 0.
        this.backImage.setOnClickListener(new OcMtnLoginClickListener(controller, 2));
        this.closeImage.setOnClickListener(new OcMtnLoginClickListener(controller, 3));
        this.rightText.setText(ResourceIds.core_skip);
        this.rightText.setOnClickListener(new OcMtnLoginClickListener(controller, 4));
        // presenter.activity is this activity, so the tip below is set on this screen's tipsText.
        OcMTNLoginActivity activity = this.presenter.activity;
        try {
            // Show the user's phone number, masked in the middle, in the SMS tip
            String phone = CommonUtils.formatPhone(BaseApplication.get().getUser().getPhoneNumber());
            // Example: a formatted number "0123456789" gives "012" + "****" + "6789". A null user
            // or phone, or a string shorter than 4 characters, throws; the empty catch then leaves
            // the tip at its layout text.
            String maskedPhone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
            activity.tipsText.setText(activity.getString(StringIds.cs_str_sms_tips, new Object[]{maskedPhone}));
        } catch (Exception e) {
        }
        OcMtnLoginController inputController = this.presenter;
        OcMTNLoginActivity inputActivity = inputController.activity;
        // The watcher and the focus listener get the same controller, with codes 18 and 25.
        inputActivity.codeInput.addTextChangedListener(new InputTextWatcher(inputController, 18));
        inputActivity.codeInput.setOnFocusChangeListener(new FocusChangeListener(inputController, 25));
        OcMtnLoginController resendController = this.presenter;
        resendController.activity.resendCodeText.setOnClickListener(new OcMtnLoginClickListener(resendController, 1));
        OcMtnLoginController loginController = this.presenter;
        loginController.activity.loginButton.setOnClickListener(new OcMtnLoginClickListener(loginController, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Skipped when nothing was typed. Only the length is sent, never the code itself.
        if (!TextUtils.isEmpty(this.codeInput.getText())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("screen_name", getClass().getSimpleName());
            // The key is the view id's entry name, for example cs_verification_code_input. The
            // value is the length as text, for example "6".
            map.put(getResources().getResourceEntryName(this.codeInput.getId()), String.valueOf(this.codeInput.getText().length()));
            StatisticsUtil.getInstance().trackViewWithParams("oc_input_router_screen", map);
        }
    }
}
