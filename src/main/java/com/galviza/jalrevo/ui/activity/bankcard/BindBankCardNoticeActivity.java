/*
 * Shows the notice page for binding a new bank card, opened by the route
 * "/main/bind_new_card_notice_page". setupView injects the BindBankCardReq passed as "extra_data"
 * and styles the action and status bars. initData then attaches RnTestClearClickListener to the
 * textViewAdd view.
 */
package com.galviza.jalrevo.ui.activity.bankcard;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.req.BindBankCardReq;

import app.theme.ColorRes2;

import mainres.MainIds;
import mainres.MainLayouts;

import clickactions.RnTestClearClickListener;

@Route(path = "/main/bind_new_card_notice_page")
public class BindBankCardNoticeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return MainLayouts.main_activity_bind_bank_card_notice;
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 传入参数：绑卡请求
     */
    @Autowired(name = "extra_data")
    public BindBankCardReq bindCardReq;

    @Override
    public void setupView() {
        // Injection runs first so that bindCardReq is filled from the intent before any later step
        // of this screen reads it.
        ARouter.getInstance().inject(this);
        showCustomHomeAsUp(false);
        getSupportActionBar().setElevation(0);

        int statusBarColor = ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight);
        initStatusBar(statusBarColor);
    }

    @Override
    public void initData() {
        findViewById(MainIds.textViewAdd).setOnClickListener(new RnTestClearClickListener(this, 4));
    }
}
