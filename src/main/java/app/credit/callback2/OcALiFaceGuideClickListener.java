/*
 * Routes clicks on the face-guide screen to one of three activity actions, chosen by the index
 * fixed at construction, and then logs the click. Each branch first calls the activity, then
 * reports a click event whose element name matches the action, together with the product from the
 * activity's apply data.
 */
package app.credit.callback2;

import android.view.View;

import com.galviza.jalrevo.credit.bean.req.OcApplyData;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcALiFaceGuideActivity;

import app.util.StatisticsUtil;

public final class OcALiFaceGuideClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 goes back, 1 opens the retain dialog, and any other value, negative
     * ones included, requests camera permission.
     */
    public final int index;
    public final OcALiFaceGuideActivity activity;

    public OcALiFaceGuideClickListener(OcALiFaceGuideActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity action runs before tracking, so the event is still recorded even if the
        // action finishes the screen.
        switch (index) {
            case 0:
                OcALiFaceGuideActivity ocALiFaceGuideActivity = this.activity;
                ocALiFaceGuideActivity.onBackPressed();
                StatisticsUtil statisticsUtil = StatisticsUtil.getInstance();
                // When applyData is null, the event is sent with a null product rather than being
                // skipped.
                OcApplyData ocApplyData = this.activity.applyData;
                statisticsUtil.trackClickElement("OcALiFaceGuideActivity_element_click", "router_back_img"
                        , ocApplyData != null ? ocApplyData.getProduct() : null);
                break;
            case 1:
                OcALiFaceGuideActivity ocALiFaceGuideActivity2 = this.activity;
                ocALiFaceGuideActivity2.showRetainDialog();
                StatisticsUtil statisticsUtil2 = StatisticsUtil.getInstance();
                OcApplyData ocApplyData2 = this.activity.applyData;
                statisticsUtil2.trackClickElement("OcALiFaceGuideActivity_element_click", "router_close_img",
                        ocApplyData2 != null ? ocApplyData2.getProduct() : null);
                break;
            default:
                OcALiFaceGuideActivity ocALiFaceGuideActivity3 = this.activity;
                // The true argument is passed unchanged to the activity's permission request.
                ocALiFaceGuideActivity3.requestCameraPermission(true);
                StatisticsUtil statisticsUtil3 = StatisticsUtil.getInstance();
                OcApplyData ocApplyData3 = this.activity.applyData;
                statisticsUtil3.trackClickElement("OcALiFaceGuideActivity_element_click", "take_photo_guide_img",
                        ocApplyData3 != null ? ocApplyData3.getProduct() : null);
                break;
        }
    }
}
