/*
 * Returns one view from InputAmountActivity's layout on each call, picked by the fixed index given
 * at construction and cast to the widget type the caller expects. The lookup runs through
 * findViewById on every invoke, so it gives null before the content view is set. A checked cast
 * throws ClassCastException if the layout holds a different widget under that id.
 */
package app.credit.callback;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources7.ViewIds;

import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView;
import com.galviza.jalrevo.credit.ui.activity.InputAmountActivity;
import com.galviza.jalrevo.custom_view.StateAmountEditText;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

// Lazy view lookups for InputAmountActivity, chosen by index.
public final class InputAmountLazyProvider implements Function0 {
    /**
     * Values 0 to 8 pick specific views; 9 and any other value return the recent bank name text
     * view.
     */
    public final int index;
    public final InputAmountActivity activity;

    public InputAmountLazyProvider(InputAmountActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity activity = this.activity;
        switch (index) {
            case 0: {
                return (DigitalKeyboardView) activity.findViewById(ViewIds.keyboard_view);
            }
            case 1: {
                return (TextView) activity.findViewById(ViewIds.tvReceiptName);
            }
            case 2: {
                return (ImageView) activity.findViewById(ViewIds.ivRecentlyBank);
            }
            case 3: {
                return (TextView) activity.findViewById(ViewIds.tv_note_hint);
            }
            case 4: {
                return (EditText) activity.findViewById(ViewIds.et_note);
            }
            case 5: {
                return (TextView) activity.findViewById(ViewIds.balance_tv);
            }
            case 6: {
                return (TextView) activity.findViewById(ViewIds.tvTips);
            }
            case 7: {
                // The cast requires a StateAmountEditText, so it fails if the layout puts a plain
                // EditText under this id.
                return (StateAmountEditText) activity.findViewById(ViewIds.transfer_money_et);
            }
            case 8: {
                return (ImageView) activity.findViewById(ViewIds.iv_discount);
            }
            default: {
                return (TextView) activity.findViewById(ViewIds.tvRecentlyBankName);
            }
        }
    }
}
