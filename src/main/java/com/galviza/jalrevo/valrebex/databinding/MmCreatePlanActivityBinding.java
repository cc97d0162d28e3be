package com.galviza.jalrevo.valrebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.custom_view.AmountEditText;
import com.galviza.jalrevo.valrebex.R;
import com.jalrevo.lib.ui.button.PpButton;

public final class MmCreatePlanActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AmountEditText etAmount;

    @NonNull
    public final View amountViewDivider;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final LinearLayout groupError;

    @NonNull
    public final TextView tvAmountError;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final LinearLayout layoutInsufficient;

    @NonNull
    public final EditText etPlanName;

    @NonNull
    public final EditText etGoalName;

    @NonNull
    public final View goalViewDivider;

    @NonNull
    public final TextView tvGoalNameError;

    @NonNull
    public final TextView tvDateRange;

    @NonNull
    public final LinearLayout llDurationTabs;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvMaturityDate;

    @NonNull
    public final LinearLayout llEstimatedIncome;

    @NonNull
    public final TextView tvMaturityAmount;

    @NonNull
    public final LinearLayout layoutInterestSwitch;

    @NonNull
    public final TextView tvInterestRate;

    @NonNull
    public final SwitchCompat switchInterest;

    @NonNull
    public final LinearLayout layoutAutoRenewal;

    @NonNull
    public final SwitchCompat switchAutoRenewal;

    @NonNull
    public final ImageView ivAutoRenewalInfo;

    @NonNull
    public final TextView tvAutoRenewalTips;

    @NonNull
    public final PpButton btnNext;

    private MmCreatePlanActivityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull AmountEditText etAmount,
            @NonNull View amountViewDivider,
            @NonNull TextView tvAll,
            @NonNull LinearLayout groupError,
            @NonNull TextView tvAmountError,
            @NonNull TextView tvBalance,
            @NonNull LinearLayout layoutInsufficient,
            @NonNull EditText etPlanName,
            @NonNull EditText etGoalName,
            @NonNull View goalViewDivider,
            @NonNull TextView tvGoalNameError,
            @NonNull TextView tvDateRange,
            @NonNull LinearLayout llDurationTabs,
            @NonNull TextView tvDuration,
            @NonNull TextView tvMaturityDate,
            @NonNull LinearLayout llEstimatedIncome,
            @NonNull TextView tvMaturityAmount,
            @NonNull LinearLayout layoutInterestSwitch,
            @NonNull TextView tvInterestRate,
            @NonNull SwitchCompat switchInterest,
            @NonNull LinearLayout layoutAutoRenewal,
            @NonNull SwitchCompat switchAutoRenewal,
            @NonNull ImageView ivAutoRenewalInfo,
            @NonNull TextView tvAutoRenewalTips,
            @NonNull PpButton btnNext) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.etAmount = etAmount;
        this.amountViewDivider = amountViewDivider;
        this.tvAll = tvAll;
        this.groupError = groupError;
        this.tvAmountError = tvAmountError;
        this.tvBalance = tvBalance;
        this.layoutInsufficient = layoutInsufficient;
        this.etPlanName = etPlanName;
        this.etGoalName = etGoalName;
        this.goalViewDivider = goalViewDivider;
        this.tvGoalNameError = tvGoalNameError;
        this.tvDateRange = tvDateRange;
        this.llDurationTabs = llDurationTabs;
        this.tvDuration = tvDuration;
        this.tvMaturityDate = tvMaturityDate;
        this.llEstimatedIncome = llEstimatedIncome;
        this.tvMaturityAmount = tvMaturityAmount;
        this.layoutInterestSwitch = layoutInterestSwitch;
        this.tvInterestRate = tvInterestRate;
        this.switchInterest = switchInterest;
        this.layoutAutoRenewal = layoutAutoRenewal;
        this.switchAutoRenewal = switchAutoRenewal;
        this.ivAutoRenewalInfo = ivAutoRenewalInfo;
        this.tvAutoRenewalTips = tvAutoRenewalTips;
        this.btnNext = btnNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MmCreatePlanActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MmCreatePlanActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mm_create_plan_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MmCreatePlanActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.et_amount;
            AmountEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.amount_view_divider;
            View amountViewDivider = ViewBindings.findChildViewById(rootView, id);
            if (amountViewDivider == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.group_error;
            LinearLayout groupError = ViewBindings.findChildViewById(rootView, id);
            if (groupError == null) {
                break missingId;
            }

            id = R.id.tv_amount_error;
            TextView tvAmountError = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountError == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.layout_insufficient;
            LinearLayout layoutInsufficient = ViewBindings.findChildViewById(rootView, id);
            if (layoutInsufficient == null) {
                break missingId;
            }

            id = R.id.et_plan_name;
            EditText etPlanName = ViewBindings.findChildViewById(rootView, id);
            if (etPlanName == null) {
                break missingId;
            }

            id = R.id.et_goal_name;
            EditText etGoalName = ViewBindings.findChildViewById(rootView, id);
            if (etGoalName == null) {
                break missingId;
            }

            id = R.id.goal_view_divider;
            View goalViewDivider = ViewBindings.findChildViewById(rootView, id);
            if (goalViewDivider == null) {
                break missingId;
            }

            id = R.id.tv_goal_name_error;
            TextView tvGoalNameError = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalNameError == null) {
                break missingId;
            }

            id = R.id.tv_date_range;
            TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
            if (tvDateRange == null) {
                break missingId;
            }

            id = R.id.ll_duration_tabs;
            LinearLayout llDurationTabs = ViewBindings.findChildViewById(rootView, id);
            if (llDurationTabs == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_maturity_date;
            TextView tvMaturityDate = ViewBindings.findChildViewById(rootView, id);
            if (tvMaturityDate == null) {
                break missingId;
            }

            id = R.id.ll_estimated_income;
            LinearLayout llEstimatedIncome = ViewBindings.findChildViewById(rootView, id);
            if (llEstimatedIncome == null) {
                break missingId;
            }

            id = R.id.tv_maturity_amount;
            TextView tvMaturityAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvMaturityAmount == null) {
                break missingId;
            }

            id = R.id.layout_interest_switch;
            LinearLayout layoutInterestSwitch = ViewBindings.findChildViewById(rootView, id);
            if (layoutInterestSwitch == null) {
                break missingId;
            }

            id = R.id.tv_interest_rate;
            TextView tvInterestRate = ViewBindings.findChildViewById(rootView, id);
            if (tvInterestRate == null) {
                break missingId;
            }

            id = R.id.switch_interest;
            SwitchCompat switchInterest = ViewBindings.findChildViewById(rootView, id);
            if (switchInterest == null) {
                break missingId;
            }

            id = R.id.layout_auto_renewal;
            LinearLayout layoutAutoRenewal = ViewBindings.findChildViewById(rootView, id);
            if (layoutAutoRenewal == null) {
                break missingId;
            }

            id = R.id.switch_auto_renewal;
            SwitchCompat switchAutoRenewal = ViewBindings.findChildViewById(rootView, id);
            if (switchAutoRenewal == null) {
                break missingId;
            }

            id = R.id.iv_auto_renewal_info;
            ImageView ivAutoRenewalInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivAutoRenewalInfo == null) {
                break missingId;
            }

            id = R.id.tv_auto_renewal_tips;
            TextView tvAutoRenewalTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoRenewalTips == null) {
                break missingId;
            }

            id = R.id.btn_next;
            PpButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            return new MmCreatePlanActivityBinding((LinearLayout) rootView, contentLayout, etAmount, amountViewDivider, tvAll, groupError, tvAmountError, tvBalance, layoutInsufficient, etPlanName, etGoalName, goalViewDivider, tvGoalNameError, tvDateRange, llDurationTabs, tvDuration, tvMaturityDate, llEstimatedIncome, tvMaturityAmount, layoutInterestSwitch, tvInterestRate, switchInterest, layoutAutoRenewal, switchAutoRenewal, ivAutoRenewalInfo, tvAutoRenewalTips, btnNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
