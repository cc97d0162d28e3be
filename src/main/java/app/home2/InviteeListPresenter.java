package app.home2;

import com.galviza.jalrevo.core.base.BaseMvpPresenter;
import com.galviza.jalrevo.main.export.bean.req.InviteeListReq;
import com.galviza.jalrevo.main.export.business.IApiMainService;
import com.galviza.jalrevo.ui.mvp.contract.InviteeListContract;

import app.api.MainApiHolder;
import app.merchant.handlers.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The invitee query runs on the io scheduler and its result comes back on the Android main thread,
 * so the observer can touch views.
 */
public final class InviteeListPresenter extends BaseMvpPresenter<InviteeListContract.IView> implements InviteeListContract.IPresenter<InviteeListContract.IView> {
    @Override // com.galviza.jalrevo.ui.mvp.contract.InviteeListContract.IPresenter
    public final void queryInviteeList(InviteeListReq req) {
        ((IApiMainService) MainApiHolder.instance.apiService).queryInviteeList(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(this, 18));
    }
}
