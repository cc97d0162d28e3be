/*
 * Resolves one rich-text dialog view by IdRes id on each call: 0 the second content area, 1
 * confirm, 2 cancel, 3 content, 4 top, 5 title, and any other index the close view.
 */
package app.jara.dialog;

import app.resources11.IdRes;
import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;

import kotlin.jvm.functions.Function0;

public final class RichTextFunction implements Function0 {

    public final int index;

    public final RichTextDialog dialog;

    public RichTextFunction(RichTextDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Confirm, content, top and close share ids with the refer-earn entry dialog, but the
        // index order differs, so indices from one class do not carry over to the other.
        switch (this.index) {
            case 0:
                return this.dialog.findViewById(IdRes.jp_rich_dialog_content2);
            case 1:
                return this.dialog.findViewById(IdRes.jp_rich_dialog_confirm);
            case 2:
                return this.dialog.findViewById(IdRes.jp_rich_dialog_cancel);
            case 3:
                return this.dialog.findViewById(IdRes.jp_rich_dialog_content);
            case 4:
                return this.dialog.findViewById(IdRes.jp_rich_dialog_top);
            case 5:
                return this.dialog.findViewById(IdRes.jp_rich_dialog_title);
            default:
                return this.dialog.findViewById(IdRes.jp_rich_dialog_close);
        }
    }
}
