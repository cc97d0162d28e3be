/*
 * Handles the borrow button of the installment loan view by showing a loading dialog on the main
 * fragment and then sending a withdraw pre-check request, whose result goes to a subscriber bound
 * to the same fragment.
 */
package app.callback;

import app.cache.CreditRepository;

import com.galviza.jalrevo.credit.bean.req.QueryInstallmentWithdrawReq;
import com.galviza.jalrevo.credit.bean.req.SignProtocolReq;
import com.galviza.jalrevo.credit.ui.fragment.CLMainFragment;
import com.galviza.jalrevo.credit.view.InstallmentLoanView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class InstallmentBorrowListener implements InstallmentLoanView.OnButtonClickListener {
    public final CLMainFragment fragment;

    public InstallmentBorrowListener(CLMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBorrowClick() {
        CLMainFragment mainFragment = fragment;
        // Shown before the request starts; nothing in this listener hides it.
        mainFragment.showLoadingDialog(true);
        // The network call is subscribed on an RxJava io thread and observed on the Android main
        // thread, so the fragment-bound subscriber receives the result on the UI thread.
        CreditRepository.ApiInstanceHolder.getInstance().creditApi.queryInstallmentLoanWithdrawPreCheck(new QueryInstallmentWithdrawReq(new SignProtocolReq(1))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CreditMainResultCallback(mainFragment, 1));
    }
}
