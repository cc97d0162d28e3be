/*
 * Handles clicks on the guardian activation success screen, dispatching on an action code fixed at
 * construction. Each branch reads GuardianApproveActivationSuccessFragment.placeholderCode and
 * then drops the click when CommonUtils.isRapidClick returns true. Code 0 copies the shown account
 * number and shows a toast with the outcome. Code 1 goes home and finishes the activity. Code 2
 * routes to the minor account list. Every other code opens the minor account detail for the teen
 * member id in the fragment arguments, or the list when that id is missing.
 */
package account.guardian.ui;

import app.event.EventPoster;
import app.util.AppCommonUtils;
import app.util.CommonUtils;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.account.res.StringIds;

import com.alibaba.android.arouter.launcher.ARouter;
import com.horcrux.svg.ScreenHelpers;
import com.galviza.jalrevo.account.databinding.AcFragmentGuardianApproveActivationSuccessBinding;
import com.galviza.jalrevo.account.ui.fragment.guardian.GuardianApproveActivationSuccessFragment;
import com.galviza.jalrevo.util.ClipboardUtils;

import app.view.ViewExtensionsKt;

public final class GuardianApproveActivationSuccessClickListener implements View.OnClickListener {
    // Selects which click target this listener serves.
    public final int action;
    public final GuardianApproveActivationSuccessFragment fragment;

    public GuardianApproveActivationSuccessClickListener(GuardianApproveActivationSuccessFragment guardianApproveActivationSuccessFragment, int action) {
        this.action = action;
        this.fragment = guardianApproveActivationSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        // Shared scratch value. Code 0 fills it from the account text view and the default branch
        // fills it from the arguments. Starting at null lets either source leave it unset.
        String str = null;
        GuardianApproveActivationSuccessFragment guardianApproveActivationSuccessFragment = this.fragment;
        switch (this.action) {
            case 0: {
                int placeholder = GuardianApproveActivationSuccessFragment.placeholderCode;
                // This check comes before any UI work, so a click it flags changes nothing.
                if (CommonUtils.isRapidClick()) {
                    return;
                }
                AcFragmentGuardianApproveActivationSuccessBinding binding = guardianApproveActivationSuccessFragment.binding;
                if (binding != null) {
                    TextView textView = binding.tvAccountNo;
                    if (textView != null) {
                        CharSequence text = textView.getText();
                        if (text != null) {
                            str = text.toString();
                        }
                    }
                }
                // A missing binding, view or text becomes the empty string, so the checks below
                // need no null test.
                if (str == null) {
                    str = "";
                }
                // Nothing is copied when the text is empty or equals the ac_minor_info_placeholder
                // string. Example: text "" gives the copy-nothing toast, while any other text goes
                // to the clipboard and gives the copy-success toast.
                if (TextUtils.isEmpty(str) || str.equals(guardianApproveActivationSuccessFragment.getString(StringIds.ac_minor_info_placeholder))) {
                    Context context2 = guardianApproveActivationSuccessFragment.getContext();
                    // Toasts need a context. When getContext returns null the toast is skipped,
                    // but in the copy path the clipboard is still written.
                    if (context2 != null) {
                        ViewExtensionsKt.showContextToast(context2, guardianApproveActivationSuccessFragment.getString(StringIds.ac_guardian_copy_nothing));
                    }
                } else {
                    ClipboardUtils.copyText(str);
                    Context context3 = guardianApproveActivationSuccessFragment.getContext();
                    if (context3 != null) {
                        ViewExtensionsKt.showContextToast(context3, guardianApproveActivationSuccessFragment.getString(StringIds.ac_guardian_copy_success));
                    }
                }
                return;
            }
            case 1: {
                int placeholder = GuardianApproveActivationSuccessFragment.placeholderCode;
                // Same rapid-click gate as code 0, applied before going home.
                if (CommonUtils.isRapidClick()) {
                    return;
                }
                // Home is opened before the activity is finished. A null activity still goes home.
                AppCommonUtils.gotoHome(null);
                Activity activity = guardianApproveActivationSuccessFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            case 2: {
                int placeholder = GuardianApproveActivationSuccessFragment.placeholderCode;
                // Same gate, so a flagged click does not open the list.
                if (CommonUtils.isRapidClick()) {
                    return;
                }
                // The minor account list route is built and navigated with no extra parameters.
                ARouter.getInstance().build("/main/minor_account_list").navigation();
                return;
            }
            default: {
                int placeholder = GuardianApproveActivationSuccessFragment.placeholderCode;
                // Same gate before reading the arguments.
                if (CommonUtils.isRapidClick()) {
                    return;
                }
                BaseBundle arguments = guardianApproveActivationSuccessFragment.getArguments();
                if (arguments != null) {
                    // Read under the key arg_teen_member_id. Missing arguments leave str null.
                    str = arguments.getString("arg_teen_member_id");
                }
                // A null or empty id falls back to the list route through EventPoster. Example: an
                // id "42" opens the detail route with teenMemberId set to "42".
                if (str == null || str.length() == 0) {
                    EventPoster.postRoute("/main/minor_account_list");
                    return;
                } else {
                    ScreenHelpers.navigateWithString("/main/minor_account_detail", "teenMemberId", str);
                    return;
                }
            }
        }
    }
}
