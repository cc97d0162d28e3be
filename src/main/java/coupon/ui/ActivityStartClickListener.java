/*
 * A click listener that builds an intent from the captured view's context and the stored text,
 * then starts that activity. Both the 0 branch and the default branch do the same thing, so the
 * type value does not change what a click does.
 */
package coupon.ui;

import app.util.IntentFactory;

import android.view.View;

import com.galviza.jalrevo.util.ActivityUtils;

public final class ActivityStartClickListener implements View.OnClickListener {
    public final int type;
    public final View view;
    public final String text;

    public ActivityStartClickListener(View view, String text, int type) {
        this.type = type;
        this.view = view;
        this.text = text;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        String str = this.text;
        View view = this.view;
        switch (this.type) {
            case 0:
                // The context comes from the stored view, not from the clicked view v.
                ActivityUtils.startActivity(IntentFactory.buildIntent(view.getContext(), str));
                return;
            default:
                ActivityUtils.startActivity(IntentFactory.buildIntent(view.getContext(), str));
                return;
        }
    }
}
