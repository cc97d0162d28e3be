/*
 * Handles logout from a HomeMeFragment through a confirmation dialog. Type 0 shows the dialog, and
 * its cancel button has no handler. Any other type runs the logout work, opens the sign-up or
 * login screen, and then finishes the hosting activity.
 */
package app.home.ui;

import android.app.Activity;
import android.view.View;

import app.dialog3.Builder;
import app.resources12.StringResources;
import app.util.AppCommonUtils;
import app.util.LogoutHelper;

import com.galviza.jalrevo.ui.fragment.HomeMeFragment;

public final class HomeMeClickListener implements View.OnClickListener {
    public final int type;
    public final HomeMeFragment fragment;

    public HomeMeClickListener(HomeMeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                HomeMeFragment fragment = this.fragment;
                Builder builder = new Builder(fragment.getActivity());
                builder.setTitle(StringResources.main_log_out);
                builder.setMessage(StringResources.main_msg_log_out);
                // The OK button reuses this class with type 1, which goes to the default branch
                // below.
                builder.setPositiveButton(StringResources.main_ok, new HomeMeClickListener(fragment, 1));
                builder.setNegativeButton(StringResources.main_cancel, null);
                builder.show();
                return;
            }
            default: {
                LogoutHelper.doLogoutWork();
                AppCommonUtils.openSignUpOrLogin(null, null);
                Activity activity = this.fragment.getActivity();
                // When the fragment has no activity, the logout and the screen change still
                // happen, but nothing is finished.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
        }
    }
}
