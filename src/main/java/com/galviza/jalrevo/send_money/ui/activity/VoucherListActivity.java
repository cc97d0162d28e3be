/*
 * Shows a swipeable list of vouchers with sticky headers and per-row countdowns, and lets the user
 * collect or cancel them. processLogic fetches the list through an observer bound to the
 * presenter, and showTransactionList fills the adapter's items and attaches the shared
 * CountDownTimerHolder. Cancelling goes through a confirmation dialog and then the API. A
 * successful result is posted as a VoucherOperationMsg, which this activity receives itself
 * because initData registers it on EventBus, so row removal happens in one place. onDestroy
 * unregisters and stops the timers.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.util.Attributes;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.bean.req.CancelVoucherReq;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.message.VoucherOperationMsg;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import com.galviza.jalrevo.custom_view.countdown.CountDownTimerHolder;
import com.galviza.jalrevo.send_money.adapter.VoucherListAdapter;
import com.galviza.jalrevo.send_money.bean.ApplyVoucherResp;
import com.galviza.jalrevo.send_money.bean.QueryVoucherResp;
import com.galviza.jalrevo.send_money.bean.RequestPayReq;
import com.galviza.jalrevo.send_money.bean.TransferData;
import com.galviza.jalrevo.send_money.contract.TransferContract;
import com.galviza.jalrevo.util.ToastUtils;

import router.RouterUtils;

import app.resources8.ColorIds;
import app.resources8.LayoutIds;
import app.account.res.StringIds;
import app.resources8.ViewIds;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;

import presenter.VoucherListPresenter;
import presenter.VoucherListPresenter.CancelRequestMoneyObserver;
import presenter.VoucherListPresenter.CancelVoucherObserver;
import presenter.VoucherListPresenter.QueryTransactionObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listener.BackClickListener;

import app.res.ids2.ColorResources;

import dialog.AlertDialog2;

import app.sendmoney.api.SendMoneyApis;

@Deprecated
public class VoucherListActivity extends BaseMVPActivity<VoucherListPresenter>
                                 implements TransferContract.IView
        ,VoucherListAdapter.VoucherListener {

    /**
     * Looked up in setupView, but initData dereferences it, so setupView has to run before
     * initData.
     */
    public RecyclerView recyclerView;
    /**
     * Row data lives in its public items list, which showTransactionList and
     * onTransferResultMessage both change directly before notifying the adapter.
     */
    public VoucherListAdapter adapter;
    /**
     * Created on the first non-empty list load and reused after that. It stays null if no such
     * load happened, which is why onDestroy and onTransferResultMessage check it first.
     */
    public CountDownTimerHolder countdownHolder;

    /**
     * Passed as the last two DividerDecoration arguments.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Adds no extras, since the screen fetches its list from the server once it starts.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, VoucherListActivity.class));
    }

    @Override
    public void setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorResources.ppColorBackgroundLight));
        recyclerView = findViewById(ViewIds.voucher_list);
        findViewById(ViewIds.back_bt).setOnClickListener(new BackClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.sm_voucher_list_activity;
    }

    @Override
    public void initData() {
        // Registration has to happen before any result is posted, so that this activity receives
        // its own VoucherOperationMsg. onDestroy undoes it.
        EventBus.getDefault().register(this);
        adapter = new VoucherListAdapter(this);
        // Single mode of the swipe library keeps at most one row's actions open at a time.
        adapter.setMode(Attributes.Mode.Single);
        // Routes the adapter's VoucherListener callbacks (pay, collect, rejectPay, rejectCollect)
        // to this activity.
        adapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration itemDecoration = new DividerDecoration(
                ContextCompat.getColor(this, ColorIds.sm_voucher_list_divider_color),
                20,
                DEFAULT_VALUE,
                DEFAULT_VALUE);
        // Leaves no divider under the final row.
        itemDecoration.drawLastItem = false;
        recyclerView.addItemDecoration(itemDecoration);
        // The decoration reads its headers from this same adapter, so the adapter has to serve
        // header views as well as rows.
        recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Timers exist only after a non-empty load, and cancelling all of them keeps them from
        // outliving the activity.
        if (countdownHolder != null) {
            countdownHolder.cancelAll();
        }
    }

    /**
     * Removes the operated voucher from the list and stops its countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferResultMessage(VoucherOperationMsg voucherOperationMsg) {
        // Posted by showRejectResult and showCancelVoucherResult after a successful cancel.
        String orderId = voucherOperationMsg.getOrderId();
        if (!adapter.items.isEmpty()) {
            Iterator<QueryVoucherResp.Voucher> iterator = adapter.items.iterator();
            while (iterator.hasNext()) {
                QueryVoucherResp.Voucher data = iterator.next();
                // The break means only the first matching row is removed, so a duplicate order id
                // would stay. For example, items A, B, C with orderId B give index 1; the list
                // shrinks to A, C and rows 0 to 1 are rebound.
                if (data.orderId.equals(orderId)) {
                    // The index is taken before removal so that notifyItemRemoved reports the old
                    // position.
                    int index = adapter.items.indexOf(data);
                    adapter.items.remove(data);
                    adapter.notifyItemRemoved(index);
                    // Rebinds all remaining rows so that rows which shifted up are drawn for their
                    // new positions.
                    adapter.notifyItemRangeChanged(0, adapter.items.size());
                    break;
                }
            }
        }
        // The timer is cancelled even when no row matched the order id.
        if (countdownHolder != null) {
            countdownHolder.cancel(voucherOperationMsg.getOrderId());
        }
    }

    @Override
    public VoucherListPresenter bindPresenter() {
        return new VoucherListPresenter();
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        showLoadingDialog(true);
        // The request runs on the io scheduler and results come back on the main thread. The
        // loading dialog opened above is closed by showTransactionList or showTransactionError.
        SendMoneyApis.service.queryTransactionList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryTransactionObserver(mPresenter));
    }


    @Override
    public void pay(QueryVoucherResp.Voucher item) {
        RequestPayReq req = new RequestPayReq();
        req.setAmount(item.amount);
        req.setRecipientNickname(item.recipientNickname);
        req.setRecipientPhone(item.recipientPhone);
        req.setRecipientAvatar(item.recipientHeadImage);
        req.setOrderId(item.orderId);
    }

    @Override
    public void collect(QueryVoucherResp.Voucher item) {
        User user = BaseApplication.getInstance().getUser();
        // A null user skips the balance application and goes straight to the collect result.
        boolean isChecking2ActFri = user != null
                && user.shouldApplyForBalance();
        if (isChecking2ActFri) {
            // In this branch the activity stays open.
            RouterUtils.navigate("/account/ask_apply_for_balance");
        } else {
            // This screen is finished afterwards, so going back from the result skips the list.
            CollectMoneyResultActivity.startActivity(this, item.orderId, "");
            finish();
        }
    }

    @Override
    public void rejectPay(QueryVoucherResp.Voucher item) {
        showCancelDialog(item, false);
    }

    @Override
    public void rejectCollect(QueryVoucherResp.Voucher item) {
        showCancelDialog(item, true);
    }

    /**
     * Yes picks the API by isCancelVoucher: true (from rejectCollect) calls cancelVoucher with
     * role 2, and false (from rejectPay) calls cancelRequestMoney with role 1. No only closes the
     * dialog. Both observers get the order id, so the result callbacks can post it.
     */
    public final void showCancelDialog(QueryVoucherResp.Voucher voucher, boolean isCancelVoucher) {
        AlertDialog2.AlertBuilder builder = new AlertDialog2.AlertBuilder(this);
        builder.setTitle(StringIds.sm_dialog_title_attention);
        builder.setMessage(StringIds.sm_dialog_message_cancel);
        builder.setNegativeButton(StringIds.sm_dialog_button_no, v -> {

        });
        builder.setPositiveButton(StringIds.sm_dialog_button_yes, v -> {
            if (isCancelVoucher) {
                CancelVoucherReq req = new CancelVoucherReq();
                req.setOrderId(voucher.orderId);
                req.setRole(2);
                SendMoneyApis.service.cancelVoucher(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CancelVoucherObserver(mPresenter, req.getOrderId()));
            } else {
                CancelVoucherReq req = new CancelVoucherReq();
                req.setOrderId(voucher.orderId);
                req.setRole(1);
                SendMoneyApis.service.cancelRequestMoney(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CancelRequestMoneyObserver(mPresenter, voucher.orderId));
            }
        });
        builder.show();
    }

    @Override
    public void showRejectResult(ApplyVoucherResp resp, String orderId) {
        // Success does not edit the list here. The posted message reaches onTransferResultMessage,
        // which removes the row and stops its timer. A failure shows the server's message instead.
        if (resp.isSuccess()) {
            EventBus.getDefault().post(new VoucherOperationMsg(orderId, false));
        } else {
            ToastUtils.showShort(resp.getRespMsg());
        }
    }

    @Override
    public void showCancelVoucherResult(ApplyVoucherResp resp, String orderId) {
        // Handled the same way as showRejectResult.
        if (resp.isSuccess()) {
            EventBus.getDefault().post(new VoucherOperationMsg(orderId, false));
        } else {
            ToastUtils.showShort(resp.getRespMsg());
        }
    }

    @Override
    public void showTransactionList(QueryVoucherResp resp) {
        showLoadingDialog(false);

        // A failed response, null data and empty data all clear the list instead of showing an
        // error.
        if (resp.isSuccess() && resp.data != null && !resp.data.isEmpty()) {

            // One holder is kept across repeated loads, so onDestroy can cancel it once.
            if (countdownHolder == null) {
                countdownHolder = new CountDownTimerHolder();
            }

            adapter.countdownListener = countdownHolder;
            // New rows are appended to whatever items already holds.
            adapter.items.addAll(resp.data);
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        } else {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTransactionError(String msg) {
        // Closes the dialog opened in processLogic.
        showLoadingDialog(false);
        ToastUtils.showShort(msg);
    }

    @Override
    public void rejectError(String errMsg) {
        showLoadingDialog(false);
        ToastUtils.showShort(errMsg);
    }
}
