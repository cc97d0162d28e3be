/*
 * Click handler for TPMerchantPaymentResultActivity that picks its action by the position given at
 * construction. Positions 0 and 1 hand the click back to the activity. Position 2 posts the
 * payment result on EventBus and returns to the merchant page. Any other value returns to the home
 * screen and opens the dialer with the USSD code of the payer's wallet channel.
 */
package app.merchant.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galviza.jalrevo.core.bean.message.TPMerchantPaymentMsg;
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.TPMerchantPaymentResultActivity;
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantActivity;
import com.galviza.jalrevo.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

public final class PaymentResultClickListener implements View.OnClickListener {
    public final int position;
    public final TPMerchantPaymentResultActivity activity;

    public PaymentResultClickListener(TPMerchantPaymentResultActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TPMerchantPaymentResultActivity activity = this.activity;
        switch (position) {
            // Positions 0 and 1 do the same thing: the activity's own onClick decides by the view.
            case 0:
                {
                    activity.onClick(view);
                    return;
                }
            case 1:
                {
                    activity.onClick(view);
                    return;
                }
            case 2:
                {
                    activity.getClass();
                    EventBus.getDefault().post(new TPMerchantPaymentMsg(activity.merchantResultInfo));
                    // When ThirdPartyMerchantActivity is in the stack, the activities above it are
                    // finished; otherwise only this result screen closes. In both cases the event
                    // has already been posted.
                    if (ActivityUtils.isActivityExistsInStack(ThirdPartyMerchantActivity.class)) {
                        ActivityUtils.finishToActivity(ThirdPartyMerchantActivity.class, false);
                        return;
                    }
                    activity.finish();
                    return;
                }
            default:
                {
                    activity.getClass();
                    // When no HomeActivity is in the stack, nothing is finished, but the dialer
                    // still opens.
                    Activity existingHome = ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.HomeActivity");
                    if (existingHome != null) {
                        ActivityUtils.finishToActivity(existingHome, false);
                    }
                    StringBuilder builder = new StringBuilder("tel:");
                    String payerWalletChannel = activity.paymentResult.getPayerWalletChannel();
                    // A null channel throws NullPointerException here, before the switch.
                    payerWalletChannel.getClass();
                    // The channel name is mapped to an index first and the index to a code second.
                    // An unknown name gives -1 and then an empty code.
                    int channelIndex = 0;
                    switch (payerWalletChannel) {
                        case "VODAFONE":
                            break;
                        case "MTN":
                            channelIndex = 1;
                            break;
                        case "TIGO":
                            channelIndex = 2;
                            break;
                        default:
                            channelIndex = -1;
                            break;
                    }
                    // USSD code of the payer's wallet operator
                    String dialCode;
                    switch (channelIndex) {
                        case 0:
                            dialCode = "*110#";
                            break;
                        case 1:
                            dialCode = "*170#";
                            break;
                        case 2:
                            dialCode = "*110*4*3#";
                            break;
                        default:
                            dialCode = "";
                            break;
                    }
                    // Uri.encode turns each # into %23, which keeps it from being read as the
                    // start of a URI fragment. Example: MTN gives index 1, then code *170#, then
                    // tel:*170%23. An unknown channel gives plain tel:.
                    Uri uri = Uri.parse(builder.append(Uri.encode(dialCode)).toString());
                    // ACTION_DIAL fills the dialer with the code but leaves placing the call to
                    // the user.
                    Intent intent = new Intent("android.intent.action.DIAL", uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    return;
                }
        }
    }
}
