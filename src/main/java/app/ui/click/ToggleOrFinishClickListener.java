/*
 * Handles a click for a TermsAndPrivacyActivity reached through an ActivityHolder: type 0 flips
 * its checkbox, and any other type finishes the activity.
 */
package app.ui.click;

import android.view.View;
import android.widget.CompoundButton;

public final class ToggleOrFinishClickListener implements View.OnClickListener {

    public final int type;
    public final ActivityHolder holder;

    public ToggleOrFinishClickListener(ActivityHolder activityHolder, int i) {
        this.type = i;
        this.holder = activityHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CompoundButton cb = this.holder.activity.checkBox;
                cb.setChecked(!cb.isChecked());
                break;
            default:
                this.holder.activity.finish();
                break;
        }
    }
}
