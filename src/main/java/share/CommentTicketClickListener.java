package share;

import android.view.View;

import com.galviza.jalrevo.core.dialog.CommentTicketDialog;

/**
 * Routes clicks to the comment-ticket dialog. Type 0 (the OK button) and any other type (the close
 * button) both dismiss it, as the dialog's own buttons do.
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
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
