/*
 * Handles three clicks on the OTP verification screen, each picked by an index fixed at
 * construction. Each branch performs its action first and then records a click event through
 * StatisticsUtil.
 */
package app.credit.callback2;

import android.view.View;

import app.util.AppCommonUtils;
import app.util.StatisticsUtil;

import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcOtpVerifyActivity;

public final class OtpVerifyClickListener implements View.OnClickListener {
    public final int index;
    public final OcOtpVerifyActivity activity;

    public OtpVerifyClickListener(OcOtpVerifyActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        // Index 0 opens the configured link, 1 goes back, and any other value shows the retain
        // dialog.
        switch (index) {
            case 0:
                AppCommonUtils.openLink(AppConfig.getLinkUrl("flexihome"));
                // The event name is built from the runtime class name here, while the other
                // branches use a fixed string, so a subclass would report a different name only
                // for this click.
                StatisticsUtil.getInstance().trackClickElement(activity.getClass().getSimpleName() + "_element_click", "contact_us_tv", "");
                break;
            case 1:
                activity.onBackPressed();
                StatisticsUtil.getInstance().trackClickElement("OcOtpVerifyActivity_element_click", "router_back_img", "");
                break;
            default:
                activity.showRetainDialog();
                StatisticsUtil.getInstance().trackClickElement("OcOtpVerifyActivity_element_click", "router_close_img", "");
        }
    }

}
