/*
 * Routes a CompoundButton's checked change to the owner it was built with. Five screen owners
 * re-query a payment preview or recompute a button's enabled state. A remind-time handler shows or
 * hides its title row, and three preference types copy the toggle into their stored value. For the
 * preferences, the preference's change listener can veto the new value, and the button is then
 * flipped back. Every branch runs for both checked and unchecked.
 */
package app.callback2;

import app.callback3.RemindTimeViewHandler;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.galviza.jalrevo.cash_in.ui.activity.ConfirmAndPayWithdrawOrderActivity;
import com.galviza.jalrevo.core.viewmodel.TimeRemindViewHandler;
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateActivity;
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateV2Activity;
import com.galviza.jalrevo.ui.activity.qr.PayMoneyToJalreVoBusinessPreviewActivity;
import com.galviza.jalrevo.ui.activity.qr.PayMoneyToPartnerPreviewActivity;

/**
 * One checked-change listener reused across screens and preferences. index decides which type
 * owner is cast to, so a mismatched pair throws ClassCastException on the first toggle.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int index;

    public CheckedChangeListener(Object obj, int index) {
        this.index = index;
        this.owner = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        final Object obj = this.owner;
        switch (this.index) {
            case 0:
                ((ConfirmAndPayWithdrawOrderActivity) obj).queryPreviewPayInfo();
                return;
            case 1:
                // The title row is fetched through titleView.getValue() in both branches, and a
                // null result skips the visibility change.
                RemindTimeViewHandler remindTimeViewHandler = (RemindTimeViewHandler) obj;
                if (isChecked) {
                    // The title row takes no space while unchecked.
                    LinearLayout titleLayout = (LinearLayout) remindTimeViewHandler.titleView.getValue();
                    if (titleLayout != null) {
                        titleLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    LinearLayout titleLayout = (LinearLayout) remindTimeViewHandler.titleView.getValue();
                    if (titleLayout != null) {
                        titleLayout.setVisibility(View.GONE);
                    }
                }
                // The callback may be null and is then skipped. checkInputValid runs in both
                // cases, after the title row has been updated.
                TimeRemindViewHandler.CallBack1 callBack = remindTimeViewHandler.callBack;
                if (callBack != null) {
                    callBack.isChecked(isChecked);
                }
                remindTimeViewHandler.checkInputValid();
                return;
            case 2:
                CheckBoxPreference checkBoxPreference = (CheckBoxPreference) obj;
                // A false result from callChangeListener means the preference's listener refused
                // the value. The button is then set back to the old state, and that setChecked
                // call enters this method again with the reverted value.
                if (!checkBoxPreference.callChangeListener(Boolean.valueOf(isChecked))) {
                    compoundButton.setChecked(!isChecked);
                    return;
                } else {
                    // Only an accepted value is written to the preference, so the widget and the
                    // preference end up agreeing.
                    checkBoxPreference.setChecked(isChecked);
                    return;
                }
            case 3:
                SwitchPreference switchPreference = (SwitchPreference) obj;
                // The same veto-and-revert rule as the check box, here for SwitchPreference.
                if (!switchPreference.callChangeListener(Boolean.valueOf(isChecked))) {
                    compoundButton.setChecked(!isChecked);
                    return;
                } else {
                    switchPreference.setChecked(isChecked);
                    return;
                }
            case 4:
                SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) obj;
                // The same veto-and-revert rule again, for SwitchPreferenceCompat.
                if (!switchPreferenceCompat.callChangeListener(Boolean.valueOf(isChecked))) {
                    compoundButton.setChecked(!isChecked);
                    return;
                } else {
                    switchPreferenceCompat.setChecked(isChecked);
                    return;
                }
            case 5:
                PayMoneyToJalreVoBusinessPreviewActivity payMoneyToJalreVoBusinessPreviewActivity = (PayMoneyToJalreVoBusinessPreviewActivity) obj;
                // Checking clears the selected coupon on both the activity and the coupon row
                // before refreshing, so the preview request below goes out with no coupon.
                // Unchecking only refreshes the row.
                if (isChecked) {
                    payMoneyToJalreVoBusinessPreviewActivity.selectedCoupon = null;
                    payMoneyToJalreVoBusinessPreviewActivity.couponItem.setCoupon(null);
                    payMoneyToJalreVoBusinessPreviewActivity.couponItem.refresh();
                } else {
                    payMoneyToJalreVoBusinessPreviewActivity.couponItem.refresh();
                }
                payMoneyToJalreVoBusinessPreviewActivity.requestPreviewPayInfo();
                return;
            case 6:
                PayMoneyToPartnerPreviewActivity payMoneyToPartnerPreviewActivity = (PayMoneyToPartnerPreviewActivity) obj;
                // The same coupon rule as index 5, but this screen re-queries through
                // queryPreviewPayInfo.
                if (isChecked) {
                    payMoneyToPartnerPreviewActivity.selectedCoupon = null;
                    payMoneyToPartnerPreviewActivity.couponItem.setCoupon(null);
                    payMoneyToPartnerPreviewActivity.couponItem.refresh();
                } else {
                    payMoneyToPartnerPreviewActivity.couponItem.refresh();
                }
                payMoneyToPartnerPreviewActivity.queryPreviewPayInfo();
                return;
            case 7:
                ((ScheduleTransferCreateActivity) obj).refreshSubmitEnabled();
                return;
            default:
                ((ScheduleTransferCreateV2Activity) obj).updateCreateButtonState();
                return;
        }
    }
}
