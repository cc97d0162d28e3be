package share;

import android.view.View;

import com.galviza.jalrevo.core.dialog.CommentTicketDialog;

/**
 * Routes clicks to the comment-ticket dialog. Type 0 goes to the first button handler, and any
 * other type goes to the second.
 */
public final class CommentTicketClickListener implements View.OnClickListener {
    public final int type;
    public final CommentTicketDialog dialog;

    public CommentTicketClickListener(CommentTicketDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                CommentTicketDialog.onFirstButtonClick(dialog, view);
                return;
            default:
                CommentTicketDialog.onSecondButtonClick(dialog, view);
                return;
        }
    }
}
