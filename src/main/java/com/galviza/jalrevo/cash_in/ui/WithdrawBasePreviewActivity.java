/*
 * Base screen for paying a withdrawal order with a chosen bank account. initData builds the
 * account-selection dialog, registers for EventBus events, loads the current user and asks for the
 * account list, and onDestroy unregisters. A MessageBean with key 19 that carries a BankCardInfo
 * records that account's number and runs queryBankAccounts again. payByOrder turns
 * selectedBankCard, amount, orderNo and the subclass's getCacheKey into a PayByOrderReq and sends
 * it on an IO thread, with the reply observed on the main thread. Subclasses supply
 * refreshPaymentMethod and getCacheKey.
 */
package com.galviza.jalrevo.cash_in.ui;

import app.callback.ResponseObserver2;

import app.valrebex.dialog.ClickHandler;

import app.cashin.withdraw.BankCardDialogCallback;
import app.cashin.withdraw.WithdrawPayCallback;

import android.os.Bundle;
import android.view.View;

import com.galviza.jalrevo.cash_in.ui.activity.ConfirmAndPayWithdrawOrderActivity;
import com.galviza.jalrevo.cash_in.ui.dialog.SelectPaymentBankCardDialog;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.BankCardInfo;
import com.galviza.jalrevo.core.bean.MessageBean;
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq;
import com.galviza.jalrevo.core.bean.req.QueryWithdrawBankAccReq;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.network.api.AccountApiService;
import com.galviza.jalrevo.custom_view.ColorIds;
import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.util.ToastUtils;

import app.dialog3.DialogBuilder;

import app.resources9.ResourceIds;

import app.bridge.NetworkClients;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated(since = "待废弃,目前 ConfirmAndPayWithdrawOrderActivity 在使用,后续会替代该类")
public abstract class WithdrawBasePreviewActivity extends BaseActivity {
    /**
     * Account used by payByOrder; while it is null, payByOrder only shows a toast and sends
     * nothing.
     */
    public BankCardInfo selectedBankCard;
    /**
     * Created in initData, so it is null before initData runs.
     */
    public SelectPaymentBankCardDialog bankCardDialog;
    public String orderNo;
    public long amount;
    public ArrayList cardList;
    /**
     * Starts empty; onMessageEvent sets it to the account number of a received BankCardInfo.
     */
    public String selectedAccountNo = "";
    /**
     * Loaded in initData; payByOrder and queryBankAccounts dereference it, so they need initData
     * to have run first.
     */
    public User user;
    /**
     * Given to the account dialog in initData as its callback.
     */
    public final BankCardDialogCallback bankCardCallback = new BankCardDialogCallback(this);

    public static final int defaultCode = 0x0;
    /**
     * Static helper that shows a dialog on the given activity, with the error-info title, the
     * given text as message and a confirm button.
     */
    public static void showErrorDialog(ConfirmAndPayWithdrawOrderActivity confirmAndPayWithdrawOrderActivity, String str) {
        DialogBuilder builder = new DialogBuilder(confirmAndPayWithdrawOrderActivity);
        builder.setTitle(ResourceIds.core_title_error_info);
        builder.message = str;
        builder.setPositiveButton(ResourceIds.core_confirm, new ClickHandler(confirmAndPayWithdrawOrderActivity,7));
        builder.show();
    }

    public abstract void refreshPaymentMethod();

    public abstract String getCacheKey();

    @Override
    public void setupView() {
        // Sets the status bar and window background, then wires the back icon; a layout without
        // ivBack simply gets no back listener.
        initStatusBar(true);
        setWindowBackground(ColorIds.cv_preview_window_bg);
        View findViewById = findViewById(IdResources.ivBack);
        if (findViewById != null) {
            findViewById.setOnClickListener(new ClickHandler(this,6));
        }
    }

