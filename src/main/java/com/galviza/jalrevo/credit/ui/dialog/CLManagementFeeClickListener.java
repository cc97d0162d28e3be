/*
 * Handles clicks in CLManagementFeeDialogFragment by index. Index 0 dismisses the fragment and
 * opens a download guide web page tagged with the signed-in member's id, while 1 and every other
 * value only dismiss it.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

import com.galviza.jalrevo.core.base.BaseApplication;

import app.util.AppCommonUtils;

public final class CLManagementFeeClickListener implements View.OnClickListener {
    public final int index;
    public final CLManagementFeeDialogFragment fragment;

    public CLManagementFeeClickListener(CLManagementFeeDialogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CLManagementFeeDialogFragment cLManagementFeeDialogFragment = this.fragment;
        switch (index) {
            case 0:
                // Opens the download guide page for the current member
                cLManagementFeeDialogFragment.dismiss();
                // The member id fills the m query parameter. It is read at click time, so it
                // belongs to whichever user is signed in when the button is pressed.
                AppCommonUtils.openUrl("https://h5.lender.example/cash/download-guide?source=CashHome&m="
                        + BaseApplication.get().getUser().getMemberId());
                return;
            case 1:
                cLManagementFeeDialogFragment.dismiss();
                return;
            default:
                cLManagementFeeDialogFragment.dismiss();
                return;
        }
    }
}
