/*
 * Routes clicks on the face login screen by the type chosen at construction: type 0 starts face
 * verification, type 1 pops the activity's fragment back stack, and any other type delegates to
 * LogInActivity's back handling. Each branch goes through the fragment the listener holds, and the
 * two back-style branches do nothing when the fragment is no longer attached.
 */
package app.account.login;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galviza.jalrevo.account.ui.activity.LogInActivity;
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithFaceFragment;

public final class LogInWithFaceClickListener implements View.OnClickListener {
    public final int type;
    public final LogInWithFaceFragment fragment;

    public LogInWithFaceClickListener(LogInWithFaceFragment f, int i) {
        this.type = i;
        this.fragment = f;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LogInWithFaceFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                {
                    fragment.startFaceVerify();
                    return;
                }
            case 1:
                {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            // Pops one entry from the activity's support fragment back stack, not
                            // from a NavController as the PIN and password listeners do.
                            supportFragmentManager.popBackStack();
                        }
                    }
                    return;
                }
            default:
                {
                    LogInActivity activity = fragment.getLogInActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
        }
    }
}
