/*
 * Coroutine body, bound to a PinSafeWithPatternActivity, that logs the user out and restarts at
 * the entry screen. After passing its result through unwrapAndThrow, it hides the loading dialog
 * and finishes all but the newest activity. It then runs the logout work and starts either
 * SignUpActivity or LogInActivity by class name. The country locale is passed as "extra_data", and
 * FLAG_ACTIVITY_CLEAR_TASK is added. Finally it finishes the bound activity. create carries the
 * same activity into each new instance, and invoke runs the body at once with Unit.
 */
package account.callbacks;

import android.content.Intent;
import android.text.TextUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import app.util.AppCommonUtils;
import app.util.LogoutHelper;
import com.galviza.jalrevo.account.ui.activity.PinSafeWithPatternActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.util.ActivityUtils;
import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SignUpRedirectCoroutine extends SuspendLambda implements Function2 {
    public final PinSafeWithPatternActivity activity;

    public SignUpRedirectCoroutine(PinSafeWithPatternActivity pinSafeWithPatternActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = pinSafeWithPatternActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SignUpRedirectCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SignUpRedirectCoroutine) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        PinSafeWithPatternActivity pinSafeWithPatternActivity = activity;
        pinSafeWithPatternActivity.showLoadingDialog(false);
        // Other activities are cleared and logout runs before the new screen starts.
        ActivityUtils.finishAllActivitiesExceptNewest();
        LogoutHelper.doLogoutWork();
        // Any failure to start the activity is swallowed; logout has already run and the bound
        // activity still finishes below.
        try {
            Intent intent = new Intent();
            // TextUtils.isEmpty is true for null or "", so a device with no remembered number goes
            // to sign-up and any stored number goes to login.
            intent.setClassName(BaseApplication.getContext(), TextUtils.isEmpty(AppCommonUtils.getLastLoginNumber()) ? "com.galviza.jalrevo.account.ui.activity.SignUpActivity" : "com.galviza.jalrevo.account.ui.activity.LogInActivity");
            intent.putExtra("extra_data", BaseApplication.getCountryLocale());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityUtils.startActivity(intent);
        } catch (Exception e) {

        }
        pinSafeWithPatternActivity.finish();
        return Unit.INSTANCE;
    }
}
