package contacts;

import android.view.View;

import com.galviza.jalrevo.contacts.ui.activity.JalreVoContactsSearchActivity;

/**
 * Clicks of the JalreVo contacts search page (back, add, clear). The page tells the views apart by
 * id in handleClick, so the kind only records which view the listener was made for.
 */
public final class ActionCallback implements View.OnClickListener {
    public final JalreVoContactsSearchActivity activity;
    public final int kind;

    public ActionCallback(JalreVoContactsSearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
