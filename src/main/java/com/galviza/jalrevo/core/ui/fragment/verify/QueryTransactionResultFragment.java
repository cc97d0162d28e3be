/*
 * Waits for a payment's result, showing a countdown while it queries the pay result service.
 * onCreate reads the wait time, the CheckPayReq and a flag that picks the query endpoint. initView
 * sizes the countdown view to the wait time. loadData records the start time, sends the first
 * query and posts a TaskRunnable on the handler, and onDestroyView clears all posted work.
 */
package com.galviza.jalrevo.core.ui.fragment.verify;

import app.bridge.NetworkClients;

import app.task.TaskRunnable;

import app.ui.verify.PayResultCallback;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.core.bean.bill.TransTypeUtils;
import com.galviza.jalrevo.core.bean.payment.CheckPayReq;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.custom_view.countdown.TransactionCountdownView;

import app.resources9.ViewIds;
import app.resources9.LayoutIds;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class QueryTransactionResultFragment extends BaseFragment {

    public final Handler handler = new Handler();
    /**
     * elapsedRealtime taken in loadData, a clock that keeps counting through sleep and ignores
     * wall-clock changes.
     */
    public long startTime;

    public int waitTime;

    public TransactionCountdownView countDownView;

    public CheckPayReq payRequest;
    public boolean useNewPayCheck;
    /** The pay result query in flight; the countdown disposes it when the wait is over. */
    public Disposable disposable;

    @Override
    public final int getLayoutId() {
        return LayoutIds.core_fragment_query_transaction_result;
    }

    public final int getToolbarType() {
        return 0;
    }

    @Override
    public final void loadData() {
        startTime = SystemClock.elapsedRealtime();
        queryResult();

        // A zero delay still defers the task to a later pass of the handler's looper, after
        // loadData and the query call have returned.
        handler.postDelayed(new TaskRunnable(this, 10), 0);
    }

    @Override
    public final int initView() {
        countDownView = rootView.findViewById(ViewIds.countDownView);
        countDownView.setMaxCountdown(waitTime);
        countDownView.setCurrentCountDown(waitTime);
        return 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to 10 when the key is missing and is forced to 10 when zero or negative, so
            // a _wait_time of -3 becomes 10; without any arguments it stays 0.
            waitTime = getArguments().getInt("_wait_time", 10);
            if (waitTime <= 0) {
                waitTime = 10;
            }
            payRequest = (CheckPayReq) getArguments().getSerializable("_checkpayreq");
            useNewPayCheck = getArguments().getBoolean("_use_new_pay_check", false);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending callback and message on this handler, so nothing
        // posted here runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Both endpoints take the same request, and PayResultCallback gets the result on the main
     * thread.
     */
    public final void queryResult() {
        // the new cashier desk (or an explicit flag) uses the new pay result query
        (TransTypeUtils.isUseNewCashierDesk(payRequest.transType) || useNewPayCheck
                ? NetworkClients.INSTANCE.service.queryNewPayResult(payRequest)
                : NetworkClients.INSTANCE.service.queryPayResult(payRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayResultCallback(this));
    }
}
