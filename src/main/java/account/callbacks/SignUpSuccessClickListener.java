/*
 * Handles clicks on the sign-up success page according to the action given at construction. Back
 * is tracked and then handled as a back press. The coupon, airtime and top-up actions open other
 * pages and decide whether the activity finishes now or only sets finishOnResume.
 */
package account.callbacks;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.galviza.jalrevo.account.bean.rsp.RegisterCouponResp;
import com.galviza.jalrevo.account.ui.activity.SignUpSuccessActivity;
import com.galviza.jalrevo.util.ActivityUtils;

import app.drawee.AppUtils2;
import app.util.IntentFactory;
import app.util.StatisticsUtil;

public final class SignUpSuccessClickListener implements View.OnClickListener {
    public final int action;
    public final SignUpSuccessActivity activity;

    public SignUpSuccessClickListener(SignUpSuccessActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                int defaultIndex = SignUpSuccessActivity.DEFAULT_INDEX;
                String elementName = "ivBack";
                // The analytics event is recorded before the back press, so it is sent even if the
                // back press finishes the activity.
                StatisticsUtil.getInstance().trackClickElement(
                        "registration_result_page_element_click",
                        elementName, "");

                activity.onBackPressed();
                break;
            case 1:
                String androidLinkUrl = null;
                RegisterCouponResp coupon = activity.couponResp;
                // TextUtils.isEmpty is true for null or "", so a missing couponResp or link falls
                // back to the "Coupon" page and finishes right away.
                if (TextUtils.isEmpty(coupon == null ? null : coupon.androidLinkUrl)) {
                    AppUtils2.goToRnPage(null, "Coupon");

                    activity.finish();
                } else {
                    RegisterCouponResp couponResp = activity.couponResp;
                    if (couponResp != null) {
                        androidLinkUrl = couponResp.androidLinkUrl;
                    }

                    // The coupon's Android link is turned into an Intent here and started through
                    // ActivityUtils.
                    Intent startActivity = IntentFactory.createLinkIntent(activity, androidLinkUrl);

                    ActivityUtils.startActivity(startActivity);

                    // Unlike the fallback, this path does not finish now. It only sets
                    // finishOnResume on the activity.
                    activity.finishOnResume = true;
                }
                break;
            case 2:
                defaultIndex = SignUpSuccessActivity.DEFAULT_INDEX;
                // Opens the airtime top-up route and, as with the coupon link, only sets
                // finishOnResume.
                AppUtils2.jumpToPath("/airtime/top_up_airtime");
                activity.finishOnResume = true;
                break;
            default:
                defaultIndex = SignUpSuccessActivity.DEFAULT_INDEX;
                // Any action above 2 goes to the activity's own top-up handler.
                activity.openTopUpPage();
                break;
        }
    }
}
