/*
 * Acts on the receipt dialog of CoreReceiptShareActivity, with the index fixed at construction
 * choosing the action. Close dismisses the dialog and finishes the host activity when one is
 * attached. Share turns the fragment's receipt file into a content URI through FileProvider, hands
 * it to CommonUtils.shareUri and finishes the activity. Any index other than 0 is treated as
 * share.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.device.CommonUtils;
import app.util.AppCommonUtils;

import com.galviza.jalrevo.core.base.BaseApplication;

/**
 * Handles the receipt dialog's close (0) and share (1) buttons.
 */
public final class ReceiptShareClickListener implements View.OnClickListener {
    public final int switching_field;
    public final CoreReceiptShareActivity.ReceiptFragment fragment;

    public ReceiptShareClickListener(CoreReceiptShareActivity.ReceiptFragment receiptFragment, int n) {
        this.switching_field = n;
        this.fragment = receiptFragment;
    }

    @Override
    public final void onClick(View view) {
        CoreReceiptShareActivity.ReceiptFragment fragment = this.fragment;
        switch (this.switching_field) {
            case 0: {
                // dismissAllowingStateLoss does not throw if the activity has already saved its
                // state.
                fragment.dismissAllowingStateLoss();
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
                return;
            }
            default: {
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths.
                Uri uri = FileProvider.getUriForFile(BaseApplication.getContext(), AppCommonUtils.getFileProviderAuthority(BaseApplication.getContext()), fragment.receiptFile);
                CommonUtils.shareUri(fragment.getContext(), uri);
                fragment.getActivity().finish();
                return;
            }
        }
    }
}
