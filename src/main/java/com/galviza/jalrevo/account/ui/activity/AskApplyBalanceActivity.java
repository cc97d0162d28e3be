/*
 * Works as a screen-less routing step: it checks the signed-in user, sends them on and then
 * finishes. setupView fills the fields from the intent and gives the window a translucent
 * background. processLogic sends users with svaStatus 3 who are not tier 0 to nextRoute, and sends
 * everyone else to the upgrade route.
 */
package com.galviza.jalrevo.account.ui.activity;

import app.drawee.AppUtils2;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.custom_view.ColorIds;

@Route(path = "/account/ask_apply_for_balance")
public class AskApplyBalanceActivity extends BaseActivity {

    public boolean showResultDialog = false;

    public String extraData1;

    public String extraData2;

    /**
     * Holds the route opened for qualifying users. It is set only by ARouter injection, from the
     * extra_data key.
     */
    public String nextRoute;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void setRequestedOrientation(int requestedOrientation) {
        // on API 26 the orientation is always left unspecified
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public final void setupView() {
        ARouter.getInstance().inject(this);
        initStatusBar(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.transparent_60)));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        // Assumes a signed-in user, because a null user would fail on getSvaStatus.
        User user = BaseApplication.get().getUser();
        if (user.getSvaStatus() == 3 && !user.isTier0User() ) {
            // A qualifying user with an empty nextRoute is sent nowhere, and the activity simply
            // closes.
            if (!TextUtils.isEmpty(nextRoute)) {
                AppUtils2.jumpToPath(nextRoute);
            }
        } else {
            AppUtils2.jumpToPath("/account/upgrade");
        }
        // Finishes in every branch, so this screen does not stay on the back stack.
        finish();
    }
}
