/*
 * Handles clicks in a voucher message dialog, telling the views apart by id. Close only dismisses
 * the dialog. Skip dismisses it and then calls the listener's onSkip. The operation button passes
 * the trimmed input to onConfirm.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.text.TextUtils;
import android.view.View;

import com.galviza.jalrevo.custom_view.IdResources;
import app.resources12.StringResources;
import com.galviza.jalrevo.util.ToastUtils;

public final class VoucherMsgClickListener implements View.OnClickListener {
    public final VoucherMsgDialog voucherDialog;

    public VoucherMsgClickListener(VoucherMsgDialog voucherDialog) {
        this.voucherDialog = voucherDialog;
    }

    @Override
    public void onClick(View view) {
        int msg_close_iv = IdResources.msg_close_iv;
        if (view.getId() == msg_close_iv) {
            voucherDialog.dismiss();
            return;
        }
        // The dialog is dismissed before the listener is called, and a null listener only skips
        // the callback.
        if (view.getId() == IdResources.msg_skip_tv) {
            voucherDialog.dismiss();
            if (VoucherMsgDialog.getListener(voucherDialog) != null) {
                VoucherMsgDialog.getListener(voucherDialog).onSkip();
            }
            return;
        }

        // Input that is empty after trimming shows a toast and keeps the dialog open. Otherwise
        // onConfirm gets the trimmed text, so "  hi " arrives as "hi".
        if (view.getId() == IdResources.msg_operation) {
            String msg = VoucherMsgDialog.getMsgInputEt(voucherDialog).getText().toString().trim();
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showShort(StringResources.cv_voucher_msg_dialog_no_msg);
                return;
            }
            voucherDialog.dismiss();
            if (VoucherMsgDialog.getListener(voucherDialog) != null) {
                VoucherMsgDialog.getListener(voucherDialog).onConfirm(msg);
            }
        }
    }
}
