/*
 * Acts as one click listener for the PIN-setup sign-up step, with the action chosen by kind. Kind
 * 0 submits the PIN. Kind 1 backs out through the sign-up activity. Kind 2 toggles PIN visibility.
 * Kind 3 expands or collapses the invitation code input. Any other kind, which the retain dialog
 * creates as kind 4, is the quit action. Each branch works on the fragment's shared state:
 * showPin, isSubmitting and the view binding. The binding is re-read and null-checked before every
 * use, so a null binding skips each view change while the non-view steps still run.
 */
package app.signup.ui;

import app.util.CommonUtils;
import app.util.StatisticsUtil;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import app.view.ViewExtensionsKt;

import drawables.DrawableUtils;
import com.galviza.jalrevo.custom_view.ColorRes;
import icons.jalrevo.IconResources;

import com.galviza.jalrevo.account.databinding.AcFragmentSignupInputPinV2Binding;
import com.galviza.jalrevo.account.ui.activity.SignUpActivity;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepInputPinV2Fragment;
import com.galviza.jalrevo.custom_view.PinEntryView;
import com.blankj.utilcode.util.KeyboardUtils;

public final class SignUpStepInputPinClickListener implements View.OnClickListener {
    // Selects which of the merged callbacks runs
    public final int kind;
    public final SignUpStepInputPinV2Fragment fragment;

    public SignUpStepInputPinClickListener(SignUpStepInputPinV2Fragment signUpStepInputPinV2Fragment, int kind) {
        this.kind = kind;
        this.fragment = signUpStepInputPinV2Fragment;
    }

