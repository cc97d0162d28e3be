/*
 * Opens the refer-and-earn resolve screen when the dialog is confirmed, passing the stored data as
 * the extra_data string.
 */
package app.norlenix;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;

public final class ReferEarnResolveConfirm implements RichTextDialog.ConfirmInterface {
    public final String extraData;

    public ReferEarnResolveConfirm(String extraData) {
        this.extraData = extraData;
    }

    @Override
    public final void confirm(boolean yes) {
        if (yes) {
            // String.valueOf turns a null extraData into the text "null" instead of passing null.
            ARouter.getInstance().build("/refer_earn/resolve").withString("extra_data", String.valueOf(this.extraData)).navigation();
        }
    }
}
