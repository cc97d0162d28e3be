/*
 * Shows the home screen's common info on the home view. It is shaped as a Kotlin suspend lambda
 * over a CoroutineScope and captures the presenter and the data to show. invoke uses create to
 * build a fresh copy bound to the given continuation, then runs that copy at once. invokeSuspend
 * has no suspension point, so it finishes in one step and returns Unit.
 */
package app.home2;

import com.galviza.jalrevo.main.export.bean.rsp.GetHomeCommonRsp;
import com.galviza.jalrevo.ui.mvp.contract.HomeFragmentContract;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.dom.ApiResponseCallback;

public final class ShowHomeCommonInfoAction extends SuspendLambda implements Function2 {
    public final HomeFragmentPresenter presenter;
    public final GetHomeCommonRsp.DataBean data;

    public ShowHomeCommonInfoAction(HomeFragmentPresenter homeFragmentPresenter, GetHomeCommonRsp.DataBean dataBean, Continuation continuation) {
        super(2, continuation);
        this.presenter = homeFragmentPresenter;
        this.data = dataBean;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowHomeCommonInfoAction(this.presenter, this.data, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowHomeCommonInfoAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes through ApiResponseCallback.unwrapAndThrow before the view is
        // touched.
        ApiResponseCallback.unwrapAndThrow(obj);
        HomeFragmentContract.IView homeView = this.presenter.view;
        if (homeView != null) {
            homeView.showHomeCommonInfo(this.data);
        }
        return Unit.INSTANCE;
    }
}
