/*
 * Click handler for a MessageDialog button. buttonIndex, fixed at construction, selects which of
 * the dialog's listeners runs and whether the dialog then dismisses.
 */
package app.dialog3;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener
{
    public final int buttonIndex;

    public final MessageDialog dialog;

    public ButtonClickListener(MessageDialog dialog, int buttonIndex)
    {
        this.buttonIndex = buttonIndex;
        this.dialog = dialog;
    }

    /**
     * Index 2 runs closeListener, 1 and 3 run positiveListener, and 0 or any other index runs
     * negativeListener. The buttons (3 and 4) leave the dialog open when autoDismiss is off and
     * they have a listener.
     */
    @Override
    public final void onClick(View v)
    {
        MessageDialog dialog = this.dialog;
        switch (buttonIndex)
        {
            case 2:
            {
                View.OnClickListener listener = dialog.closeListener;
                if (listener != null)
                {
                    listener.onClick(v);
                }
                // The close button always dismisses, after its listener has run.
                dialog.dismiss();
                break;
            }

            case 1:
            case 3:
            {
                // Each listener runs before dismiss, while the dialog is still showing.
                View.OnClickListener listener = dialog.positiveListener;
                if (listener != null)
                {
                    listener.onClick(v);
                }
                // Index 1 always dismisses because 1 < 3; only index 3 depends on autoDismiss and
                // on whether a listener exists.
                if (buttonIndex < 3 || dialog.autoDismiss || listener == null)
                {
                    dialog.dismiss();
                }
                break;
            }

            case 0:
            default:
            {
                View.OnClickListener listener = dialog.negativeListener;
                if (listener != null)
                {
                    listener.onClick(v);
                }
                // Negative indexes also land here and, being below 3, always dismiss, as does 0;
                // index 4 or higher stays open only when a listener ran and autoDismiss is false.
                if (buttonIndex < 3 || dialog.autoDismiss || listener == null)
                {
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
