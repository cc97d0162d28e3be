/*
 * Common base for the payment verification fragments, giving them typed access to the hosting
 * activity. getPayVerificationActivity and getPayVerificationCallback return the host only when it
 * is of the matching type, and null otherwise, including when the fragment is detached and
 * getActivity has nothing. bindBankInfo fills a logo and masked name from the activity's
 * paymentMethod, and bindCloseListener wires a close view. onVerifyReady and onBackPressed are
 * empty hooks for subclasses to override.
 */
package com.galviza.jalrevo.core.ui.fragment.verify;

import app.ui.click.ClickDispatcher;

import app.util.CommonUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.core.base.BaseMvvmFragment;
import com.galviza.jalrevo.core.base.BaseViewModel;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.callback.PayVerificationCallback;
import com.galviza.jalrevo.core.ui.activity.PayVerificationActivity;

public abstract class BaseVerifyFragment<VM extends BaseViewModel> extends BaseMvvmFragment<VM> {
    public final PayVerificationActivity getPayVerificationActivity() {
        Activity activity = getActivity();
        if (activity instanceof PayVerificationActivity) {
            return (PayVerificationActivity) getActivity();
        }
        return null;
    }

    public final PayVerificationCallback getPayVerificationCallback() {
        Activity activity = getActivity();
        if (activity instanceof PayVerificationCallback) {
            return (PayVerificationCallback) activity;
        }
        return null;
    }

    public void onVerifyReady() {

    }

    public void onBackPressed() {

    }

    /**
     * True only for CheckFraudAlertFragment and its subclasses, by instanceof.
     */
    public boolean isFraudAlertPage() {
        return this instanceof CheckFraudAlertFragment;
    }

    public final void bindCloseListener(View closeView) {
        closeView.setOnClickListener(new ClickDispatcher(this, 10));
    }

    public final void bindBankInfo(ImageView logoView, TextView nameView) {
        PayVerificationActivity activity = getPayVerificationActivity();
        PaymentMethod paymentMethod = activity == null ? null : activity.paymentMethod;
        if (paymentMethod == null) {
            return;
        }
        CommonUtils.loadBankLogo(logoView, paymentMethod.bankUrl);
        // The bank account number takes precedence over the card number; when both are empty, only
        // the logo is set and the name view keeps its text.
        if (!TextUtils.isEmpty(paymentMethod.bankAccountNo)) {
            nameView.setText(CommonUtils.maskIdWithSuffix(paymentMethod.bankName, paymentMethod.bankAccountNo));
        } else if (!TextUtils.isEmpty(paymentMethod.cardNo)) {
            nameView.setText(CommonUtils.maskIdWithSuffix(paymentMethod.bankName, paymentMethod.cardNo));
        }
    }
}
