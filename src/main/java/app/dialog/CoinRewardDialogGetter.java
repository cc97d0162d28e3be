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

    /**
     * Indexes 0 to 6 select a named part of the dialog; any other index returns the background
     * view, so a new part needs a case before default.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return CoinRewardDialog.findCdjaBtn(this.dialog);
            case 1:
                return CoinRewardDialog.findCdjaContent(this.dialog);
            case 2:
                return CoinRewardDialog.findCdjaPic(this.dialog);
            case 3:
                return CoinRewardDialog.findCdjaTitle(this.dialog);
            case 4:
                return CoinRewardDialog.findCdjaClose(this.dialog);
            case 5:
                return CoinRewardDialog.findIvTopBg(this.dialog);
            case 6:
                return CoinRewardDialog.findSpaceTopAnchor(this.dialog);
            default:
                return CoinRewardDialog.findBgView(this.dialog);
        }
    }
}
