/*
 * Supplies one of the two result buttons of a CreateBankShortcutActivity as a no-argument
 * function, looking the button up anew with findViewById on every invoke call.
 */
package app.transfer.tobank;

import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.resources8.ViewIds;

import com.galviza.jalrevo.send_money.ui.activity.tobank.CreateBankShortcutActivity;

import kotlin.jvm.functions.Function0;

public final class ResultButtonProvider implements Function0 {

    public final int index;
    public final CreateBankShortcutActivity activity;

    public ResultButtonProvider(CreateBankShortcutActivity createBankShortcutActivity, int i) {
        this.index = i;
        this.activity = createBankShortcutActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppCompatActivity createBankShortcutActivity = activity;
        // Index 0 gives the left button, and any other index, not just 1, gives the right button.
        // Either lookup is null until the layout holding the id has been set.
        switch (index) {
            case 0: {
                int defaultValue = CreateBankShortcutActivity.defaultValue;
                return (Button) createBankShortcutActivity.findViewById(ViewIds.result_left_btn);
            }
            default: {
                int defaultValue = CreateBankShortcutActivity.defaultValue;
                return (Button) createBankShortcutActivity.findViewById(ViewIds.result_right_btn);
            }
        }
    }
}
