/*
 * OC flow screen for code entry that also shows the stored phone number in a read-only field.
 * setupView finds the views, hides the skip text, fills the phone field and chooses close and
 * progress visibility from useType. initData builds the click handler, attaches the listeners and
 * requests one-loop info. That request runs on an io thread, and its result goes on the main
 * thread to a CardResponseObserver that holds infoPresenter. onDestroy reports the typed code
 * length the same way the MTN login screen does.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard;

import app.remoteconfig.ImageTransitionOptions;

import app.callback2.FocusChangeListener;

import app.util.StatisticsUtil;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.lib.ui.button.PpButton;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.credit.bean.req.OcApplyData;
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail;
import com.galviza.jalrevo.credit.bean.resp.MTNLoginResp;
import com.galviza.jalrevo.credit.bean.resp.QueryOneLoopInfoResp;
import com.galviza.jalrevo.credit.view.OpenAccountRouterProgressViewV2;
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;
import app.resources9.ResourceIds;
import app.credit.callback2.OcOneLoopClickListener;
import app.credit.callback2.OneLoopItemClickHandler;
import app.credit.callback2.ResendCountdown;
import app.credit.callback2.CardResponseObserver;
import app.form.listeners.InputTextWatcher;
import app.cache.CreditRepository;
import logging.Logger2;

@Route(name = "Credit OC逆向页面", path = "/credit_score/all_operate_one_loop_activity")
public class OcOneLoopActivity extends OcApplyBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ImageView backImage;
    public ImageView closeImage;
    public TextView rightText;
    public AppCompatEditText codeInput;
    public TextView resendCodeText;
    public View underline;
    public TextView errorInfoText;
    public PpButton loginButton;
    public OneLoopItemClickHandler presenter;
    /**
     * Built in initData with code 22. It is passed to the observer that receives the
     * queryOneLoopInfo result.
     */
    public ImageTransitionOptions infoPresenter;
    public ResendCountdown routerHelper;
    public boolean loaded;
    public String applyId;
    public MTNLoginResp.DataBean loginData;
    public ModelMobileWithIconInputLayout phoneNumInput;
    public QueryOneLoopInfoResp queryBean;
    public String phoneNumber;
    /**
     * Set to this in setupView.
     */
    public OcOneLoopActivity oneLoopActivity;

    @Override
    public final int getLayoutId() {
        return LayoutIds.cs_oc_one_loop_layout;
    }

    @Override
    public final void initData() {
        super.initData();
        OcApplyData ocApplyData = this.applyData;
        if (ocApplyData != null) {
            this.applyId = ocApplyData.getApplyId();
        }
        this.infoPresenter = new ImageTransitionOptions(this, 22);
        this.routerHelper = new ResendCountdown(this);
        OneLoopItemClickHandler controller = new OneLoopItemClickHandler(this);
        this.presenter = controller;
        // The codes differ from those on the MTN login screen: back 0, close 1, skip 2, login 3,
        // resend 4.
        this.backImage.setOnClickListener(new OcOneLoopClickListener(controller, 0));
        this.closeImage.setOnClickListener(new OcOneLoopClickListener(controller, 1));
        this.rightText.setText(ResourceIds.core_skip);
        // setupView sets rightText to GONE, so this skip listener can only be clicked if the view
        // is shown again.
        this.rightText.setOnClickListener(new OcOneLoopClickListener(controller, 2));
        OneLoopItemClickHandler inputController = this.presenter;
        OcOneLoopActivity inputActivity = inputController.activity;
        inputActivity.codeInput.addTextChangedListener(new InputTextWatcher(inputController, 20));
        inputActivity.codeInput.setOnFocusChangeListener(new FocusChangeListener(inputController, 27));
        OneLoopItemClickHandler resendController = this.presenter;
        resendController.activity.resendCodeText.setOnClickListener(new OcOneLoopClickListener(resendController, 4));
        OneLoopItemClickHandler loginController = this.presenter;
        loginController.activity.loginButton.setOnClickListener(new OcOneLoopClickListener(loginController, 3));
        // subscribeOn(io) runs the request off the main thread. observeOn(mainThread) delivers the
        // result where views may be touched. The number 2 is passed to the observer together with
        // infoPresenter.
        CreditRepository.ApiInstanceHolder.getInstance().api.queryOneLoopInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CardResponseObserver(this.infoPresenter, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(this.codeInput.getText())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("screen_name", getClass().getSimpleName());
            // Only the length is recorded, keyed by the code field's resource entry name.
            map.put(getResources().getResourceEntryName(this.codeInput.getId()), String.valueOf(this.codeInput.getText().length()));
            StatisticsUtil.getInstance().trackViewWithParams("oc_input_router_screen", map);
        }
    }

    @Override
    public final void processLogic(Bundle bundle) {
    }

    @Override
    public final void setupView() {
        super.setupView();
        initStatusBar(-1);
        this.oneLoopActivity = this;
        this.backImage = (ImageView) findViewById(ViewIds.router_back_img);
        this.closeImage = (ImageView) findViewById(ViewIds.router_close_img);
        this.rightText = (TextView) findViewById(ViewIds.router_right_tv);
        this.codeInput = (AppCompatEditText) findViewById(ViewIds.cs_verification_code_input);
        this.resendCodeText = (TextView) findViewById(ViewIds.cs_resend_code);
        this.underline = findViewById(ViewIds.cs_underline);
        this.errorInfoText = (TextView) findViewById(ViewIds.cs_error_info);
        this.loginButton = (PpButton) findViewById(ViewIds.cs_login);
        this.rightText.setVisibility(View.GONE);
        TextView titleText = (TextView) findViewById(ViewIds.router_title_tv);
        titleText.setText(getApplyTitle());
        // Assigns phoneNumInput and keeps a local alias for the try block below.
        ModelMobileWithIconInputLayout modelMobileWithIconInputLayout = this.phoneNumInput = (ModelMobileWithIconInputLayout) findViewById(ViewIds.one_loop_phone_num_input);
        // The phone field shows the stored number minus its first four characters; a 14-character
        // value shows its last 10. A null user or phone, or a value shorter than 4 characters,
        // throws. The exception is logged and the field stays empty.
        try {
            // Show the stored phone number without its first four characters
            modelMobileWithIconInputLayout.setPhoneNumber(BaseApplication.get().getUser().getPhoneNumber().substring(4));
        } catch (Exception e) {
            Logger2.e(TAG, new Object[]{"setupView: ", e});
        }
        // Disabled so the number shown cannot be edited.
        this.phoneNumInput.getPhoneNumberEdit().setEnabled(false);
        OpenAccountRouterProgressViewV2 progressView = (OpenAccountRouterProgressViewV2) findViewById(ViewIds.router_progress_view);
        // When useType is "oc_use_type_alone", both close and progress are hidden. Otherwise close
        // is shown, and progress appears only when route info exists.
        if ("oc_use_type_alone".equals(this.useType)) {
            this.closeImage.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
        } else {
            this.closeImage.setVisibility(View.VISIBLE);
            if (!(this.applyData == null || this.applyData.getRouteInfoList() == null)) {
                progressView.setVisibility(View.VISIBLE);
                List<OcRouterDetail> progressList = this.applyData.getRouteInfoList();
                progressView.setRouteData(getProgressIndex(), progressList);
            }
        }
    }
}
