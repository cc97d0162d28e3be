package app.ui.verify;

import android.text.TextUtils;
import android.view.View;

import com.galviza.jalrevo.core.dialog.DayPickDialog;

import com.galviza.jalrevo.core.callback.PayVerificationCallback;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBirthdayFragment;

/**
 * Click handling for {@link CheckBirthdayFragment}: {@code kind} 0 verifies the
 * entered birthday, any other kind shows the fragment's dialog.
 */
public final class BirthdayClickListener implements View.OnClickListener {

    private final CheckBirthdayFragment fragment;

    public BirthdayClickListener(CheckBirthdayFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private final int kind;

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                CheckBirthdayFragment fragment = this.fragment;
                // Nothing happens for an empty birthday or a detached fragment.
                if (!TextUtils.isEmpty(fragment.getBirthdayValue())) {
                    PayVerificationCallback payVerificationCallback = (PayVerificationCallback) fragment.getActivity();
                    if (payVerificationCallback != null) {
                        // Passes the stored birthday and the fragment's verify type to the host
                        // activity.
                        payVerificationCallback.verifyPayMethod(fragment.getBirthdayValue(), fragment.getType());
                        break;
                    }
                }
                break;
            default:
                // Any kind other than 0 shows the day picker, and only if one has been set.
                DayPickDialog dayPickDialog = this.fragment.getDayPickDialog();
                if (dayPickDialog != null) {
                    dayPickDialog.show();
                    break;
                }
                break;
        }
    }
}
