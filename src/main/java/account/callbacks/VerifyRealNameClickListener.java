/*
 * Handles clicks on the real-name verification screen. Action 0 checks the entered names and
 * submits, while any other action closes the screen. Submission needs two things: the first and
 * last names must differ ignoring case, and the activity's regularRules must be loaded and pass
 * checkRegularRules.
 */
package account.callbacks;

import android.view.View;

import com.galviza.jalrevo.account.ui.activity.VerifyRealNameActivity;
import com.galviza.jalrevo.core.base.BaseApplication;

import java.util.List;

import app.account.presenter.VerifyRealNamePresenter;
import app.account.res.StringIds;

public final class VerifyRealNameClickListener implements View.OnClickListener {
    public final VerifyRealNameActivity activity;
    public final int action;

    public VerifyRealNameClickListener(VerifyRealNameActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int defaultCode = VerifyRealNameActivity.defaultCode;
        switch (action) {
            case 0: {
                VerifyRealNameActivity activity = this.activity;
                String firstName = activity.getFirstName();
                String lastName = activity.getLastName();
                // The comparison ignores case, so "Ada" and "ada" count as the same and the error
                // goes on the last-name field. getFirstName() must not return null.
                if (firstName.equalsIgnoreCase(lastName)) {
                    // The region check only changes which message resource is shown.
                    if (BaseApplication.isNG()) {
                        lastName = activity.getString(StringIds.ac_msg_name_can_not_same_ng);
                        activity.lastNameInput.setError(lastName);
                    } else {
                        lastName = activity.getString(StringIds.ac_msg_name_can_not_same);
                        activity.lastNameInput.setError(lastName);
                    }
                } else {
                    boolean canChecked = false;
                    List regularRules = activity.regularRules;
                    // A null or empty rules list counts as not loaded.
                    if ((regularRules != null && !regularRules.isEmpty())) {
                        canChecked = true;
                        if (canChecked) {
                            canChecked = activity.checkRegularRules();
                        }
                    } else {
                        // the rules are not loaded yet, so request them first
                        VerifyRealNamePresenter presenter = activity.presenter;
                        // This click does not submit. The user has to click again once the rules
                        // have loaded.
                        presenter.getRegularRule(true);
                    }
                    if (canChecked) {
                        activity.submitVerification();
                    }
                }
                break;
            }
            // Case 1 and the default both finish, so any action other than 0 closes the screen.
            case 1:
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
