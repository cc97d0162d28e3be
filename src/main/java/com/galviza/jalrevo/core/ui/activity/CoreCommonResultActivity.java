/*
 * A result screen that builds CoreCommonResultFragment from the values injected from its launch
 * intent and carries out the fragment's button callbacks. Each button maps to an action code and
 * an optional page: 1 closes this screen, 2 goes home, 3 returns to the settings activity, 4 goes
 * back to a named page, and 5 returns to a named activity in the stack. Actions 3 and 5 fall back
 * to home.
 */
package com.galviza.jalrevo.core.ui.activity;

import app.resources9.LayoutIds;
import app.resources7.ViewIds;
import app.theme.ColorRes2;
import app.util.AppCommonUtils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.ui.fragment.CoreCommonResultFragment;
import com.galviza.jalrevo.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

/**
 * 通用结果页面
 * <p>
 * 给其他Activity提供处理结果显示界面
 * 1. 包含成功 失败 or 其他结果 msg 主次按钮的形式
 */
@Route(path = "/core/common_result")
public class CoreCommonResultActivity extends BaseActivity implements CoreCommonResultFragment.OnButtonActionListener {

    public int resultType;
    public int titleIcon;
    public String title;
    public String message;
    public String btn1Text;
    public String btn2Text;

    /**
     * The default action 2 sends a button home when its action extra is missing.
     */
    public int btn1Action = 2;
    public String btn1Page;
    public int btn2Action = 2;
    public String btn2Page;

    public boolean extraFlag = false;

    @Override
    public final void setupView() {
        // Fields must be injected before the fragment is built from them.
        ARouter.getInstance().inject(this);

        initStatusBar(getResources().getColor(ColorRes2.ppColorBackgroundDark));
        BarUtils.setStatusBarLightMode(CoreCommonResultActivity.this, true);

        // Empty strings are passed as null, so the fragment gets no value rather than an empty
        // one.
        CoreCommonResultFragment fragment = CoreCommonResultFragment.newInstance(
                resultType,
                titleIcon,
                TextUtils.isEmpty(title) ? null : title,
                TextUtils.isEmpty(message) ? null : message,
                TextUtils.isEmpty(btn1Text) ? null : btn1Text,
                TextUtils.isEmpty(btn2Text) ? null : btn2Text,
                extraFlag
        );

        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(ViewIds.fragmentContainer, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public final void onBackPressed() {
        // Back press is ignored on this page
    }

    @Override
    public final void onButtonAction(int which) {
        // Callback values other than 1 and 2 act as action 2 with no page, which sends the user
        // home.
        if (which == 1) {
            performAction(btn1Action, btn1Page);
        } else if (which == 2) {
            performAction(btn2Action, btn2Page);
        } else {
            performAction(2, "");
        }
    }

    public final void performAction(int action, String page) {
        Activity activity;
        switch (action) {
            case 1:
                finish();
                break;
            case 2:
                AppCommonUtils.gotoHome(null);
                break;
            case 3:
                // The settings activity is looked up by class name; when it is absent from the
                // stack the user goes home instead.
                activity = ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.SettingsActivity");
                if (activity != null) {
                    ActivityUtils.finishToActivity(activity, false);
                } else {
                    AppCommonUtils.gotoHome(null);
                }
                break;
            case 5:
                // An empty page name, as sent when the opener had no parent activity, also goes
                // home.
                if (!TextUtils.isEmpty(page)) {
                    activity = ActivityUtils.isActivityExistsInStack(page);
                    if (activity != null) {
                        ActivityUtils.finishToActivity(activity, false);
                    } else {
                        AppCommonUtils.gotoHome(null);
                    }
                } else {
                    AppCommonUtils.gotoHome(null);
                }
                break;
            case 4:
                AppCommonUtils.goBackToPage(page);
                break;
            // Unknown action codes do nothing and leave this screen open.
            default:
        }
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.core_activity_common_result;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {

    }


}
