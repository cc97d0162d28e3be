/*
 * Result screen shown after a beneficiary is added: it inflates a fixed layout, tints the status
 * bar and offers two exits. The continue button is handled by ApplyResultDoneClickListener, which
 * is given this activity, while the go-back link just finishes the screen.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.core.base.BaseActivity;

import app.resources8.LayoutIds;
import app.resources8.ViewIds;

import app.res.ids2.ColorResources;

import applyresult.ApplyResultDoneClickListener;


public class AddBeneficiaryResultActivity extends BaseActivity {

    /**
     * Starts the screen with a plain intent, since it reads no extras.
     */
    public static void startAct(Context ctx) {
        Intent intent = new Intent(ctx, AddBeneficiaryResultActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.sm_add_beneficiary_result_activity;
    }

    @Override
    public void initData() {
        findViewById(ViewIds.continue_btn).setOnClickListener(new ApplyResultDoneClickListener(this)); 
        findViewById(ViewIds.go_back_tv).setOnClickListener(v -> finish());         
    }

    @Override
    public void setupView() {
        // setupView only tints the status bar, because initData looks up its own views.
        initStatusBar(ContextCompat.getColor(this, ColorResources.ppColorBackgroundLight));
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        //do nothing
    }

}
