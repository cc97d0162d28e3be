/*
 * Coroutine body that decides where the user goes next once it runs. It first calls
 * ActivityUtils.finishAllActivitiesExceptNewest, then reads the activity's sign-up response. A
 * non-empty jump path other than the sign-up-success route is followed, and the auto-save route
 * gets its own screen launch. An empty path, a null response or the success route falls through to
 * the activity's business path, or to home when that path is empty or cannot be opened.
 */
package account.callbacks;

import android.text.TextUtils;

import com.galviza.jalrevo.account.bean.SignUpRsp;
import com.galviza.jalrevo.account.ui.activity.EnableCashBoxAutoSaveActivity;
import com.galviza.jalrevo.account.ui.activity.LogInActivity;
import com.galviza.jalrevo.custom_view.AnimIds;
import com.galviza.jalrevo.util.ActivityUtils;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util.IntentFactory;

public final class LogInJumpCoroutine extends SuspendLambda implements Function2 {
    public final LogInActivity activity;

    public LogInJumpCoroutine(LogInActivity logInActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = logInActivity;
    }

    @Override // coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogInJumpCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance for this scope and continuation and starts it with Unit as the
        // resumed value.
        return ((LogInJumpCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, before any navigation takes place.
        ResultKt.throwOnFailure(obj);
        ActivityUtils.finishAllActivitiesExceptNewest();
        LogInActivity logInActivity = this.activity;
        SignUpRsp signUpRsp = logInActivity.signUpRsp;
        String str = null;
        // Each read of signUpRsp checks for null again, so a missing response acts like an empty
        // jump path. For example, a jumpPath of "/account/sign_up_success" skips both branches
        // below and goes on to the business-path handling.
        if (!TextUtils.isEmpty(signUpRsp != null ? signUpRsp.jumpPath : null)) {
            SignUpRsp signUpRsp2 = logInActivity.signUpRsp;
            if (!"/account/sign_up_success".equals(signUpRsp2 != null ? signUpRsp2.jumpPath : null)) {
                SignUpRsp signUpRsp3 = logInActivity.signUpRsp;
                if ("/account/enableAutoSave".equals(signUpRsp3 != null ? signUpRsp3.jumpPath : null)) {
                    EnableCashBoxAutoSaveActivity.Companion cashBoxAutoSaveNavigator = EnableCashBoxAutoSaveActivity.Companion;
                    SignUpRsp signUpRsp4 = logInActivity.signUpRsp;
                    // The auto-save screen receives urlStep2 from the response, or null when there
                    // is no response.
                    cashBoxAutoSaveNavigator.launch(logInActivity, signUpRsp4 != null ? signUpRsp4.urlStep2 : null, null);
                    return Unit.INSTANCE;
                }
                SignUpRsp signUpRsp5 = logInActivity.signUpRsp;
                // Any other jump path is passed to IntentFactory.jump along with its type and
                // params. This branch does not finish the login activity itself.
                IntentFactory.jump(signUpRsp5 != null ? signUpRsp5.jumpPath : null,
                        signUpRsp5 != null ? signUpRsp5.jumpType : null,
                        signUpRsp5 != null ? signUpRsp5.jumpParams : str);
                return Unit.INSTANCE;
            }
        }
        if (TextUtils.isEmpty(logInActivity.businessPath)) {
            logInActivity.navigateToHome();
        } else if (!IntentFactory.tryJump(logInActivity, logInActivity.businessPath)) {
            logInActivity.navigateToHome();
        } else {
            logInActivity.finish();
            logInActivity.overridePendingTransition(0, AnimIds.cv_anim_keep_activity_2s);
        }
        return Unit.INSTANCE;
    }
}
