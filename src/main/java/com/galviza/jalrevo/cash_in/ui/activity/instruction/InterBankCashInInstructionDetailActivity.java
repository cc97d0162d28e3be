/*
 * Shows one inter-bank cash-in instruction as a full-screen page with a background image, a bank
 * icon, the bank name, a message and one action button. setupView injects the route extras through
 * ARouter and binds the views, and initData later reads bankInstruction to fill them, finishing at
 * once if none arrived. The button's label depends on whether the instruction carries an app URL.
 */
package com.galviza.jalrevo.cash_in.ui.activity.instruction;

import app.image.ImageRequestOptions;

import app.valrebex.dialog.ClickHandler;

import app.resources4.DrawableRes2;
import app.resources4.ViewIdRes;
import app.resources4.LayoutRes;

import app.util.CommonUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.cash_in.bean.response.BankCashInInstructionBean;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.blankj.utilcode.util.SizeUtils;

import app.click2.ViewClickHandler;

import app.glide.transform.DividerDecoration2;

import app.resources9.ResourceIds;

public class InterBankCashInInstructionDetailActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set only by ARouter injection from the "extra_data" extra; it stays null when the Intent
     * lacks that extra.
     */
    public BankCashInInstructionBean bankInstruction;

    public ImageView bankBgIv;
    public ImageView bankIconIv;
    public TextView bankNameTv;
    public TextView bankMessageTv;
    public Button actionBtn;

    @Override
    public final int getLayoutId() {
        requestLayoutFullScreen();
        return LayoutRes.ci_activity_inter_bank_cash_in_instruction_detail;
    }

    @Override
    public final void setupView() {
        // Injection runs before anything else so that bankInstruction is already set when initData
        // reads it.
        ARouter.getInstance().inject(this);
        initStatusBar(true);
        bankBgIv = findViewById(ViewIdRes.ivBankBg);
        bankIconIv = findViewById(ViewIdRes.ivBankIcon);
        bankNameTv = findViewById(ViewIdRes.tvBankName);
        bankMessageTv = findViewById(ViewIdRes.tvBankMessage);
        actionBtn = findViewById(ViewIdRes.btnAction);
        findViewById(ViewIdRes.ivBackIv).setOnClickListener(new ClickHandler(this, 19));
        actionBtn.setOnClickListener(new ViewClickHandler(this, 3));
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public final void initData() {
        // Without an instruction there is nothing to show, so the page closes instead of
        // dereferencing null below.
        if (bankInstruction == null) {
            finish();
            return;
        }

        // The options pair a DividerDecoration2 transform, sized from 25 dp converted to pixels,
        // with a white placeholder that shows while bankBackground loads.
        ImageRequestOptions options = (ImageRequestOptions) new ImageRequestOptions()
                .apply(
                        new DividerDecoration2(this, SizeUtils.dp2px(25), 6),
                        true
                )
                .placeholder(DrawableRes2.ci_background_white);
        CommonUtils.loadImageWithRequestOptions(
                bankBgIv,
                bankInstruction.bankBackground,
                options
        );

        // bankIcon1 is loaded with cv_bank_account passed as the default image.
        CommonUtils.loadImageWithDefault(bankIconIv,
                bankInstruction.bankIcon1,
                DrawableIds.cv_bank_account
        );

        // bankName and text1 are not plain strings; each writes itself into the given view through
        // show.
        bankInstruction.bankName.show(bankNameTv);
        bankInstruction.text1.show(bankMessageTv);
        // A non-empty appUrl gives the "open this app" label; a null or empty one gives the plain
        // OK label.
        actionBtn.setText(getString(
                !TextUtils.isEmpty(bankInstruction.appUrl)
                        ? ResourceIds.core_open_this_app
                        : ResourceIds.core_ok)
        );
    }
}
