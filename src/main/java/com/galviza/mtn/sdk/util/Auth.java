package com.galviza.mtn.sdk.util;

import android.app.Application;
import android.content.Intent;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.mtn.sdk.MTN;
import com.galviza.mtn.sdk.config.Configuration;
import com.galviza.mtn.sdk.ui.GateActivity;

import config.MtnSdkManager;

/**
 * Starts an operator login: the configuration and handler go to MtnSdkManager, then the gate page
 * loads the platform config. The handler hears the outcome through MtnSdkManager.reportResult.
 */
public class Auth {

    public static void go(Configuration configuration, MTNHandler handler) {
        MtnSdkManager manager = MtnSdkManager.getInstance();
        manager.handler = handler;
        Application application = CommonUtils.application;
        if (application == null || configuration == null) {
            manager.reportResult(MTN.RESULT_ERROR, application == null ? "MTN.init not called" : "no configuration");
            return;
        }
        manager.mtnId = configuration.mtn_id;
        manager.transactionId = configuration.auth_id;
        manager.token = configuration.agreeUrl;
        Intent intent = new Intent(application, GateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
