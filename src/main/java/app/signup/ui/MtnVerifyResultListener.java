/*
 * Handles the result of a remote config fetch for sign-up step 1. Only a successful fetch with a
 * presenter present asks that presenter to verify the MTN number, passing the "mtnClientId"
 * setting and a fixed URL. A failed fetch or a null presenter does nothing.
 */
package app.signup.ui;

import android.content.Context;

import app.remoteconfig.SettingsStore;
import app.account.presenter.SignUpPresenter;

import com.jalrevo.lib.config.OnFetchResultListener;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStep1Fragment;

public final class MtnVerifyResultListener implements OnFetchResultListener {

    public final SignUpStep1Fragment fragment;

    public MtnVerifyResultListener(SignUpStep1Fragment signUpStep1Fragment) {
        this.fragment = signUpStep1Fragment;
    }

    @Override
    // com.jalrevo.lib.config.OnFetchResultListener
    public final void onComplete(boolean isSuccess) {
        if (isSuccess) {
            SignUpPresenter presenter = this.fragment.presenter;
            if (presenter != null) {
                Context context = this.fragment.getContext();
                // The setting is read only after a successful fetch. A missing key yields the
                // empty string, which is passed on unchanged.
                String string = SettingsStore.Companion.instance().getString("mtnClientId", "");
                presenter.verifyMtnNumber(context, string, "https://northwind.example/al/home");
            }
        }
    }
}
