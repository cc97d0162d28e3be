/*
 * Shows the list of third-party merchants. processLogic shows the loading dialog and requests the
 * merchants from the main API on an IO thread, delivering the response on the main thread to a
 * CallbackObserver. initData builds the adapter, row click handling, dividers and list layout.
 */
package com.galviza.jalrevo.ui.activity.thirdpartymerchant;

import app.callback3.CallbackObserver;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.custom_view.DimenResources;
import com.galviza.jalrevo.main.export.business.IApiMainService;
import com.galviza.jalrevo.ui.adapter.ThirdPartyMerchantListAdapter;

import app.theme.ColorRes2;

import app.auth.ui.ActionDispatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.resources12.ColorIds;
import app.resources12.LayoutIds;
import app.resources12.ViewIds;

import app.api.MainApiHolder;

/**
 * Callers must use this route path exactly as it is spelled.
 */
@Route(path = "/app/thied_part_merchant")
public class ThirdPartyMerchantListActivity extends BaseActivity {
    public SwipeRecyclerView merchantListView;
    public ThirdPartyMerchantListAdapter merchantAdapter;

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_third_party_merchant_list_activity;
    }

    @Override
    public final void setupView() {
        merchantListView = findViewById(ViewIds.merchant_list);
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        showLoadingDialog(true);
        (MainApiHolder.apiClient.service)
                .queryThirdPartyMerchant()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver(this, 29));
    }

    @Override
    public final void initData() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
        merchantAdapter = new ThirdPartyMerchantListAdapter(this);
        merchantAdapter.itemClickListener = new ActionDispatcher(this, 24);
        merchantListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration divider = new DividerDecoration(
                ContextCompat.getColor(this, ColorIds.main_divider_color),
                getResources().getDimensionPixelOffset(DimenResources.px1),
                getResources().getDimensionPixelOffset(DimenResources.dp15),
                getResources().getDimensionPixelOffset(DimenResources.dp15)
        );
        // Going by the flag, no divider is drawn after the final row.
        divider.drawLastItem = false;
        // Pull-to-refresh and load-more are off, so the list comes only from the single request
        // made in processLogic.
        merchantListView.setRefreshEnable(false);
        merchantListView.setLoadMoreEnable(false);
        merchantListView.getRecyclerView().addItemDecoration(divider);
        merchantListView.setAdapter(merchantAdapter);
    }
}
