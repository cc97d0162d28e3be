package bankcard;

import android.view.View;

import app.bridge.NetworkClients;

import com.galviza.jalrevo.core.base.ApiObserver;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.LinkBankCardResp;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.ui.activity.bankcard.SetRepaymentDefaultCardActivity;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * "Replace" in the default repayment card page's confirmation: the tapped card becomes the default
 * repayment card (PayApiService.setDefaultRepaymentCard with its account id), and on success the
 * card list reloads so it shows as the default; a failure shows its message.
 */
public final class RemoveCardClickListener implements View.OnClickListener {
    public final SetRepaymentDefaultCardActivity<?> activity;
    public final Object item;

    public RemoveCardClickListener(SetRepaymentDefaultCardActivity<?> activity, Object item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (!(item instanceof LinkBankCardResp.LinkBankCard)) {
            return;
        }
        String accountId = ((LinkBankCardResp.LinkBankCard) item).getAccountId();
        activity.showLoadingDialog(true);
        NetworkClients.instance.payApiService.setDefaultRepaymentCard(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CommonResult>() {
                    @Override
                    public void onSuccess(CommonResult result) {
                        activity.showLoadingDialog(false);
                        if (result.isSuccess()) {
                            activity.presenter.queryLinkBankCardList();
                        } else {
                            ToastUtils.showShort(result.getRespMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        activity.showLoadingDialog(false);
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        activity.addSubscription(d);
                    }
                });
    }
}
