/*
 * Handles one page of the account statement response for JalreVoStatementPresenter. On success it
 * sets the view's page count, merges the page into the presenter's shared billList and pushes the
 * whole list to the view. The list is reset when the page number is 1. Income and payout totals
 * are refreshed only for page 1. Both an unsuccessful response and a failed call show a short
 * toast, and the subscription is handed to the presenter.
 */
package app.home2;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.AccountFlowBean;
import com.galviza.jalrevo.core.bean.req.AccountFlowReq;
import com.galviza.jalrevo.ui.mvp.contract.JalreVoStatementContract;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class AccountFlowCallback extends BaseObserver {
    /**
     * Owns the view and billList, which this callback reads and changes.
     */
    public final JalreVoStatementPresenter presenter;
    /**
     * The request behind this response; its page number and page size decide whether the list is
     * reset and how many pages exist.
     */
    public final AccountFlowReq request;

    public AccountFlowCallback(JalreVoStatementPresenter presenter, AccountFlowReq request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onFailure(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSubscribe(Disposable disposable) {
        this.presenter.addSubscription(disposable);
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSuccess(Object result) {
        AccountFlowBean mAccountFlowBean = (AccountFlowBean) result;
        // An unsuccessful response shows its message and leaves the list, the page count and the
        // view untouched.
        if (!mAccountFlowBean.isSuccess()) {
            ToastUtils.showShort(mAccountFlowBean.getRespMsg());
            return;
        }
        int totalPage = mAccountFlowBean.getData().getTotal();
        // page count rounded up
        this.presenter.view.setTotalPage((this.request.getPageSize() + totalPage - 1) / this.request.getPageSize());
        // Page 1 replaces the rows instead of appending, so a reload, or a second page-1 result
        // after the cached one, does not duplicate them.
        if (this.request.getPageNum() == 1) {
            this.presenter.billList.clear();
        }
        this.presenter.billList.addAll(mAccountFlowBean.getData().getList());
        this.presenter.view.showBillData(this.presenter.billList);
        this.presenter.view.stopLoadMore();
        // The presenter sets totalFlag 1 only for page 1, and only then are the amounts updated; a
        // missing data or extData object skips the update.
        if (!(this.request.getPageNum() != 1 || mAccountFlowBean.getData() == null || mAccountFlowBean.getData().getExtData() == null)) {
            this.presenter.view.updateTotalAmount(mAccountFlowBean.getData().getExtData().getInComeAmount(), mAccountFlowBean.getData().getExtData().getPayOutAmount());
        }
    }
}
