/*
 * Shows the slide menu list on the home view. It is shaped as a Kotlin suspend lambda that
 * captures the presenter and a menu response. create copies the captured values onto a new
 * continuation, invoke runs that copy at once, and invokeSuspend finishes without suspending.
 */
package app.home2;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.main.export.bean.rsp.HomeMePageMenuRsp;
import com.galviza.jalrevo.ui.mvp.contract.HomeFragmentContract;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.dom.ApiResponseCallback;

public final class ShowSlideMenuAction extends SuspendLambda implements Function2 {
    public final CommonResult result;
    public final HomeFragmentPresenter presenter;

    /**
     * The arguments arrive in the order result, continuation, presenter, and create repeats that
     * order.
     */
    public ShowSlideMenuAction(CommonResult commonResult, Continuation continuation, HomeFragmentPresenter homeFragmentPresenter) {
        super(2, continuation);
        this.result = commonResult;
        this.presenter = homeFragmentPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowSlideMenuAction(this.result, continuation, this.presenter);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowSlideMenuAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ApiResponseCallback.unwrapAndThrow(obj);
        // The stored CommonResult must really be a HomeMePageMenuRsp, or this cast throws
        // ClassCastException before the view is reached.
        HomeMePageMenuRsp homeMePageMenuRsp = (HomeMePageMenuRsp) this.result;
        HomeFragmentContract.IView homeView = this.presenter.view;
        if (homeView != null) {
            homeView.showSlideMenuList(homeMePageMenuRsp.data);
        }
        return Unit.INSTANCE;
    }
}
