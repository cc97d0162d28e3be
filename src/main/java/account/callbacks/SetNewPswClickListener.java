/*
 * Click listener that closes the new-password screen. Action 0 and every other action both call
 * finish, so the stored action changes nothing.
 */
package account.callbacks;

import android.app.Activity;
import android.view.View;

import com.galviza.jalrevo.account.ui.activity.SetNewPswActivity;

public final class SetNewPswClickListener implements View.OnClickListener {
    /**
     * Stored for each button, but both branches behave the same.
     */
    public final int action;
    public final SetNewPswActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity;
        if (action != 0) {
            activity = this.activity;
            int i = SetNewPswActivity.DEFAULT_MODE;
            activity.finish();
            return;
        }
        activity = this.activity;
        int i2 = SetNewPswActivity.DEFAULT_MODE;
        activity.finish();
    }

    public SetNewPswClickListener(SetNewPswActivity setNewPswActivity, int i) {
        this.action = i;
        this.activity = setNewPswActivity;
    }

}