    @Override
    public void initData() {
        // The dialog is built here, and subclasses such as ConfirmAndPayWithdrawOrderActivity
        // change its title only after this method returns.
        SelectPaymentBankCardDialog selectPaymentBankCardDialog = new SelectPaymentBankCardDialog(this);
        this.bankCardDialog = selectPaymentBankCardDialog;
        selectPaymentBankCardDialog.setAddBankCardTitle(getString(ResourceIds.core_add_bank_card));
        this.bankCardDialog.setDialogTitle(getString(ResourceIds.core_select_bank_account));
        this.bankCardDialog.setCallBack(this.bankCardCallback);
        // Registers for MessageBean events; onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        this.cardList = new ArrayList();
        // The user must be loaded before queryBankAccounts, which reads its member id.
        this.user = BaseApplication.getInstance().getUserDataSource().getUser();
        queryBankAccounts();
    }

    @Override
    public void processLogic(Bundle bundle) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageBean messageBean) {
        Object obj;
        // Null events are ignored, as is any key other than 19 and any key-19 event whose msg is
        // not a BankCardInfo.
        if (messageBean == null) {
            return;
        }
        int key = messageBean.key;
        if (key == 19 && (obj = messageBean.msg) != null && (obj instanceof BankCardInfo)) {
            this.selectedAccountNo = ((BankCardInfo) obj).bankAccountNo;
            // Re-queries the list; in ConfirmAndPayWithdrawOrderActivity this does nothing,
            // because that class overrides queryBankAccounts with an empty body.
            queryBankAccounts();
        }
    }

    public final void payByOrder() {
        // Without a selected account no request is built.
        if (this.selectedBankCard == null) {
            ToastUtils.showShort("please select a bank account");
            return;
        }
        PayByOrderReq payByOrderReq = new PayByOrderReq();
        payByOrderReq.amount = this.amount;
        payByOrderReq.currency = BaseApplication.getCurrency();
        payByOrderReq.orderNo = this.orderNo;
        // orderType "3" matches the value ConfirmAndPayWithdrawOrderActivity sends with its
        // preview request.
        payByOrderReq.orderType = "3";
        payByOrderReq.payType = 1;
        payByOrderReq.payerAccountId = this.user.getBalanceAccountId();
        BankCardInfo bankCardInfo = this.selectedBankCard;
        payByOrderReq.payerCardCvv = bankCardInfo.cvv;
        payByOrderReq.payerCardExpiryMon = bankCardInfo.expiryMonth;
        payByOrderReq.payerCardExpiryYear = bankCardInfo.expiryYear;
        payByOrderReq.payerBankAccountNo = bankCardInfo.bankAccountNo;
        payByOrderReq.payerBankCode = bankCardInfo.bankCode;
        // Only MobileWallet accounts also send the card's bank code as the wallet channel and its
        // phone as the wallet phone.
        if ("MobileWallet".equals(bankCardInfo.accountType)) {
            payByOrderReq.walletChannel = this.selectedBankCard.bankCode;
            payByOrderReq.walletPhone = this.selectedBankCard.phone;
        }
        payByOrderReq.reUseable = 1;
        payByOrderReq.amount = this.amount;
        payByOrderReq.currency = BaseApplication.getCurrency();
        payByOrderReq.orderNo = this.orderNo;
        // The request goes out with payType 7, because this assignment replaces the 1 set above; 7
        // is also the payType the subclass shows in its PaymentMethod.
        payByOrderReq.payType = 7;
        payByOrderReq.transType = "02";
        // Null when the subclass has no cache key yet; in ConfirmAndPayWithdrawOrderActivity that
        // is while previewInfo is unset.
        payByOrderReq.cacheKey = getCacheKey();
        // Because of this cast, only a ConfirmAndPayWithdrawOrderActivity can run this method; any
        // other subclass throws ClassCastException here.
        NetworkClients.instance.payApiService.payByNewOrderNoV2(payByOrderReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WithdrawPayCallback((ConfirmAndPayWithdrawOrderActivity) this));
    }

    public void queryBankAccounts() {
        // Shows a loading dialog, then fetches withdrawal accounts on an IO thread; the reply is
        // handled on the main thread by ResponseObserver2 with code 16.
        showLoadingDialog(true);
        QueryWithdrawBankAccReq queryWithdrawBankAccReq = new QueryWithdrawBankAccReq();
        queryWithdrawBankAccReq.memberId = this.user.getMemberId();
        queryWithdrawBankAccReq.pageNum = 1;
        queryWithdrawBankAccReq.pageSize = 90;
        NetworkClients.instance.accountApiService.queryWithdrawBankAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver2(this,16));
    }
}
