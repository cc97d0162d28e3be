package app.jara.dialog;

import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;

import kotlin.jvm.functions.Function0;

/**
 * View lookup for indexes 0 to 5 in the order listed. Any other index, negatives included, returns
 * the close view. Index 0 is content2, not content.
 */
public final class RichTextFunction implements Function0 {

    public final int index;

    public final RichTextDialog dialog;

    public RichTextFunction(RichTextDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return RichTextDialog.findJpRichDialogContent2(this.dialog);
            case 1:
                return RichTextDialog.findJpRichDialogConfirm(this.dialog);
            case 2:
                return RichTextDialog.findJpRichDialogCancel(this.dialog);
            case 3:
                return RichTextDialog.findJpRichDialogContent(this.dialog);
            case 4:
                return RichTextDialog.findJpRichDialogTop(this.dialog);
            case 5:
                return RichTextDialog.findJpRichDialogTitle(this.dialog);
            default:
                return RichTextDialog.findJpRichDialogClose(this.dialog);
        }
    }
}
