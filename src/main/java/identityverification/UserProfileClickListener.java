/*
 * One click listener class serves several controls on the identity profile fragment, and the mode
 * chooses which one. Confirm (0) reads the two checkboxes, writes the flags into up to three
 * requests held by the activity, collects the form and moves on. Modes 1–5 hide the keyboard and
 * open a picker dialog. Skip (6) clears the optional profile fields on those requests and moves
 * on. Any other mode marks the fragment as submitting and dispatches a back press.
 */
package identityverification;

import app.util.CommonUtils;

import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.galviza.jalrevo.account.bean.req.AddUserExtraInfoReq;
import com.galviza.jalrevo.account.bean.req.BaseUserInfoReq;
import com.galviza.jalrevo.account.bean.req.CheckIdentifyReq;
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStepUserProfileBinding;
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity;
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationUserProfileFragment;
import com.blankj.utilcode.util.KeyboardUtils;

public final class UserProfileClickListener implements View.OnClickListener {
    public final IdentityVerificationUserProfileFragment fragment;
    /**
     * 0 is confirm, 1–5 open the pickers, 6 is skip, and any other value goes back.
     */
    public final int mode;

    //~ Constructors

    public UserProfileClickListener(IdentityVerificationUserProfileFragment fragment, int fileOpenMode) {
        this.mode = fileOpenMode;
        this.fragment = fragment;
    }

    //~ Methods

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                IdentityVerificationUserProfileFragment instance = this.fragment;
                int vid = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                // A rapid repeat tap is ignored completely, so the button is not disabled and no
                // request changes.
                if (!CommonUtils.isRapidClick()) {
                    AcFragmentIdentityVerificationStepUserProfileBinding binding = instance.binding;
                    if (binding != null) {
                        View null_guard = binding.textViewConfirm;
                        if (null_guard != null) {
                            View nextButton = null_guard;
                            // The confirm button is disabled before any request is filled; nothing
                            // in this listener enables it again.
                            nextButton.setEnabled(false);

                        }
                    }
                    AcFragmentIdentityVerificationStepUserProfileBinding bd = instance.binding;

                    // A missing binding, a missing checkbox or an unchecked box all give false.
                    // For example, check11 checked and check21 unchecked gives
                    // fillPoliticalInfo(req, true, false).
                    boolean pepFlag = bd != null && bd.check11 != null && bd.check11.isChecked();
                    bd = instance.binding;

                    boolean sanctionFlag = bd != null && bd.check21 != null && bd.check21.isChecked();

                    // The activity is fetched again before each of the three requests, and each
                    // request is filled on its own, so a missing activity or request only skips
                    // that one.
                    IdentityVerificationActivity null_guard1 = instance.getIdentityActivity();
                    if (null_guard1 != null) {

                        CheckIdentifyReq cr = null_guard1.getCheckIdentifyReq();
                        if (cr != null) {
                            IdentityVerificationUserProfileFragment idenVerFrag = instance;
                            idenVerFrag.fillPoliticalInfo(cr, pepFlag, sanctionFlag);

                        }
                    }
                    null_guard1 = instance.getIdentityActivity();

                    if (null_guard1 != null) {
                        IdentityVerificationUserProfileFragment idenVerFrag = instance;
                        idenVerFrag.fillPoliticalInfo(null_guard1.getApplyBalanceV2Req(), pepFlag, sanctionFlag);

                    }

                    null_guard1 = instance.getIdentityActivity();
                    if (null_guard1 != null) {

                        AddUserExtraInfoReq userExtraInfoReq = null_guard1.getAddUserExtraInfoReq();
                        if (userExtraInfoReq != null) {
                            IdentityVerificationUserProfileFragment idenVerFrag = instance;
                            idenVerFrag.fillPoliticalInfo(userExtraInfoReq, pepFlag, sanctionFlag);

                        }
                    }
                    // The form is collected only after all three requests hold the flags, and
                    // goNext runs last.
                    instance.collectFormData();
                    instance.goNext();

                }
                return;

            case 1:
                instance = this.fragment;
                vid = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                // The keyboard is hidden before the dialog opens so it does not stay up over the
                // picker.
                KeyboardUtils.hideSoftInput(instance.getActivity());
                instance.showOccupationDialog();
                return;

            case 2:
                instance = this.fragment;
                vid = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                KeyboardUtils.hideSoftInput(instance.getActivity());
                instance.showSourceOfFundsDialog();
                return;

            case 3:
                instance = this.fragment;
                vid = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                KeyboardUtils.hideSoftInput(instance.getActivity());
                instance.showAnnualIncomeDialog();
                return;

            case 4:
                instance = this.fragment;
                vid = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                KeyboardUtils.hideSoftInput(instance.getActivity());
                instance.showNationalityDialog();
                return;

            case 5:
                instance = this.fragment;
                vid = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                KeyboardUtils.hideSoftInput(instance.getActivity());
                instance.showPositionDialog();
                return;

            case 6:
                instance = this.fragment;
                vid = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                if (!CommonUtils.isRapidClick()) {
                    AcFragmentIdentityVerificationStepUserProfileBinding binding = instance.binding;
                    if (binding != null) {
                        // Unlike confirm, this path calls setEnabled directly on textViewConfirm.
                        binding.textViewConfirm.setEnabled(false);
                    }
                    IdentityVerificationActivity null_guard1 = instance.getIdentityActivity();

                    // Clear the optional profile fields on every pending request before moving on
                    if (null_guard1 != null) {

                        BaseUserInfoReq cr = null_guard1.getCheckIdentifyReq();
                        if (cr != null) {

                            cr.industry = null;
                            cr.sourceOfFunds = null;
                            cr.annualIncome = null;
                            cr.profession = null;
                            cr.nationality = null;
                        }
                    }
                    null_guard1 = instance.getIdentityActivity();

                    if (null_guard1 != null) {

                        BaseUserInfoReq cr = null_guard1.getApplyBalanceV2Req();

                        cr.industry = null;
                        cr.sourceOfFunds = null;
                        cr.annualIncome = null;
                        cr.profession = null;
                        cr.nationality = null;

                    }

                    null_guard1 = instance.getIdentityActivity();

                    if (null_guard1 != null) {

                        AddUserExtraInfoReq userExtraInfoReq = null_guard1.getAddUserExtraInfoReq();
                        if (userExtraInfoReq != null) {

                            // Only the extra-info request also loses verifyType and verifyNum; the
                            // other two requests, handled as BaseUserInfoReq, keep those values.
                            userExtraInfoReq.industry = null;
                            userExtraInfoReq.sourceOfFunds = null;
                            userExtraInfoReq.annualIncome = null;
                            userExtraInfoReq.profession = null;
                            userExtraInfoReq.nationality = null;
                            userExtraInfoReq.verifyType = null;
                            userExtraInfoReq.verifyNum = null;
                        }
                    }
                    // goNext runs without collectFormData, so the step proceeds with the cleared
                    // fields.
                    instance.goNext();

                }
                return;

            default:
                instance = this.fragment;

                // The flag is set before the back press is dispatched, so it is already true while
                // the back press is handled.
                instance.submitting = true;
                ComponentActivity activity_itv = instance.getActivity();

                // getActivity returns null when the fragment is detached; then only the flag
                // changes and no back press is sent.
                if (activity_itv != null) {
                    activity_itv.onBackPressed();
                }
                return;
        }
    }
}
