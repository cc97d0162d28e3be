package nc;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * The back icon of the contact-customer-service page: leaves the page the tapped view belongs to.
 * Stateless, so one instance serves every page.
 */
public final class ContactUsClickListener2 implements View.OnClickListener {
    public static final ContactUsClickListener2 INSTANCE = new ContactUsClickListener2();

    private ContactUsClickListener2() {
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }
}
