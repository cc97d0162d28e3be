/*
 * One click handler shared by the transaction-history download screen, with mode choosing the
 * action. Mode 0 validates the entered email, stores it and the include-address choice in the
 * activity's pending request, and opens a confirmation dialog whose cancel and confirm buttons are
 * new instances in modes 2 and 3. Mode 1 clears the email field and hides its clear button, mode 2
 * dismisses the stored dialog, and any other mode, including 3, opens the authentication page for
 * a result.
 */
package app.home;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.bean.bill.TransHistroyDownReq;
import com.galviza.jalrevo.main.databinding.MainActivityTransactionDownloadBinding;
import com.galviza.jalrevo.ui.activity.TransactionHistoryDownloadActivity;
import com.galviza.jalrevo.util.RegexUtils;
import com.galviza.jalrevo.util.ToastUtils;

import app.dialog3.BaseDialog;
import app.dialog3.Builder;
import app.dialog3.MessageDialog;
import app.resources12.StringResources;
import app.resources9.ResourceIds;
import app.util.StatisticsUtil;

import kotlin.text.StringsKt;

public final class TransactionDownloadClickListener implements View.OnClickListener {
    public final TransactionHistoryDownloadActivity activity;
    public final int mode;

    public TransactionDownloadClickListener(
            TransactionHistoryDownloadActivity transactionHistoryDownloadActivity, int i2) {
        this.mode = i2;
        this.activity = transactionHistoryDownloadActivity;
    }

    @Override
    public final void onClick(View view) {
        TransactionHistoryDownloadActivity downloadActivity = this.activity;
        switch (this.mode) {
            case 0:
                TransactionHistoryDownloadActivity.Companion companion = TransactionHistoryDownloadActivity.Companion;
                // The submit click is tracked before validation, so rejected attempts are counted
                // too.
                StatisticsUtil.getInstance().trackClickElement("TranscationHistoryDownload", "TXNHistoryDL_Submit", "");
                String email = null;
                String enteredEmail = null;
                // A missing binding or null text leaves enteredEmail null, which counts as empty.
                if (downloadActivity.binding != null) {
                    Editable text = downloadActivity.binding.emailInput.getText();
                    if (text != null) {
                        enteredEmail = text.toString();
                    }
                }
                if (TextUtils.isEmpty(enteredEmail)) {
                    ToastUtils.showShort(downloadActivity.getResources().getString(StringResources.main_hava_not_enter_email), new Object[0]);
                } else {
                    // The field is read again for the format check; that check sees the raw text,
                    // while the value stored later is trimmed.
                    if (downloadActivity.binding != null) {
                        Editable text2 = downloadActivity.binding.emailInput.getText();
                        if (text2 != null) {
                            email = text2.toString();
                        }
                    }
                    // A value that fails the format check gets a long toast and nothing else
                    // happens.
                    if (!RegexUtils.isEmail(email)) {
                        ToastUtils.showLong(downloadActivity.getResources().getString(StringResources.main_email_format_error), new Object[0]);
                    } else {
                        // Without a pending request the email is not stored, but the dialog still
                        // opens.
                        TransHistroyDownReq transHistroyDownReq = downloadActivity.request;
                        if (transHistroyDownReq != null) {
                            email = null;
                            if (downloadActivity.binding != null) {
                                Editable text3 = downloadActivity.binding.emailInput.getText();
                                if (text3 != null) {
                                    email = text3.toString();
                                    if (email != null) {
                                        email = StringsKt.trim(email).toString();
                                    }
                                }
                            }
                            transHistroyDownReq.receiveEmail = email;
                        }
                        TransHistroyDownReq transHistroyDownReq2 = downloadActivity.request;
                        if (transHistroyDownReq2 != null) {
                            // includeAddress is copied from the activity at submit time, so later
                            // changes to it reach the request only if submit runs again.
                            transHistroyDownReq2.includeAddress = downloadActivity.includeAddress;
                        }
                        Builder builder = new Builder(downloadActivity);
                        builder.title = MessageDialog.trimText(downloadActivity.getResources().getString(StringResources.main_confirm_your_email));
                        builder.setMessage(StringResources.main_email_correct);
                        builder.negativeText = downloadActivity.getResources().getString(ResourceIds.core_cancel);
                        // Cancel uses mode 2, which only dismisses this dialog.
                        builder.negativeListener = new TransactionDownloadClickListener(downloadActivity, 2);
                        builder.positiveText = downloadActivity.getResources().getString(ResourceIds.core_confirm);
                        // Confirm uses mode 3, handled by the default branch that opens
                        // authentication.
                        builder.positiveListener = new TransactionDownloadClickListener(downloadActivity, 3);
                        // The dialog is kept on the activity so the mode 2 listener can find and
                        // dismiss it.
                        downloadActivity.dialog = builder.create();
                        downloadActivity.dialog.show();
                    }
                }
                return;
            case 1:
                MainActivityTransactionDownloadBinding viewBinding = downloadActivity.binding;
                // Each binding step is null-checked, so a missing binding or view makes this a
                // no-op.
                if (viewBinding != null) {
                    TextView emailInput = viewBinding.emailInput;
                    if (emailInput != null) {
                        emailInput.setText("");
                    }
                }
                MainActivityTransactionDownloadBinding viewBinding2 = downloadActivity.binding;
                if (viewBinding2 != null) {
                    View clearButton = viewBinding2.clearButton;
                    if (clearButton != null) {
                        clearButton.setVisibility(View.GONE);
                    }
                }
                return;
            case 2:
                BaseDialog dialog2 = downloadActivity.dialog;
                if (dialog2 != null) {
                    // With no stored dialog, cancel does nothing.
                    dialog2.dismiss();
                    return;
                }
                return;
            default:
                TransactionHistoryDownloadActivity.Companion companion2 = TransactionHistoryDownloadActivity.Companion;
                // The confirm click is tracked before the page opens.
                StatisticsUtil.getInstance().trackClickElement("TranscationHistoryDownload", "TXNHistoryDL_Comfirm", "");
                // Request code 392 routes the authentication outcome back to the activity's result
                // handling; extra_mode 3 and night mode reach the target page as extras.
                ARouter.getInstance().build("/account/authentication").withInt("extra_mode", 3).withBoolean("extra_use_night_mode", true).navigation(downloadActivity, 392);
                return;
        }
    }
}
