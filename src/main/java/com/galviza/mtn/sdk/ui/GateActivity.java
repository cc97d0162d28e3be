/*
 * Transparent, undimmed gate screen that loads the platform config. initData builds a JSON request
 * for the getConfigInfo path and pairs it with an ActionHandler wrapping a GatePresenter. It then
 * submits it as a RequestTask to RequestExecutor.executor. initWindow and getLayoutId shape the
 * window with a transparent background, no dimming, a fixed width and a wrapped height.
 */
package com.galviza.mtn.sdk.ui;

import app.text.UtilHelpers;
import app.drawee.AppUtils2;
import app.notify.ActionHandler;
import app.res.LayoutResources;

import http.JsonRequest;
import http.RequestCall;
import http.RequestExecutor;
import http.RequestTask;
import net.ApiCall;
import presenter.GatePresenter;

import android.view.Window;
import android.view.WindowManager;

import com.facebook.imagepipeline.nativecode.AppToolkit;
import com.galviza.mtn.sdk.http.resp.GetConfigInfoResp;

import java.util.concurrent.ExecutorService;

import base.BaseActivity2;

/**
 * 透明页面, 加载平台配置信息
 */
public class GateActivity extends BaseActivity2 {

    public static final int defaultCode = 0;


    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        GatePresenter gatePresenter = new GatePresenter(this);
        // The URL comes from UtilHelpers.appendTwoStrings applied to AppUtils2.cachedValue and the
        // config path. GetConfigInfoResp.class is passed as the response type.
        ApiCall apiCall = new JsonRequest(UtilHelpers.appendTwoStrings(new StringBuilder(), AppUtils2.cachedValue,
                "/api/v1/openBanking/getConfigInfo"), GetConfigInfoResp.class);
        ExecutorService executor = RequestExecutor.executor;
        ActionHandler actionHandler = new ActionHandler(gatePresenter, 7);
        RequestCall requestCall = new RequestCall(apiCall, 0);
        // The task is created and stored on apiCall.pendingTask in one statement, before it is
        // submitted.
        RequestTask requestTask = apiCall.pendingTask = new RequestTask(requestCall, actionHandler);
        RequestExecutor.executor.execute(requestTask);
    }

    @Override
    public final int getLayoutId() {
        Window window = getWindow();
        // A dim amount of 0 keeps the window from darkening what lies behind it, which matches the
        // transparent background set in initWindow.
        window.setDimAmount(0);
        return LayoutResources.mtn_gate_page_layout;
    }

    @Override
    public final void initWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width comes from AppToolkit.dpToPx(86.0F), and the changed attributes apply only once passed
        // back through setAttributes.
        layoutParams.width = AppToolkit.dpToPx(86.0F);
        layoutParams.height = -2;   // wrap content
        window.setAttributes(layoutParams);
    }


}
