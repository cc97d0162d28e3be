package sendmoneypresenter;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp;
import com.galviza.jalrevo.core.bean.req.QueryBankcardUserNameReq;
import com.galviza.jalrevo.core.bean.QueryBankcardUserNameRsp;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.send_money.bean.BalanceTransferFeeResp;
import com.galviza.jalrevo.send_money.bean.ConfigReq;
import com.galviza.jalrevo.send_money.bean.PreOrderBaseReq;
import com.galviza.jalrevo.send_money.bean.SendBankReq;
import com.galviza.jalrevo.send_money.bean.SendMMOReq;
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp;
import com.galviza.jalrevo.send_money.contract.TransferToBankContract;

import app.bridge.NetworkClients;
import app.sendmoney.api.SendMoneyApis;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The bank transfer page's presenter: balance and limits, the amount check against them, the
 * account holder's name and the order.
 */
public final class TransferToBankPresenter extends BasePresenter<TransferToBankContract.IView>
        implements TransferToBankContract.IPresenter<TransferToBankContract.IView> {

    /** The payee account type of a bank account in the balance-and-limit request. */
    public static final int PAYEE_ACCOUNT_TYPE_BANK = 6;

    /** The transfer fee: shown through showBalanceTransferFeeResp; a failure keeps the fee row as it is. */
    public final class BalanceFeeSubscriber extends BaseObserver<BalanceTransferFeeResp> {
        @Override
        public void onSubscribe(Disposable disposable) {
            addSubscription(disposable);
        }

        @Override
        public void onSuccess(BalanceTransferFeeResp resp) {
            if (view != null) {
                view.showBalanceTransferFeeResp(resp);
            }
        }

        @Override
        public void onFailure(String message) {
            if (view != null) {
                view.showLoadingView(false);
            }
        }
    }

    @Override
    public void queryBalanceAndLimit(ConfigReq req) {
        SendMoneyApis.service.queryBalanceAndLimit(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BalanceAndLimitResp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BalanceAndLimitResp resp) {
                        if (view != null && resp.isSuccess() && resp.data != null) {
                            view.showBalanceAndLimit(resp);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view != null) {
                            view.showLoadingView(false);
                        }
                    }
                });
    }

    /**
     * Checks amount against the current limits and balance: inside them showQueryQuotaResult gets
     * true; outside them false with a title and the reason.
     */
    @Override
    public void queryQuota(long amount) {
        ConfigReq req = new ConfigReq();
        req.setPayeeAccountType(PAYEE_ACCOUNT_TYPE_BANK);
        if (view != null) {
            view.showLoadingView(true);
        }
        SendMoneyApis.service.queryBalanceAndLimit(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BalanceAndLimitResp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BalanceAndLimitResp resp) {
                        if (view == null) {
                            return;
                        }
                        if (!resp.isSuccess() || resp.data == null) {
                            view.showQueryQuotaResult(false, "Transfer limit", resp.getRespMsg());
                            return;
                        }
                        BalanceAndLimitResp.BalanceAndLimitData data = resp.data;
                        if (amount < data.minAmount || (data.maxAmount > 0 && amount > data.maxAmount)) {
                            view.showQueryQuotaResult(false, "Transfer limit",
                                    "The amount must be between " + AmountFormatUtils.formatAmountShort(data.minAmount)
                                            + " and " + AmountFormatUtils.formatAmountShort(data.maxAmount) + ".");
                        } else if (amount > data.balanceAmount) {
                            view.showQueryQuotaResult(false, "Insufficient balance",
                                    "Your balance is " + AmountFormatUtils.formatAmountShort(data.balanceAmount) + ".");
                        } else {
                            view.showQueryQuotaResult(true, null, null);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view != null) {
                            view.showQueryQuotaResult(false, "Transfer limit", message);
                        }
                    }
                });
    }

    @Override
    public void queryBankAccountInfo(String accountNo, String bankCode) {
        if (view != null) {
            view.showLoadingView(true);
        }
        (NetworkClients.instance.payApiService)
                .queryBankcardUserName(new QueryBankcardUserNameReq(accountNo, bankCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QueryBankcardUserNameRsp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(QueryBankcardUserNameRsp resp) {
                        if (view != null) {
                            view.showBankAccountInfo(resp);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view != null) {
                            view.queryBankAccountInfoError(message);
                        }
                    }
                });
    }

    /** The order of a bank (SendBankReq) or mobile money (SendMMOReq) transfer. */
    @Override
    public void createOrder(PreOrderBaseReq req) {
        Observable<TransferOrderCreateResp> call;
        if (req instanceof SendMMOReq) {
            call = SendMoneyApis.service.createSendMMOOrder((SendMMOReq) req);
        } else if (req instanceof SendBankReq) {
            call = SendMoneyApis.service.createSendBankOrder((SendBankReq) req);
        } else {
            return;
        }
        if (view != null) {
            view.showLoadingView(true);
        }
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TransferOrderCreateResp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(TransferOrderCreateResp resp) {
                        if (view != null) {
                            view.showLoadingView(false);
                            view.handleCreateOrderResult(req, resp);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view != null) {
                            view.showLoadingView(false);
                            view.queryBankAccountInfoError(message);
                        }
                    }
                });
    }
}
