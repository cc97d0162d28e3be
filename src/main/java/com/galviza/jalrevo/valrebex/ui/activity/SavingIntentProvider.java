/*
 * Reads the saving screen's launch options from the activity's intent. Kind 0 returns the
 * "savingNewer" flag, which defaults to false. Any other kind returns the "savingTab" index, which
 * arrives as a string and is parsed leniently.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SavingIntentProvider implements Function0 {
    public final int kind;
    public final UserWelvaRoActivity activity;

    public SavingIntentProvider(UserWelvaRoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // The tab index used when the extra is missing or does not parse as an int.
        int tab = 0;
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    return activity.getIntent().getBooleanExtra("savingNewer", false);
                }
            default:
                {
                    String stringExtra = activity.getIntent().getStringExtra("savingTab");
                    if (stringExtra != null) {
                        // toIntOrNull gives null for text that is not a valid int. For example,
                        // "2" yields tab 2, while "two" or "99999999999" leaves the tab at 0.
                        Integer parsedTab = StringsKt.toIntOrNull(stringExtra);
                        if (parsedTab != null) {
                            tab = parsedTab;
                        }
                    }
                    return tab;
                }
        }
    }
}
