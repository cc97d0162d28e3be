/*
 * Returns the state chosen in SelectStateActivity to its caller. It puts selectedState under
 * "state_info" in a result intent, marks the result OK and finishes the activity.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;

public final class SelectStateResultRunnable implements Runnable {
    public final SelectStateActivity activity;

    public SelectStateResultRunnable(SelectStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent data = new Intent();
        SelectStateActivity activity = this.activity;
        // selectedState is read when run executes, not when the runnable is built, so a selection
        // made in the meantime is the one returned.
        data.putExtra("state_info", activity.selectedState);
        Unit unit = Unit.INSTANCE;
        // The result must be set before finish for the caller to receive "state_info".
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
