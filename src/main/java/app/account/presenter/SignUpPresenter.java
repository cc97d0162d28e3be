/*
 * Turns the sign-up screen's actions into server calls and routes their results to SignUpCallback,
 * RegularRuleCallback or CountryRegionCallback, with an integer choosing the case. Most calls go
 * through AppUtils2.launchSuspendRequest. The region list instead uses an RxJava stream, which can
 * give CountryRegionCallback a cached copy before the server copy. Several calls drop errors with
 * a lambda that returns Unit.INSTANCE, so on failure the screen gets no error callback.
 */
package app.account.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.callbacks4.TaskDispatcher;
import app.log.Logger;
import app.util.CacheStore;
import app.util.IoTransformer;
import common.AppUtils2;
import util.CommonUtils;

import com.galviza.jalrevo.account.bean.CheckInviteCodeReq;
import com.galviza.jalrevo.account.bean.SignUpReq;
import com.galviza.jalrevo.account.bean.req.NameCheckReq;
import com.galviza.jalrevo.account.bean.req.SignUpSuccessCouponReq;
import com.galviza.jalrevo.account.bean.rsp.CountryRegionList;
import com.galviza.jalrevo.account.ui.mvp.contract.SignUpContract;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.CommonListResultV2;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.Unit;

public final class SignUpPresenter extends BasePresenter<SignUpContract.View> implements SignUpContract.Presenter {
    @Override
    public final boolean checkInvitationCode(String invitQrCode) {
        // A null or empty code needs no server check, so true is returned at once. Otherwise false
        // is returned before the request finishes, and the outcome arrives later through
        // SignUpCallback 0.
        if (TextUtils.isEmpty(invitQrCode)) {
            return true;
        }
        CheckInviteCodeReq req = new CheckInviteCodeReq();
        req.countryCode = BaseApplication.getCountryLocale();
        req.invitQrCode = invitQrCode;
        AppUtils2.launchSuspendRequest(this, view, new CheckInviteCodeRequest(req, null),
                new SignUpCallback(this, 0), new ErrorMessageHandler(5), false, true);
        return false;
    }

    @Override
    public final void checkMobileNumber(String mobileNumber, String authCode) {
        // Only whether an auth code is present is logged, not its value.
        Logger.log("SignUpPresenter", 3,
                com.horcrux.svg.ScreenHelpers.concatBoolean("checkMobileNumber authCode: ", !TextUtils.isEmpty(authCode)));
        SignUpContract.View view = this.view;
        // The view may be null, so it is checked before the loading state is shown.
        if (view != null) {
            view.showLoadingView(true);
        }
        AppUtils2.launchSuspendRequest(this, this.view, new CheckMobileNumberRequest(mobileNumber, authCode, null),
                new SignUpCallback(this, 4), new SignUpCallback(this, 5), false, false);
    }

    @Override
    public final void checkName(NameCheckReq req) {
        AppUtils2.launchSuspendRequest(this, view, new CheckNameRequest(req, null),
                new SignUpCallback(this, 2), error -> Unit.INSTANCE, true, true);
    }

    @Override
    public final void getRegularRule(boolean flag) {
        // getRegularRule and updateUser share RegularRuleCallback. The last argument (1 here, 0 in
        // updateUser) tells them apart, and both pass on the caller's flag.
        AppUtils2.launchSuspendRequest(this, view, new RegularRuleRequest(1, null),
                new RegularRuleCallback(this, flag, 1), new ErrorMessageHandler(4), false, true);
    }

    @Override
    public final void preSignUp(SignUpReq req) {
        AppUtils2.launchSuspendRequest(this, view, new PreSignUpRequest(req, null), new SignUpCallback(this, 1),
                error -> Unit.INSTANCE, false, true);
    }

    @Override
    public final void queryAppConfig() {
        ArrayList list = new ArrayList<>();
        // Only the switchSignUpPermissionDialog key is requested, and the result goes to
        // SignUpCallback 7.
        list.add("switchSignUpPermissionDialog");
        AppUtils2.launchSuspendRequest(this, view, new QueryAppConfigRequest(list, null), new SignUpCallback(this, 7),
                error -> Unit.INSTANCE, false, false);
    }

    @Override
    public final void queryRegionList(boolean flag) {
        SignUpContract.View view = this.view;
        if (view != null) {
            view.showLoadingView(true);
        }
        String countryLocale = BaseApplication.getCountryLocale();
        // The cache key includes the country locale, so each country has its own cached list; for
        // locale NG the key is built from getCountryRegionListV2NG.
        String cacheKey = CacheStore.createKey("getCountryRegionListV2" + countryLocale);
        Observable observable = CommonUtils.getAccountService().getCountryRegionList(countryLocale)
                .compose(new IoTransformer(cacheKey, 1));
        // The anonymous TypeToken subclass keeps the full generic type
        // CommonListResultV2<CountryRegionList> for Gson, which a plain class literal loses
        // through erasure.
        Type type = new TypeToken<CommonListResultV2<CountryRegionList>>() {
        }.getType();
        // Cached list from disk first, then the fresh list from the server
        Observable.concat(Observable.create(new TaskDispatcher(11, cacheKey, type)).subscribeOn(Schedulers.io()),
                        observable)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountryRegionCallback(this, flag));
    }

    @Override
    public final void queryRegisterCoupon(SignUpSuccessCouponReq req) {
        AppUtils2.launchSuspendRequest(this, view, new RegisterCouponRequest(req, null), new SignUpCallback(this, 3),
                error -> Unit.INSTANCE, false, true);
    }

    @Override
    public final void updateUser(boolean flag) {
        AppUtils2.launchSuspendRequest(this, view, new UpdateUserRequest(1, null),
                new RegularRuleCallback(this, flag, 0),
                new ErrorMessageHandler(6), false, false);
    }

    @Override
    public final void verifyMtnNumber(Context context, String mobileNumber, String token) {
        // The context, token and mobile number must all be present. Otherwise only a log line is
        // written, and the view gets no callback.
        if (context != null && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(mobileNumber)) {
            Logger.log("SignUpPresenter", 3, "verifyMtnNumber");
            // The presenter itself is handed to the request as well as to the callbacks.
            AppUtils2.launchSuspendRequest(this, view, new VerifyMtnNumberRequest(context, this, mobileNumber, token, null),
                    new SignUpCallback(this, 6), new ErrorMessageHandler(7), false, false);
            return;
        }
        Logger.log("SignUpPresenter", 3, "verifyMtnNumber something wrong");
    }
}
