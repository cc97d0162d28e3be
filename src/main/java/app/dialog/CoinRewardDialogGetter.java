/*
 * Wraps a CoinRewardDialog and a fixed index as a Kotlin no-argument function, so one class serves
 * as eight different getters; each invoke reads the index and returns the matching part of the
 * dialog.
 */
package app.dialog;

import com.galviza.jalrevo.core.ui.dialog.CoinRewardDialog;

import kotlin.jvm.functions.Function0;

public final class CoinRewardDialogGetter implements Function0 {
    public final int index;
    public final CoinRewardDialog dialog;

    public CoinRewardDialogGetter(CoinRewardDialog coinRewardDialog, int index) {
        this.index = index;
        this.dialog = coinRewardDialog;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 6 map one to one; 7, larger values and negatives all return getBgView.
        switch (this.index) {
            case 0:
                return this.dialog.getCdjaBtn();
            case 1:
                return this.dialog.getCdjaContent();
            case 2:
                return this.dialog.getCdjaPic();
            case 3:
                return this.dialog.getCdjaTitle();
            case 4:
                return this.dialog.getCdjaClose();
            case 5:
                return this.dialog.getIvTopBg();
            case 6:
                return this.dialog.getSpaceTopAnchor();
            default:
                return this.dialog.getBgView();
        }
    }
}
