/*
 * Receives a string, turns it into an Intent through IntentFactory.createIntent and starts that
 * intent when one is produced. When no intent comes back, the type chosen at construction picks
 * the fallback: type 0 restarts face verification and any other type pops the activity's fragment
 * back stack. It always returns Unit, so the caller gets no signal of which path ran.
 */
package app.account.login;

import app.util.IntentFactory;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galviza.jalrevo.account.ui.fragment.login.LogInWithFaceFragment;
import com.galviza.jalrevo.util.ActivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LogInWithFaceResultHandler implements Function1<Object, Unit> {
    public final int type;
    public final LogInWithFaceFragment fragment;

    public LogInWithFaceResultHandler(LogInWithFaceFragment f, int i) {
        this.type = i;
        this.fragment = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        // The argument is cast to String, so any other non-null type throws ClassCastException
        // here, while null passes the cast.
        String callback = (String) obj;
        switch (this.type) {
            case 0:
                {
                    int defaultFlag = LogInWithFaceFragment.defaultFlag;
                    Intent intentCreateIntent = IntentFactory.createIntent(this.fragment.getContext(), callback);
                    // A null intent is the only case that triggers the fallback of restarting
                    // verification.
                    if (intentCreateIntent != null) {
                        ActivityUtils.startActivity(intentCreateIntent);
                    } else {
                        this.fragment.startFaceVerify();
                    }
                    break;
                }
            default:
                {
                    int defaultFlag = LogInWithFaceFragment.defaultFlag;
                    Intent intentCreateIntent2 = IntentFactory.createIntent(this.fragment.getContext(), callback);
                    if (intentCreateIntent2 != null) {
                        ActivityUtils.startActivity(intentCreateIntent2);
                    } else {
                        // Falls back to leaving the screen by popping the back stack, which is
                        // skipped when the fragment has no activity.
                        FragmentActivity activity = this.fragment.getActivity();
                        if (activity != null) {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                supportFragmentManager.popBackStack();
                            }
                        }
                    }
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
