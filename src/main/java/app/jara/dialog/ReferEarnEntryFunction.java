/*
 * Looks up one view of the refer-earn entry dialog by IdRes id when invoked: 0 the close view, 1
 * the top area, 2 confirm, and any other index the content.
 */
package app.jara.dialog;

import app.resources11.IdRes;
import com.galviza.jalrevo.jara_packet.ui.dialog.OcReferEarnEntryDialog;

import kotlin.jvm.functions.Function0;

public final class ReferEarnEntryFunction implements Function0 {

    public final int index;

    public final OcReferEarnEntryDialog dialog;

    public ReferEarnEntryFunction(OcReferEarnEntryDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // IdRes here comes from app.resources11, not the AndroidX annotation of that name.
        switch (this.index) {
            case 0:
                return this.dialog.findViewById(IdRes.jp_rich_dialog_close);
            case 1:
                return this.dialog.findViewById(IdRes.jp_rich_dialog_top);
            case 2:
                return this.dialog.findViewById(IdRes.jp_rich_dialog_confirm);
            default:
                return this.dialog.findViewById(IdRes.jp_rich_dialog_content);
        }
    }
}
