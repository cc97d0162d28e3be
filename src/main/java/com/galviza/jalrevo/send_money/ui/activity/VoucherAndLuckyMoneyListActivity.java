/*
 * Shows the signed-in user's pending voucher and lucky-money orders in a swipeable list with
 * sticky headers and per-row countdowns. Adapter callbacks lead to collecting, paying, opening
 * lucky money, or cancelling an order after confirmation. A successful cancel posts a
 * VoucherOperationMsg on EventBus. This activity subscribes to that message and removes the
 * matching row and its countdown. Without a login, it goes to the login route and finishes all
 * activities instead of loading anything.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.ColorRes2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.daimajia.swipe.util.Attributes;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.bean.req.CancelVoucherReq;
import com.galviza.jalrevo.core.bean.rsp.VoucherAndLuckyMoneyListRsp;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.manager.CustomerServiceManager;
import com.galviza.jalrevo.core.message.VoucherOperationMsg;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import app.resources.DrawableRes2;
import com.galviza.jalrevo.custom_view.countdown.CountDownTimerHolder;
import com.galviza.jalrevo.custom_view.model.ModelEmptyView;
import com.galviza.jalrevo.send_money.adapter.VoucherAndLuckyMoneyListAdapter;
import com.galviza.jalrevo.send_money.bean.ApplyVoucherResp;
import com.galviza.jalrevo.send_money.bean.RequestPayReq;
import com.galviza.jalrevo.send_money.contract.VoucherAndLuckyMoneyContract;
import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.ToastUtils;

import com.galviza.jalrevo.core.network.PayApiService;

import app.resources9.ResourceIds;

import dialog.AlertDialog2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.VoucherAndLuckyMoneyPresenter;

import router.RouterUtils;

import app.bridge.NetworkClients;
import app.sendmoney.api.SendMoneyApis;

import app.resources8.ColorIds;
import app.resources8.LayoutIds;
import app.account.res.StringIds;
import app.resources8.ViewIds;

@Deprecated
@Route(path = "/sm/voucher_luckymoney_list")
public class VoucherAndLuckyMoneyListActivity extends BaseMVPActivity<VoucherAndLuckyMoneyPresenter> implements
        VoucherAndLuckyMoneyContract.IView, VoucherAndLuckyMoneyListAdapter.VoucherListener {

    /**
     * Shown when the list has items; emptyView takes its place when the response fails or has no
     * data.
     */
    public RecyclerView voucherList;
    public ModelEmptyView emptyView;
    public VoucherAndLuckyMoneyListAdapter adapter;
    /**
     * Created on the first non-empty response and shared with the adapter as its countdown
     * listener, so this activity can cancel one order's timer or all timers.
     */
    public CountDownTimerHolder countDownTimer;

    public static void startActivity(Context context) {

        context.startActivity(new Intent(context, VoucherAndLuckyMoneyListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.sm_activity_voucher_and_lucky_money_list;
    }

    @Override
    public void setupView() {

        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
        voucherList = findViewById(ViewIds.voucher_list);
        emptyView = findViewById(ViewIds.fn_empty_view);
        emptyView.iconIv.setImageResource(DrawableRes2.cv_empty_no_transaction_history);
        emptyView.messageTv.setText(ResourceIds.core_no_history);
    }

    /**
     * Builds a confirmation dialog; the negative button only records the click. On confirm, a
     * voucher is cancelled through cancelVoucher with role 2, and anything else through
     * cancelRequestMoney with role 1. Both requests carry the row's order number, and each
     * observer receives that number so the result handler can identify the row.
     */
    public final void showCancelDialog(VoucherAndLuckyMoneyListRsp.DataBean data, boolean isVoucher) {

        AlertDialog2.AlertBuilder mAlertDialogBuilder = new AlertDialog2.AlertBuilder(this);
        mAlertDialogBuilder.setTitle(StringIds.sm_dialog_title_attention);
        mAlertDialogBuilder.setMessage(StringIds.sm_dialog_message_cancel);
        mAlertDialogBuilder.setNegativeButton(StringIds.sm_dialog_button_no, v -> {
            AutoTrackHelper.trackViewOnClick(v);
        });
        mAlertDialogBuilder.setPositiveButton(StringIds.sm_dialog_button_yes, v -> {
            AutoTrackHelper.trackViewOnClick(v);
            if (isVoucher) {
                CancelVoucherReq req = new CancelVoucherReq();
                req.setOrderId(data.getOrderNo());
                req.setRole(2);
                VoucherAndLuckyMoneyPresenter presenter = mPresenter;
                String orderId = req.getOrderId();
                SendMoneyApis.service.cancelVoucher(req).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new VoucherAndLuckyMoneyPresenter.CancelVoucherObserver(presenter, orderId));
            } else {

                CancelVoucherReq req = new CancelVoucherReq();
                req.setOrderId(data.getOrderNo());
                req.setRole(1);
                VoucherAndLuckyMoneyPresenter presenter = mPresenter;
                String orderNo = data.getOrderNo();
                SendMoneyApis.service.cancelRequestMoney(req).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new VoucherAndLuckyMoneyPresenter.CancelRequestMoneyObserver(presenter, orderNo));
            }
        });
        mAlertDialogBuilder.show();
    }

    @Override
    public VoucherAndLuckyMoneyPresenter bindPresenter() {
        return new VoucherAndLuckyMoneyPresenter();
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        if (!BaseApplication.hasLogin()) {
            CustomerServiceManager.navigate("/account/login");
            ActivityUtils.finishAllActivities();
            return;
        }
        showLoadingDialog(true);
        VoucherAndLuckyMoneyPresenter presenter = mPresenter;
        // Loading is shown before the list query; VoucherListObserver is built with the presenter.
        NetworkClients.instance.payApiService.queryVoucherAndLuckyMoneyList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VoucherAndLuckyMoneyPresenter.VoucherListObserver(presenter));
    }

    @Override
    public void showTransactionList(VoucherAndLuckyMoneyListRsp rsp) {
        showLoadingDialog(false);
        // The list is shown only for a successful response with at least one item. New items are
        // appended to the adapter's existing list. Any other response clears the adapter and shows
        // the empty view.
        if (rsp.isSuccess() && null != rsp.data && !rsp.data.isEmpty()) {

            emptyView.setVisibility(View.GONE);
            voucherList.setVisibility(View.VISIBLE);
            if (null == countDownTimer) {
                countDownTimer = new CountDownTimerHolder();
            }
            adapter.countdownListener = countDownTimer;
            adapter.items.addAll(rsp.data);
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            voucherList.setVisibility(View.GONE);
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTransactionError(String message) {
        showLoadingDialog(false);
        ToastUtils.showShort(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferResultMessage(VoucherOperationMsg msg) {
        VoucherAndLuckyMoneyListAdapter listAdapter = adapter;
        String orderId = msg.getOrderId();
        if (!listAdapter.items.isEmpty()) {
            Iterator<VoucherAndLuckyMoneyListRsp.DataBean> iterator = listAdapter.items.iterator();
            while (iterator.hasNext()) {
                VoucherAndLuckyMoneyListRsp.DataBean bean = iterator.next();
                if (bean.getOrderNo().equals(orderId)) {
                    int position = listAdapter.items.indexOf(bean);
                    listAdapter.items.remove(bean);
                    listAdapter.notifyItemRemoved(position);
                    listAdapter.notifyItemRangeChanged(0, listAdapter.items.size());
                    break;
                }
            }
        }
        if (null != countDownTimer) {
            countDownTimer.cancel(msg.getOrderId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus registration made in initData and stops every countdown so no
        // timer keeps running for this screen.
        EventBus.getDefault().unregister(this);
        if (null != countDownTimer) {
            countDownTimer.cancelAll();
        }
    }

    @Override
    public void initData() {
        // Registers for VoucherOperationMsg before the adapter exists, so onTransferResultMessage
        // depends on adapter being assigned just below.
        EventBus.getDefault().register(this);
        adapter = new VoucherAndLuckyMoneyListAdapter(this);
        // Single mode in the swipe library lets only one row stay swiped open at a time.
        adapter.setMode(Attributes.Mode.Single);
        adapter.listener = this;
        voucherList.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration decoration = new DividerDecoration(
                ContextCompat.getColor(this, ColorIds.sm_voucher_list_divider_color),
                20,
                0,
                0);
        // No divider is drawn after the last row; the sticky header decoration reads its headers
        // from the same adapter.
        decoration.drawLastItem = false;
        voucherList.addItemDecoration(decoration);
        voucherList.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        voucherList.setAdapter(adapter);
    }

    @Override
    public void collect(VoucherAndLuckyMoneyListRsp.DataBean data) {

        User user = BaseApplication.getInstance().getUser();
        if (null != user && user.shouldApplyForBalance()) {
            RouterUtils.navigate("/account/ask_apply_for_balance");
        } else {
            CollectMoneyResultActivity.startActivity(this, data.getOrderNo(),"");
        }
    }

    @Override
    public void rejectCollect(VoucherAndLuckyMoneyListRsp.DataBean data) {

        showCancelDialog(data, true);
    }

    @Override
    public void pay(VoucherAndLuckyMoneyListRsp.DataBean data) {
        RequestPayReq req = new RequestPayReq();
        req.setAmount(data.getAmount());
        // For order type "1", the sender's nickname and avatar become the recipient fields; for
        // any other type, the receiver's fields are used.
        if ("1".equals(data.getOrderType())) {
            req.setRecipientNickname(data.getSenderNickname());
            req.setRecipientAvatar(data.getSenderHeadImage());
        } else {
            req.setRecipientNickname(data.recevierNickName);
            req.setRecipientAvatar(data.recevierImage);
        }
        req.setRecipientPhone(data.recipientPhone);
        req.setOrderId(data.getOrderNo());
    }

    @Override
    public void rejectPay(VoucherAndLuckyMoneyListRsp.DataBean data) {

        showCancelDialog(data, false);
    }

    @Override
    public void openLuckyMoney(VoucherAndLuckyMoneyListRsp.DataBean data) {

        // Passes the order number to the lucky-money receive route as "orderId".
        ARouter.getInstance().build("/luckymoney/receive")
                .withString("orderId", data.getOrderNo()).navigation();
    }

    @Override
    public void rejectError(String message) {

        showLoadingDialog(false);
        ToastUtils.showShort(message);
    }

    @Override
    public void showRejectResult(ApplyVoucherResp resp, String orderId) {
        if (resp.isSuccess()) {
            EventBus.getDefault().post(new VoucherOperationMsg(orderId, false));
        } else {
            ToastUtils.showShort(resp.getRespMsg());
        }
    }

    @Override
    public void showCancelVoucherResult(ApplyVoucherResp resp, String orderId) {

        if (resp.isSuccess()) {
            EventBus.getDefault().post(new VoucherOperationMsg(orderId, false));
        } else {
            ToastUtils.showShort(resp.getRespMsg());
        }
    }
}
