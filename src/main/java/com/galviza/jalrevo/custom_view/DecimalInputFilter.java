/*
 * Limits decimal input in three kinds of amount field, chosen by mode. Mode 1 is
 * StateAmountEditText, mode 0 is this package's AmountEditText, and any other value is the library
 * AmountEditText. Each branch gets the decimal separator from the field's context. A separator
 * typed into an empty field becomes "0" plus the separator. An edit is rejected once its end lies
 * more than decimalNumber places past an existing separator. Otherwise the filter returns null,
 * which keeps the input unchanged.
 */
package com.galviza.jalrevo.custom_view;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.appcompat.widget.AppCompatEditText;

import app.text.UtilHelpers;
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.custom_view.utils.CvUtils;

public final class DecimalInputFilter implements InputFilter {
    public final int mode;
    public final AppCompatEditText editText;

    public DecimalInputFilter(AppCompatEditText editText, int mode) {
        this.mode = mode;
        this.editText = editText;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (this.mode) {
            case 1:
                String oldValue = dest.toString();
                StateAmountEditText stateAmountEditText = (StateAmountEditText) this.editText;
                String decimalPoint = CvUtils.getDecimalPoint(stateAmountEditText.getContext());
                // source is compared as a whole, so this matches only when exactly the separator
                // string is inserted.
                if (source.equals(decimalPoint) && oldValue.length() == 0) {
                    return UtilHelpers.concatTwoStrings("0", decimalPoint);
                }
                // Only dend is measured, so edits before the separator are not limited. With
                // decimalNumber 2, appending to "12.3" gives dend 4 and 4-2=2, which is below 3,
                // so it is accepted. Appending to "12.34" gives 5-2=3, so it is rejected by
                // returning an empty string.
                if (oldValue.contains(decimalPoint) && dend - oldValue.indexOf(decimalPoint) >= stateAmountEditText.decimalNumber + 1) {
                    return "";
                }
                return null;
            // Although it sits before case 0, default still catches only modes other than 0 and 1.
            default:
                String oldValue2 = dest.toString();
                AppCompatEditText appCompatEditText = this.editText;
                String decimalPoint2 = CommonUtils.getDecimalSeparator(((com.jalrevo.lib.ui.edit.AmountEditText) appCompatEditText).getContext());
                if (source.equals(decimalPoint2) && oldValue2.length() == 0) {
                    return "0".concat(decimalPoint2);
                }
                if (oldValue2.contains(decimalPoint2) && dend - oldValue2.indexOf(decimalPoint2) >= ((com.jalrevo.lib.ui.edit.AmountEditText) appCompatEditText).decimalNumber + 1) {
                    return "";
                }
                return null;
            case 0:
                String oldValue3 = dest.toString();
                AppCompatEditText appCompatEditText2 = this.editText;
                String decimalPoint3 = CvUtils.getDecimalPoint(((AmountEditText) appCompatEditText2).getContext());
                if (source.equals(decimalPoint3) && oldValue3.length() == 0) {
                    return UtilHelpers.concatTwoStrings("0", decimalPoint3);
                }
                if (oldValue3.contains(decimalPoint3) && dend - oldValue3.indexOf(decimalPoint3) >= ((AmountEditText) appCompatEditText2).decimalNumber + 1) {
                    return "";
                }
                return null;
        }
    }
}
