package nc;

import android.view.View;

import app.util.AppCommonUtils;

/**
 * The customer-service entry of the contact-customer-service page: opens the help service page
 * the account screens' contact-us icons open (entry type "login").
 */
public final class CsClickListener implements View.OnClickListener {
    public static final CsClickListener INSTANCE = new CsClickListener();

    private CsClickListener() {
    }

    @Override
    public void onClick(View view) {
        AppCommonUtils.openUrl("/h5/help/service?entryType=login");
    }
}
