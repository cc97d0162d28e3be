package contacts;

import android.view.View;

import com.galviza.jalrevo.contacts.ui.activity.SetContactRemarkActivity;

/**
 * Clicks of the contact remark page (kind 0 the title bar's save text, kind 1 the clear icon). The
 * page tells the views apart by id in handleClick, so the kind only records which view the
 * listener was made for.
 */
public final class OnboardingCompletedCallback implements View.OnClickListener {
    public final SetContactRemarkActivity activity;
    public final int kind;

    public OnboardingCompletedCallback(SetContactRemarkActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
