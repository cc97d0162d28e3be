package subscribers;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.send_money.bean.resp.InviteBonusResp;
import com.galviza.jalrevo.send_money.contract.LocalContactsListContract;
import com.galviza.jalrevo.send_money.present.LocalContactsPresenter;

import android.util.Log;

import app.log.Logger;
import io.reactivex.disposables.Disposable;

/**
 * The invite bonus for the contacts page: a successful answer goes to showInviteBonus; a failure
 * keeps the bonus already shown.
 */
public final class InviteBonusSubscriber extends BaseObserver<InviteBonusResp> {
    public final LocalContactsPresenter presenter;

    public InviteBonusSubscriber(LocalContactsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }

    @Override
    public void onSuccess(InviteBonusResp resp) {
        LocalContactsListContract.IView view = presenter.view;
        if (view != null && resp.isSuccess()) {
            view.showInviteBonus(resp);
        }
    }

    @Override
    public void onFailure(String message) {
        // The bonus is optional on this page: the rows keep the bonus they show, and the failure
        // is only logged.
        Logger.log("InviteBonusSubscriber", Log.WARN, message);
    }
}
