/*
 * Loads the invitee list. queryInviteeList shows a loading dialog, runs the request on the io
 * scheduler and handles the result on the main thread. The result goes to a ResultObserver lambda,
 * which hides the dialog and shows either the list or the failure message.
 */
package app.home2;

import com.galviza.jalrevo.core.base.BaseMvpPresenter;
import com.galviza.jalrevo.main.export.bean.req.InviteeListReq;
import com.galviza.jalrevo.main.export.bean.rsp.InviteeListResp;
import com.galviza.jalrevo.main.export.business.IApiMainService;
import com.galviza.jalrevo.ui.mvp.contract.InviteeListContract;

import app.api.MainApiHolder;
import app.merchant.handlers.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

public final class InviteeListPresenter extends BaseMvpPresenter<InviteeListContract.IView> implements InviteeListContract.IPresenter<InviteeListContract.IView> {
    @Override // com.galviza.jalrevo.ui.mvp.contract.InviteeListContract.IPresenter
    public final void queryInviteeList(InviteeListReq req) {
        this.view.showLoadingDialog(true);
        // The lambda reads this.view again when the result arrives; if the view has been detached
        // by then, it returns without touching the UI.
        MainApiHolder.instance.apiService.queryInviteeList(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<InviteeListResp>(this.view, (success, data, msg, code) -> {
            InviteeListContract.IView view = this.view;
            if (view == null) {
                return Unit.INSTANCE;
            }
            view.showLoadingDialog(false);
            if (success) {
                // A missing response body or data object is passed on as a null list, so the view
                // must accept null.
                view.showInviteeList(data == null || data.getData() == null ? null : data.getData().getList());
            } else {
                view.showFailMessage(msg);
            }
            return Unit.INSTANCE;
        }));
    }
}
