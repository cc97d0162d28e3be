/*
 * Gives lazy access to seven views of the OTP verification screen, choosing the view id from an
 * index stored at construction. Each invoke runs findViewById on the stored activity and casts the
 * result to that view's class, including two custom widget types.
 */
package app.credit.callback2;

import android.widget.ImageView;
import android.widget.TextView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV2View;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcOtpVerifyActivity;
import com.galviza.jalrevo.credit.view.OpenAccountRouterProgressViewV2;

import kotlin.jvm.functions.Function0;

public final class OtpVerifyViewSupplier implements Function0 {
    public final int index;
    public final OcOtpVerifyActivity activity;

    public OtpVerifyViewSupplier(OcOtpVerifyActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 5 are explicit, and every other value, such as 6 or -1, returns
        // router_progress_view through the default branch.
        switch (index) {
            case 0: return (TextView) activity.findViewById(ViewIds.router_title_tv);
            case 1: return (ImageView) activity.findViewById(ViewIds.router_close_img);
            case 2: return (ImageView) activity.findViewById(ViewIds.router_back_img);
            case 3: return (TextView) activity.findViewById(ViewIds.contact_us_tv);
            case 4: return (OneTimeCodeV2View) activity.findViewById(ViewIds.otp_view);
            case 5: return (TextView) activity.findViewById(ViewIds.phone_number_tv);
            default: return (OpenAccountRouterProgressViewV2) activity.findViewById(ViewIds.router_progress_view);
        }
    }
}
