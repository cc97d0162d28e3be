/*
 * Links a dialing-countdown dialog to the airtime PIN fragment. When the countdown starts, it
 * dials the fragment's stored USSD code on the chosen SIM subscription and hands the reply to
 * UssdReportCallback. When the countdown ends, it asks the fragment for the pay result. The
 * fragment's ussdDialBean must be set before the countdown starts, or nothing is dialed.
 */
package app.ui.verify;

import app.util.CommonUtils;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.galviza.jalrevo.core.bean.UssdDialBean;
import com.galviza.jalrevo.core.ui.dialog.UssdDialingDialog;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckUssdAirtimeSharePinFragment;

/**
 * Sends the USSD request when the dialing countdown starts and queries the
 * pay result when it completes.
 */
public final class AirtimePinUssdListener implements UssdDialingDialog.OnUssdDialingListener {

    private final CheckUssdAirtimeSharePinFragment fragment;

    public AirtimePinUssdListener(CheckUssdAirtimeSharePinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountdownCompleted() {
        // The pay query runs whether or not a USSD request was sent when the countdown started.
        fragment.queryPayResult();
    }

    @Override
    public void onCountdownStart() {
        CheckUssdAirtimeSharePinFragment fragment = this.fragment;
        UssdDialBean ussdDialBean = fragment.ussdDialBean;
        if (ussdDialBean != null) {
            Integer subscriptionId = ussdDialBean.subscriptionId;
            // A null or non-positive subscription id, such as 0 or -1, skips dialing without any
            // message, and so does an empty USSD code below.
            if ((subscriptionId != null ? subscriptionId.intValue() : 0) <= 0) {
                return;
            }
            if (TextUtils.isEmpty(ussdDialBean.ussdCode)) {
                return;
            }
            FragmentActivity requireActivity = fragment.requireActivity();
            Integer subscriptionId2 = ussdDialBean.subscriptionId;
            int intValue = subscriptionId2 != null ? subscriptionId2.intValue() : 0;
            // The id is read again after the check above, so intValue is positive here.
            CommonUtils.sendUssdRequest(requireActivity, intValue, ussdDialBean.ussdCode, 0x111, new UssdReportCallback(fragment));
        }
    }
}
