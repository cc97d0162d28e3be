package balancelisteners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.galviza.jalrevo.ui.activity.detail.RefundStatementDetailActivityBackup;

/**
 * The info icon beside the refund detail page's balance prompt: shows or hides the page's info
 * area. Stateless, so one instance serves the page; the page is found from the tapped view.
 */
public final class InfoClickListener implements View.OnClickListener {
    public static final InfoClickListener SHOW_INFO = new InfoClickListener();

    private InfoClickListener() {
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof RefundStatementDetailActivityBackup) {
            View info = ((RefundStatementDetailActivityBackup) context).infoContainer;
            if (info != null) {
                info.setVisibility(info.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }
    }
}
