/*
 * Shows a failure result screen for real-name verification with the injected message, offering to
 * edit the name or cancel. setupView injects the extras, styles the status bar and places
 * CoreCommonResultFragment in the container. The fragment reports taps through onButtonAction,
 * which opens the real-name verification route with the same type and data for action 1 and goes
 * home otherwise. Back presses are ignored, so the user has to pick a button.
 */
package com.galviza.jalrevo.core.ui.activity;

import app.resources9.LayoutIds;
import app.resources9.ResourceIds;
import app.resources12.ViewIds;
import app.theme.ColorRes2;
import app.util.AppCommonUtils;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.ui.fragment.CoreCommonResultFragment;
import com.blankj.utilcode.util.BarUtils;

@Route(path = "/coreImpl/modify_real_name_alert")
public class VerifyRealNameAlertActivity extends BaseActivity implements CoreCommonResultFragment.OnButtonActionListener {

    public String message;
    public int verifyType;
    public String data;

    @Override
    public final int getLayoutId() {
        return LayoutIds.core_activity_common_result;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void setupView() {
        // Injection must come before newInstance so that message is filled when it is passed to
        // the fragment.
        ARouter.getInstance().inject(this);
        initStatusBar(getResources().getColor(ColorRes2.ppColorBackgroundDark));
        BarUtils.setStatusBarLightMode(this, true);
        CoreCommonResultFragment fragment = CoreCommonResultFragment.newInstance(3, 0
                , getResources().getString(ResourceIds.core_failed)
                , message
                , getResources().getString(ResourceIds.core_edit_your_name)
                , getResources().getString(ResourceIds.core_cancel), false);

        getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.fragmentContainer, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public final void processLogic(Bundle bundle) {

    }

    /**
     * The empty body consumes Back, so the screen closes only through onButtonAction.
     */
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onButtonAction(int actionId) {
        // Only action 1 finishes this screen after navigating; action 2 and any other id both go
        // home through the same call.
        if (actionId == 1) {
            ARouter.getInstance().build("/account/verify_real_name")
                    .withInt("extra_type", verifyType)
                    .withString("extra_data", data)
                    .navigation();
            finish();
        } else if (actionId == 2) {
            // 取消
            AppCommonUtils.gotoHome(null);
        } else {
            AppCommonUtils.gotoHome(null);
        }
    }
}
