package balancelistener;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galviza.jalrevo.account.ui.activity.ApplyBalanceActivity;
import com.galviza.jalrevo.account.ui.fragment.sva.ApplyBalanceNGFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Clicks of the apply-for-balance form; kind picks the button:
 * 0 the birthday field opens a date picker on the form's birthday (a picked date becomes the
 * field's tag and its "dd/MM/yyyy" text, the first format the form reads back),
 * 1 Next shows what is missing, and with every required field filled asks the host page to check
 * the name rules and send the form.
 */
public final class BalanceClickListener implements View.OnClickListener {
    public final ApplyBalanceNGFragment fragment;
    public final int kind;

    public BalanceClickListener(ApplyBalanceNGFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            if (fragment.getContext() == null) {
                return;
            }
            Calendar birthday = fragment.getBirthdayCalendar();
            new DatePickerDialog(fragment.requireContext(), (picker, year, month, dayOfMonth) -> {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                // The tag is set before the text, so the text listener's check sees the new date.
                fragment.birthdayInput.setTag(picked);
                fragment.birthdayInput.setEditText(
                        new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(picked.getTime()));
                fragment.refreshNextEnabled(true);
            }, birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH)).show();
            return;
        }
        if (!fragment.refreshNextEnabled(false)) {
            return;
        }
        FragmentActivity host = fragment.getActivity();
        if (host instanceof ApplyBalanceActivity) {
            ((ApplyBalanceActivity) host).checkRulesAndApply(fragment);
        }
    }
}
