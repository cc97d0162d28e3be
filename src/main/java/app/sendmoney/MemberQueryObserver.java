/*
 * Receives the outcome of the member lookups started by TransferToMobilePresenter and passes it to
 * that presenter's view. The kind chosen at construction selects the response type: 0 for the
 * phone lookup, any other value for the keyword lookup, which the presenter creates with 1. The
 * searched text is held and handed back to the view alongside a successful result. Failures log
 * the message and report the same detail error for both kinds.
 */
package app.sendmoney;

import logging.LogUtils;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.send_money.bean.QueryMemberByKeywordResp;
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp;
import com.galviza.jalrevo.send_money.contract.TransferToMobileContract;

import io.reactivex.disposables.Disposable;

public final class MemberQueryObserver extends BaseObserver {
    /**
     * Set once in the constructor; 0 expects a QueryMemberDetailResp on success, anything else a
     * QueryMemberByKeywordResp.
     */
    public final int kind;
    public final String keyword;
    public final TransferToMobilePresenter presenter;

    public MemberQueryObserver(TransferToMobilePresenter transferToMobilePresenter, String str, int i) {
        this.kind = i;
        this.presenter = transferToMobilePresenter;
        this.keyword = str;
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onFailure(String str) {
        // Both branches report through showQueryMemberDetailError, so a failed keyword search
        // surfaces like a failed phone lookup.
        switch (this.kind) {
            case 0:
                LogUtils.error(str);
                // The view is read at callback time and may be null; the message is then only
                // logged.
                IBaseView iBaseView = (IBaseView) this.presenter.view;
                if (iBaseView != null) {
                    ((TransferToMobileContract.IView) iBaseView).showQueryMemberDetailError(str);
                    return;
                }
                return;
            default:
                LogUtils.error(str);
                IBaseView iBaseView2 = (IBaseView) this.presenter.view;
                if (iBaseView2 != null) {
                    ((TransferToMobileContract.IView) iBaseView2).showQueryMemberDetailError(str);
                    return;
                }
                return;
        }
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
                this.presenter.addSubscription(disposable);
                return;
            default:
                this.presenter.addSubscription(disposable);
                return;
        }
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                // This cast relies on the kind matching the request; a kind 0 observer on a
                // keyword request would throw ClassCastException here.
                QueryMemberDetailResp queryMemberDetailResp = (QueryMemberDetailResp) obj;
                IBaseView iBaseView = (IBaseView) this.presenter.view;
                if (iBaseView != null) {
                    ((TransferToMobileContract.IView) iBaseView).showQueryMemberDetail(queryMemberDetailResp, this.keyword);
                    return;
                }
                return;
            default:
                QueryMemberByKeywordResp queryMemberByKeywordResp = (QueryMemberByKeywordResp) obj;
                IBaseView iBaseView2 = (IBaseView) this.presenter.view;
                if (iBaseView2 != null) {
                    ((TransferToMobileContract.IView) iBaseView2).showQueryMemberByKeyword(queryMemberByKeywordResp, this.keyword);
                    return;
                }
                return;
        }
    }
}
