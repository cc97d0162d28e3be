/*
 * Shows the detail page for one record by placing a single fragment into card_fragment_container.
 * setupView lets ARouter inject orderNo, extraType and orderType. initData then fills any value
 * still zero or empty from the intent extra, a query parameter or the data URI, and picks the
 * fragment from orderType or extraType.
 */
package com.galviza.jalrevo.cash_in.ui.activity;

import app.resources4.LayoutRes;
import app.resources4.ViewIdRes;
import app.log.Logger;
import app.theme.ColorRes2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.cash_in.ui.fragment.BindBankCardDetailFragment;
import com.galviza.jalrevo.cash_in.ui.fragment.FundDetailFragment;
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawRecordDetailFragment;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.blankj.utilcode.util.BarUtils;

@Route(path = "/cash_in_out/billdetail")
public class RecordDetailActivity extends BaseActivity {

    public String orderNo;
    public String extraType;
    public int orderType;


    @Override
    public final int getLayoutId() {
        return LayoutRes.ci_activity_record_detail;
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        // Values injected from the intent take priority; these fallbacks fill only a zero or empty
        // field.
        if (orderType <= 0) {
            orderType = intent.getIntExtra("orderType", 0);
        }
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = getQueryParameter("orderNo");
        }
        if (TextUtils.isEmpty(extraType)) {
            extraType = getQueryParameter("extra_type");
        }

        // The URI's orderType is tried last; a missing or non-numeric value makes Integer.parseInt
        // throw NumberFormatException, which is logged and leaves orderType unchanged.
        Uri uri = intent.getData();
        if (uri != null && orderType <= 0) {
            try {
                orderType = Integer.parseInt(uri.getQueryParameter("orderType"));
            } catch (NumberFormatException e) {
                Logger.e(TAG, "initData: ", e);
            }
        }


        // Branches are checked in order, so orderType 1 wins over an extraType of "02", and only
        // this branch switches the status bar to light mode. If nothing matches, no fragment is
        // added and the container stays empty.
        if (orderType == 1 || "01".equals(extraType)) {
            BarUtils.setStatusBarLightMode(this, true);
            // commitAllowingStateLoss lets the commit go through even after the activity state has
            // been saved, at the cost of the change not being restored.
            getSupportFragmentManager().beginTransaction().replace(ViewIdRes.card_fragment_container, FundDetailFragment.Companion.newInstance(orderNo)).commitAllowingStateLoss();
        } else if (orderType == 2 || "02".equals(extraType) || "97".equals(extraType)) {
            getSupportFragmentManager().beginTransaction().replace(ViewIdRes.card_fragment_container,
                    WithdrawRecordDetailFragment.Companion.newInstance(extraType, orderNo)).commitAllowingStateLoss();
        } else if ("28".equals(extraType)) {
            getSupportFragmentManager().beginTransaction().replace(ViewIdRes.card_fragment_container, BindBankCardDetailFragment.Companion.newInstance(orderNo)).commitAllowingStateLoss();
        }
    }


    @Override
    public final void initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundDark));
    }

    @Override
    public final void setupView() {
        ARouter.getInstance().inject(RecordDetailActivity.this);
    }


}
