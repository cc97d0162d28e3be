package nc;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * The close icon of a page header: closes the page the tapped view belongs to. Stateless, so one
 * instance serves every page.
 */
public final class CloseClickListener implements View.OnClickListener {
    public static final CloseClickListener INSTANCE = new CloseClickListener();

    private CloseClickListener() {
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // A view's context may wrap its activity (themes, appcompat), so the wrappers are unwound.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
