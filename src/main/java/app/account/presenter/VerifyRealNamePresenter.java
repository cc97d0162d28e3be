/*
 * Runs the real-name screen's requests as RxJava streams. Each public method shows the loading
 * view, subscribes on the io scheduler, observes on the Android main thread and hands the outcome
 * to its own observer class. The verify and name-change observers send a successful CommonResult
 * to refreshUser, which reloads member info before the view hears of the result. The view is used
 * without a null check, so these methods need an attached view.
 */
package app.account.presenter;

import util.CommonUtils;

import com.galviza.jalrevo.account.bean.req.ChangeUserInfoReq;
import com.galviza.jalrevo.account.bean.req.ModifyMemberInfoReq;
import com.galviza.jalrevo.account.bean.req.VerifyRealNameReq;
import com.galviza.jalrevo.account.ui.mvp.contract.VerifyRealNameContract;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.CommonResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class VerifyRealNamePresenter extends BasePresenter<VerifyRealNameContract.View> implements VerifyRealNameContract.Presenter {
    // Reloads the user, then hands the verification result to the view
    public static void refreshUser(VerifyRealNamePresenter presenter, CommonResult result) {
        presenter.getClass();
        // fetchMemberInfo runs on the io scheduler, and its result is delivered on the main
        // thread, where RefreshUserObserver updates the view.
        BaseApplication.get().getUserDataSource().fetchMemberInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RefreshUserObserver(presenter, result));
    }

    @Override
    public final void addMiddleName(String middleName) {
        // The loading state set here is cleared by the observer on each outcome, or by
        // RefreshUserObserver after a successful check.
        view.showLoadingView(true);
        CommonUtils.getAccountService().modifyMiddleName(middleName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AddMiddleNameObserver(this));
    }

    @Override
    public final void changeName(ChangeUserInfoReq req) {
        view.showLoadingView(true);
        CommonUtils.getAccountService().modifyUserName(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ChangeNameObserver(this));
    }

    @Override
    public final void getRegularRule(boolean flag) {
        view.showLoadingView(true);
        // getRegularRule is called with 0 here, and the flag reaches the view only through
        // RegularRuleObserver.
        CommonUtils.getAccountService().getRegularRule(0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RegularRuleObserver(this, flag));
    }

    @Override
    public final void verifyMobileNumberRealName(ModifyMemberInfoReq req) {
        view.showLoadingView(true);
        CommonUtils.getAccountService().verifyMobileNumberRealName(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new VerifyMobileNumberRealNameObserver(this));
    }

    @Override
    public final void verifyName(VerifyRealNameReq req) {
        view.showLoadingView(true);
        CommonUtils.getAccountService().verifyRealName(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new VerifyNameObserver(this));
    }
}
