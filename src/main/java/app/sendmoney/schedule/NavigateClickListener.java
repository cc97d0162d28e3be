/*
 * Opens the link that AppConfig.getLinkUrl returns for a null argument on every click; one
 * stateless instance is shared through INSTANCE, whatever view was clicked.
 */
package app.sendmoney.schedule;

import app.util.AppCommonUtils;

import android.view.View;

import com.galviza.jalrevo.core.config.AppConfig;

public final class NavigateClickListener implements View.OnClickListener {
    public static final NavigateClickListener INSTANCE = new NavigateClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCommonUtils.openLink(AppConfig.getLinkUrl(null));
    }
}
