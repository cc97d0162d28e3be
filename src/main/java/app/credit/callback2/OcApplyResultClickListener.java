/*
 * Handles clicks on the apply-result screen. One listener class serves several views, chosen by an
 * integer type fixed at construction. Type 0 runs the activity's back handling, and type 1 routes
 * to the home screen with its tab set to finance. Any other type finishes the activity, first
 * posting a route to the airtime top-up screen when the result's apply source is 2. Each branch
 * records a click event with StatisticsUtil after its action.
 */
package app.credit.callback2;

import android.view.View;

import app.drawee.AppUtils2;
import app.event.EventPoster;
import app.util.StatisticsUtil;
import com.galviza.jalrevo.credit.bean.resp.OcApplyResultData;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyResultActivity;

public final class OcApplyResultClickListener implements View.OnClickListener {
    public final int type;
    public final OcApplyResultActivity activity;

    public OcApplyResultClickListener(OcApplyResultActivity ocApplyResultActivity, int type) {
        this.type = type;
        this.activity = ocApplyResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OcApplyResultData resultData;
        Integer applySource;
        OcApplyResultActivity activity = this.activity;
        switch (type) {
            case 0: {
                activity.onBackClick();
                StatisticsUtil.getInstance().trackClickElement("OcApplyResultActivity_element_click", "mtb_back_iv", "");
                return;
            }
            case 1: {
                AppUtils2.jumpToPathWithKeyValue("/main/home", "tab", "finance");
                StatisticsUtil companion2 = StatisticsUtil.getInstance();
                String simpleName2 = activity.getClass().getSimpleName();
                companion2.trackClickElement(simpleName2 + "_element_click", "apply_back_bt", "");
                return;
            }
            default: {
                resultData = activity.applyResultData;
                // A null result or a null apply source skips the route, and only the exact value 2
                // posts it. The activity finishes in every case.
                if (resultData != null && (applySource = resultData.getApplySource()) != null && applySource.intValue() == 2) {
                    EventPoster.postRoute("/airtime/top_up_airtime");
                }
                activity.finish();
                StatisticsUtil.getInstance().trackClickElement("OcApplyResultActivity_element_click", "use_coupon_bt", "");
                return;
            }
        }
    }
}
