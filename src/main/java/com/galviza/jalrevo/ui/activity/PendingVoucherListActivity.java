/*
 * Shows a full-screen page with up to two pending voucher rows, one for money transfers and one
 * for lucky money, each with its count and a go button. setupView first has ARouter fill both
 * counts from the intent extras, then hides any row whose count is zero or less. Clicks go to
 * VoucherClickListener, which tells the close icon, the transfer button and the lucky-money button
 * apart by the codes 0, 1 and 2.
 */
package com.galviza.jalrevo.ui.activity;

import app.home.VoucherClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseImmersionActivity;

import app.resources12.LayoutIds;
import app.resources12.ViewIds;

@Route(path = "/main/pending_voucher_list")
public class PendingVoucherListActivity extends BaseImmersionActivity {

    // Injected by ARouter from "extra_data_1"
    public int moneyTransferCount;

    // Injected by ARouter from "extra_data_2"
    public int luckyMoneyCount;

    public TextView textViewMoneyTransferNo;
    public TextView luckyMoneyNoView;
    public View moneyTransferView;
    public View luckyMoneyView;
    public TextView moneyTransferGo;
    public TextView luckyMoneyGo;

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_activity_pending_voucher_list;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public final void setupView() {
        // Injection must run before the counts are read below; without it both counts stay 0 and
        // both rows are hidden.
        ARouter.getInstance().inject(this);

        requestLayoutFullScreen();

        moneyTransferView = findViewById(ViewIds.viewMoneyTransfer);
        luckyMoneyView = findViewById(ViewIds.viewLuckyMoney);
        textViewMoneyTransferNo = findViewById(ViewIds.textViewMoneyTransferNo);
        // Example: a count of 3 shows "3"; a count of 0 or a negative count sets the whole row to
        // GONE, so it takes no space.
        if (moneyTransferCount > 0) {
            textViewMoneyTransferNo.setText(String.valueOf(moneyTransferCount));
        } else {
            moneyTransferView.setVisibility(View.GONE);
        }

        moneyTransferGo = findViewById(ViewIds.textViewGo1);
        luckyMoneyNoView = findViewById(ViewIds.textViewLuckMoneyNo);
        if(luckyMoneyCount>0){
            luckyMoneyNoView.setText(String.valueOf(luckyMoneyCount));
        }else {
            luckyMoneyView.setVisibility(View.GONE);
        }
        luckyMoneyGo = findViewById(ViewIds.textViewGo2);

        ImageView imageViewClose = findViewById(ViewIds.imageViewClose);
        imageViewClose.setOnClickListener(new VoucherClickListener(this, 0));
        moneyTransferGo.setOnClickListener(new VoucherClickListener(this, 1));
        luckyMoneyGo.setOnClickListener(new VoucherClickListener(this, 2));

    }
}
