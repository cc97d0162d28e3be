/*
 * Tips dialog callback: confirm opens the account level route through AppUtils2, and the oppose
 * button does nothing.
 */
package betting.withdraw;

import app.drawee.AppUtils2;

import com.galviza.jalrevo.custom_view.dialog.TipsDialog2;

public final class LevelTipsCallback implements TipsDialog2.TipsDialogCallback {
    @Override
    public final void confirmClick() {
        AppUtils2.jumpToPath("/account/jalrevoLevel");
    }

    @Override
    public final void opposeClick() {
    }
}