    @Override
    public final void onClick(View view) {
        SignUpStepInputPinV2Fragment signUpStepInputPinV2Fragment = this.fragment;
        switch (this.kind) {
            case 0:
                SignUpStepInputPinV2Fragment.Companion companion = SignUpStepInputPinV2Fragment.Companion;
                // Kind 0 submits the PIN with the flag set to true.
                signUpStepInputPinV2Fragment.submitPin(true);
                return;
            case 1:
                SignUpStepInputPinV2Fragment.Companion companion2 = SignUpStepInputPinV2Fragment.Companion;
                // Without an attached SignUpActivity the click does nothing.
                SignUpActivity signUpActivity = signUpStepInputPinV2Fragment.getSignUpActivity();
                if (signUpActivity != null) {
                    signUpActivity.onBackPressed();
                    return;
                }
                return;
            case 2:
                SignUpStepInputPinV2Fragment.Companion companion3 = SignUpStepInputPinV2Fragment.Companion;
                // A tap reported as rapid is dropped before showPin changes, so a quick double tap
                // does not flip the state twice.
                if (CommonUtils.isRapidClick()) {
                    return;
                }
                // showPin is flipped first. Both PIN views and the eye icon are then set from this
                // same new value, which keeps them in step.
                signUpStepInputPinV2Fragment.showPin = !signUpStepInputPinV2Fragment.showPin;
                AcFragmentSignupInputPinV2Binding acFragmentSignupInputPinV2Binding = signUpStepInputPinV2Fragment.binding;
                PinEntryView pinEntryView = acFragmentSignupInputPinV2Binding != null ? acFragmentSignupInputPinV2Binding.pinView1 : null;
                if (pinEntryView != null) {
                    pinEntryView.setHidden(signUpStepInputPinV2Fragment.showPin);
                }
                AcFragmentSignupInputPinV2Binding acFragmentSignupInputPinV2Binding2 = signUpStepInputPinV2Fragment.binding;
                PinEntryView pinEntryView2 = acFragmentSignupInputPinV2Binding2 != null ? acFragmentSignupInputPinV2Binding2.pinView2 : null;
                if (pinEntryView2 != null) {
                    pinEntryView2.setHidden(signUpStepInputPinV2Fragment.showPin);
                }
                // This icon update runs even when the binding is null, so the icon follows showPin
                // in every case.
                signUpStepInputPinV2Fragment.updateEyeIcon(signUpStepInputPinV2Fragment.showPin);
                return;
            case 3:
                SignUpStepInputPinV2Fragment.Companion companion4 = SignUpStepInputPinV2Fragment.Companion;
                // The click is tracked and the keyboard hidden before the branch, whichever way
                // the toggle goes.
                StatisticsUtil.getInstance().trackClick("SignUp_click_Invitation_Code");
                KeyboardUtils.hideSoftInput(signUpStepInputPinV2Fragment.getActivity());
                AcFragmentSignupInputPinV2Binding acFragmentSignupInputPinV2Binding3 = signUpStepInputPinV2Fragment.binding;
                // A null binding or a hidden input takes the expand path: arrow up, then input
                // shown. A visible input takes the collapse path: arrow down, input hidden, then
                // content cleared.
                if (acFragmentSignupInputPinV2Binding3 == null || !ViewExtensionsKt.isVisible(acFragmentSignupInputPinV2Binding3.inputInvitationCode)) {
                    AcFragmentSignupInputPinV2Binding acFragmentSignupInputPinV2Binding4 = signUpStepInputPinV2Fragment.binding;
                    if (acFragmentSignupInputPinV2Binding4 != null) {
                        AppCompatImageView arrowImageView = acFragmentSignupInputPinV2Binding4.ivShowInputInvitationCode;
                        FragmentActivity activity = signUpStepInputPinV2Fragment.getActivity();
                        // When no activity is attached the arrow's drawable is set to null rather
                        // than left unchanged.
                        arrowImageView.setImageDrawable(activity != null ? DrawableUtils.createIconDrawable(activity, IconResources.pay_ArrowUp, null, Integer.valueOf(ColorRes.ppColorPrimary), 24.0f, 0.0f) : null);
                    }
                    AcFragmentSignupInputPinV2Binding acFragmentSignupInputPinV2Binding5 = signUpStepInputPinV2Fragment.binding;
                    if (acFragmentSignupInputPinV2Binding5 != null) {
                        ViewExtensionsKt.visible(acFragmentSignupInputPinV2Binding5.inputInvitationCode);
                        return;
                    }
                    return;
                }
                AcFragmentSignupInputPinV2Binding acFragmentSignupInputPinV2Binding6 = signUpStepInputPinV2Fragment.binding;
                if (acFragmentSignupInputPinV2Binding6 != null) {
                    AppCompatImageView arrowImageView2 = acFragmentSignupInputPinV2Binding6.ivShowInputInvitationCode;
                    FragmentActivity activity2 = signUpStepInputPinV2Fragment.getActivity();
                    arrowImageView2.setImageDrawable(activity2 != null ? DrawableUtils.createIconDrawable(activity2, IconResources.pay_Arrowdown, null, Integer.valueOf(ColorRes.ppColorPrimary), 24.0f, 0.0f) : null);
                }
                AcFragmentSignupInputPinV2Binding acFragmentSignupInputPinV2Binding7 = signUpStepInputPinV2Fragment.binding;
                if (acFragmentSignupInputPinV2Binding7 != null) {
                    ViewExtensionsKt.gone(acFragmentSignupInputPinV2Binding7.inputInvitationCode);
                }
                AcFragmentSignupInputPinV2Binding acFragmentSignupInputPinV2Binding8 = signUpStepInputPinV2Fragment.binding;
                if (acFragmentSignupInputPinV2Binding8 != null) {
                    // Collapsing also empties the field, so the code is gone the next time the
                    // input is expanded.
                    acFragmentSignupInputPinV2Binding8.inputInvitationCode.setEditContent("");
                    return;
                }
                return;
            default:
                // This is the quit button of the PIN retain dialog. isSubmitting is set before
                // onBackPressed, so anything reading it during that back press already sees true.
                StatisticsUtil.getInstance().trackClick("SignUpSetPINPopupQuit");
                signUpStepInputPinV2Fragment.isSubmitting = true;
                ComponentActivity activity3 = signUpStepInputPinV2Fragment.getActivity();
                if (activity3 != null) {
                    activity3.onBackPressed();
                    return;
                }
                return;
        }
    }
}
