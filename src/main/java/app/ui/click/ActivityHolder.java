/*
 * Holds a TermsAndPrivacyActivity reference so that click listeners can reach its checkbox and
 * finish it.
 */
package app.ui.click;

import com.galviza.mtn.sdk.ui.bank._common.TermsAndPrivacyActivity;

public final class ActivityHolder {
    public final TermsAndPrivacyActivity activity;

    public ActivityHolder(TermsAndPrivacyActivity termsAndPrivacyActivity) {
        this.activity = termsAndPrivacyActivity;
    }
}
