/*
 * Lists the mobile wallets available for the current country and returns the one the user taps to
 * the calling activity. startActForResult opens the screen for a result. setupView finds the list,
 * initData attaches the adapter and item click handler, and processLogic starts the network query
 * that fills the adapter. Tapping a row sets RESULT_OK with the wallet under "mobile_wallet_info"
 * and finishes.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.base.ApiObserver;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.MobileWalletReq;
import com.galviza.jalrevo.core.bean.MobileWalletResp;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.send_money.adapter.SelectMobileWalletListAdapter;
import com.galviza.jalrevo.util.ToastUtils;

import app.bridge.NetworkClients;

import app.resources8.ViewIds;
import app.resources8.LayoutIds;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.res.ids2.ColorResources;

public class SelectMobileWalletActivity extends BaseActivity {
    public RecyclerView walletRecyclerView;
    /**
     * Created in initData; the query's success callback writes its list and refreshes it, so it
     * must exist before a response arrives.
     */
    public SelectMobileWalletListAdapter walletAdapter;

    public static void startActForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectMobileWalletActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.sm_select_mobile_wallet_activity;
    }

    @Override
    public void initData() {
        walletAdapter = new SelectMobileWalletListAdapter(this);
        walletRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration decoration = new DividerDecoration(
                ContextCompat.getColor(this, ColorResources.ppColorDividerLine), 1, 30, 30);
        // Stops the divider from being drawn after the last row.
        decoration.drawLastItem = false;
        walletRecyclerView.addItemDecoration(decoration);
        walletRecyclerView.setAdapter(walletAdapter);
        walletAdapter.itemClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View v, Object model, RecyclerView.ViewHolder holder) {
                // The adapter's model object is cast to a wallet and returned whole as the result
                // extra.
                MobileWalletResp.MobileWallet mobileWallet = (MobileWalletResp.MobileWallet) model;
                Intent intent = new Intent();
                intent.putExtra("mobile_wallet_info", mobileWallet);
                setResult(RESULT_OK, intent);
                finish();
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorResources.ppColorBackgroundLight));
        walletRecyclerView = findViewById(ViewIds.mobile_wallet_rv);


    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        // Queries using the application's current country locale.
        queryMobileWalletList(BaseApplication.getCountryLocale());
    }

    public void queryMobileWalletList(String countryCode) {
        MobileWalletReq req = new MobileWalletReq();
        req.setCountryCode(countryCode);
        // Query type 1 is sent only for TZ; other regions leave the request's default.
        if (BaseApplication.isTZ()) {
            req.setQueryType(1);
        }
        // The call runs on the io scheduler, and results are delivered on the main thread, so the
        // adapter is touched only on the UI thread.
        NetworkClients.payApiService.queryMobileWallets(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<MobileWalletResp>() {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.showLong(errorMsg);
                    }

                    @Override
                    public void onSuccess(MobileWalletResp data) {
                        if (data.isSuccess()) {
                            // Replaces the adapter's whole list with the response data and redraws
                            // all rows.
                            walletAdapter.dataList = data.data;
                            walletAdapter.notifyDataSetChanged();
                        } else {
                            // A completed call that reports failure shows the server's message,
                            // the same way a transport error shows its message.
                            ToastUtils.showLong(data.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base activity through addSubscription.
                        addSubscription(d);
                    }
                });
    }
}
