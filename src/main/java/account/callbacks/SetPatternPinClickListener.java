/*
 * Click listener for the pattern setup screen. Any nonzero action resets the pattern and clears
 * the title bar's right text; PatternUnlockListener attaches this variant as its reset button
 * after a mismatch. Action 0 dispatches on the clicked view's id. The reset text resets the
 * pattern. The use-pattern text opens SetTouchIdActivity in forced setting mode with request code
 * 257 and finishes this screen. Any other id does nothing.
 */
package account.callbacks;

import android.content.Intent;
import android.view.View;

import app.account.res.ResourceIds;
import com.galviza.jalrevo.account.ui.activity.SetPatternPinActivity;
import com.galviza.jalrevo.account.ui.activity.SetTouchIdActivity;

public final class SetPatternPinClickListener implements View.OnClickListener {
    public final int action;
    public final SetPatternPinActivity activity;

    @Override
    public final void onClick(View view) {
        SetPatternPinActivity setPatternPinActivity;
        if (action != 0) {
            setPatternPinActivity = activity;
            SetPatternPinActivity.resetPattern(setPatternPinActivity);
            // Clearing the text hides the reset button until the next mismatch sets it again.
            setPatternPinActivity.titleBar.setRightText("");
            return;
        }
        int id = view.getId();
        int i = ResourceIds.sppa_reset_tv;
        setPatternPinActivity = activity;
        if (id == i) {
            SetPatternPinActivity.resetPattern(setPatternPinActivity);
            return;
        }
        if (id == ResourceIds.asppa_use_pattern_tv) {
            Intent intent = new Intent(setPatternPinActivity, SetTouchIdActivity.class);
            intent.putExtra("IS_FORCE_SETTING_MODE", true);
            setPatternPinActivity.startActivityForResult(intent, 257);
            setPatternPinActivity.finish();
        }
    }

    public SetPatternPinClickListener(SetPatternPinActivity setPatternPinActivity, int i) {
        this.action = i;
        this.activity = setPatternPinActivity;
    }


}
