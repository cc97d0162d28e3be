/*
 * Collects the inputs for PayVerificationActivity in public fields and turns them into an Intent
 * when launch is called. Callers construct it with a Context, set whichever fields apply, then
 * call launch; changes made afterwards do not reach an Intent already sent. Object and string
 * fields become extras only when non-null, so the activity sees a missing key rather than a null
 * value, while the four booleans are always written.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.payment.CheckPayReq;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;
import com.galviza.jalrevo.util.ActivityUtils;

import java.util.HashMap;

public final class PayVerificationLauncher {
    public CheckPayReq checkPayReq;
    public PayByOrderResp payByOrderResp;
    public PaymentMethod paymentMethod;
    public HashMap extraPaymentInfo;
    public String detainmentContent;
    public String calculationInfo;
    public String retryToken;
    /**
     * Boxed so that an unset receiver type can be told apart and left out of the Intent.
     */
    public Integer receiverAccountType = null;
    public boolean showPaymentRewards = false;
    public boolean usedNewPayCheck = false;
    /**
     * Defaults to true, unlike the other flags, so the FORCE_NO_NIGHT_MODE extra is sent as true
     * unless a caller clears it.
     */
    public boolean forceNoNightMode = true;
    public boolean isWithdrawal = false;
    public final Context context;

    public PayVerificationLauncher(Context context) {
        this.context = context;
    }

    public final void launch() {
        Intent intent = new Intent(this.context, PayVerificationActivity.class);
        PayByOrderResp payByOrderResp = this.payByOrderResp;
        if (payByOrderResp != null) {
            // Only the response's data is sent, not the whole PayByOrderResp.
            intent.putExtra("key_pay_response", payByOrderResp.getData());
        }
        PaymentMethod paymentMethod = this.paymentMethod;
        if (paymentMethod != null) {
            intent.putExtra("payment_method", paymentMethod);
        }
        CheckPayReq checkPayReq = this.checkPayReq;
        if (checkPayReq != null) {
            intent.putExtra("verify_content", checkPayReq);
        }
        Integer num = this.receiverAccountType;
        if (num != null) {
            intent.putExtra("receiver_account_type", num);
        }
        HashMap hashMap = this.extraPaymentInfo;
        if (hashMap != null) {
            intent.putExtra("key_extra_payment_info", hashMap);
        }
        String str = this.calculationInfo;
        if (str != null) {
            intent.putExtra("key_extra_calculation_info", str);
        }
        String str2 = this.detainmentContent;
        if (str2 != null) {
            intent.putExtra("key_extra_detainment_content", str2);
        }
        intent.putExtra("key_extra_show_payment_rewards", this.showPaymentRewards);
        intent.putExtra("FORCE_NO_NIGHT_MODE", this.forceNoNightMode);
        intent.putExtra("key_extra_used_new_pay_check", this.usedNewPayCheck);
        intent.putExtra("key_extra_is_withdrawal", this.isWithdrawal);
        // Unlike the other strings, the retry token is also dropped when it is empty.
        if (!TextUtils.isEmpty(this.retryToken)) {
            intent.putExtra("key_payment_retry_token", this.retryToken);
        }
        // The stored context is used only to build the Intent; starting goes through
        // ActivityUtils.
        ActivityUtils.startActivity(intent);
    }
}
