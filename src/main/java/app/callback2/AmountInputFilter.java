/*
 * An Android InputFilter whose rule is chosen by the index passed at construction, so one class
 * can serve several text fields. Returning null keeps the incoming text as typed, while returning
 * an empty string drops the whole incoming chunk, not just the characters that fail. Indexes 0, 4
 * and 5, and every index outside 0 to 6, reject chunks that hold surrogate or other-symbol
 * characters. Indexes 1, 2 and 3 accept only text that fully matches a character-class pattern,
 * and index 6 strips line breaks.
 */
package app.callback2;

import android.text.InputFilter;
import android.text.Spanned;


import com.galviza.mtn.sdk.ui.view.InputView;
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawInputAmountActivity;
import com.galviza.jalrevo.credit.ui.activity.PayShopInputAmountActivity;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PInputAmountView;
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity;
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class AmountInputFilter implements InputFilter {
    public final int index;

    public AmountInputFilter(int index) {
        this.index = index;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The dest, dstart and dend arguments are never read, so each rule judges only the
        // incoming text and never the text already in the field.
        switch (this.index) {
            case 0:
                // Reject surrogate (19) and other-symbol (28) characters such as emoji
                while (start < end) {
                    // Character.getType works one char at a time, so an emoji outside the basic
                    // plane is seen as two surrogate halves, and the first half already triggers
                    // the rejection.
                    int type = Character.getType(source.charAt(start));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                    start++;
                }
                return null;
            case 1:
                // The bracket holds plus, pipe, digits and space; inside a class the pipe is a
                // literal character, not alternation. For example "+1 234" is kept and "12a" is
                // dropped whole. An empty source, as sent on deletions, matches the star and is
                // kept.
                if (Pattern.matches("[\\+|\\||\\d| ]*", source)) {
                    return null;
                }
                return "";
            case 2:
                // Digits only: pasting "12.5" is refused entirely, because the dot fails the
                // whole-string match.
                if (Pattern.matches("\\d*", source)) {
                    return null;
                }
                return "";
            case 3:
                // Digits and commas, so "1,000" passes and "1.000" is dropped.
                if (Pattern.matches("^[\\d,]*$", source)) {
                    return null;
                }
                return "";
            case 4:
                TransferToBankInputAmountActivity.Companion transferToBankNavigator = TransferToBankInputAmountActivity.Companion;
                while (start < end) {
                    int type = Character.getType(source.charAt(start));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                    start++;
                }
                return null;
            case 5:
                while (start < end) {
                    int type = Character.getType(source.charAt(start));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                    start++;
                }
                return null;
            case 6:
                // This is the only rule that rewrites rather than rejects: "ab\ncd" becomes
                // "abcd", which joins a pasted multi-line value into one line. Only \n is removed,
                // so a \r stays.
                if (StringsKt.contains(source.toString(), "\n", false)) {
                    return StringsKt.replace(source.toString(), "\n", "", false);
                }
                return null;
            default:
                int payShopValue = PayShopInputAmountActivity.DEFAULT_INT;
                while (start < end) {
                    int type = Character.getType(source.charAt(start));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                    start++;
                }
                return null;
        }
    }
}
