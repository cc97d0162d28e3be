/*
 * Kotlin no-argument callback that runs one of two login-screen actions on the held activity. The
 * type fixed at construction picks the action, and each call returns Unit.
 */
package account.callbacks;

import com.galviza.jalrevo.account.ui.activity.LogInActivity;
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithPswFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogInCallback implements Function0<Unit> {
    public final int type;

    public final LogInActivity activity;

    public LogInCallback(LogInActivity logInActivity, int i) {
        this.type = i;
        this.activity = logInActivity;
    }

    @Override
    public final Unit invoke() {
        LogInActivity logInActivity = this.activity;
        // Type 0 asks the password fragment on screen to open password reset, and does nothing if
        // no fragment is returned. Every other type opens PIN reset and then finishes the login
        // activity, which takes it off the back stack.
        switch (this.type) {
            case 0:
                int i = LogInActivity.DEFAULT_INT;
                LogInWithPswFragment logInWithPswFragment = (LogInWithPswFragment) logInActivity.currentFragment();
                if (logInWithPswFragment != null) {
                    logInWithPswFragment.gotoResetPassword();
                }
                return Unit.INSTANCE;
            default:
                int i2 = LogInActivity.DEFAULT_INT;
                logInActivity.navigateToResetPin();
                logInActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
