/*
 * Collects dialog content, button texts, listeners and display options in public fields. create
 * then copies them into a new MessageDialog, and show displays that dialog and sizes its window.
 * displayType picks the layout and placement: 3 and 4 give a full-width dialog anchored to the
 * bottom, and any other value gives a centred dialog at 91.6% of the screen width. Each create
 * call builds a fresh dialog from the current field values.
 */
package app.dialog3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.theme.PpStyleIds;
import app.theme.UiLayoutIds;
import app.util4.AppUtils2;

public final class Builder
{
    public final Context context;
    public CharSequence message;
    public CharSequence title;
    public Drawable icon;
    public String iconUrl;
    public Drawable thumbnail;
    public String topText;
    public String bottomText;
    public String extraText;
    public String positiveText;
    public View customView;
    public int iconResId;
    public boolean cancelable;
    public String messageKey;
    public String titleKey;
    public int customHeight;
    public String negativeText;
    public int gravity;
    public View.OnClickListener negativeListener;
    public View.OnClickListener positiveListener;
    public View.OnClickListener neutralListener;
    public View.OnClickListener customListener;
    /**
     * Runs when the dialog is cancelled (back key or outside touch); set on the dialog in create().
     */
    public android.content.DialogInterface.OnCancelListener cancelListener;
    public boolean dismissOnOutside = true;
    /**
     * Defaults to 1, a centred dialog; only 3 and 4 select the bottom layout.
     */
    public int displayType = 1;
    public int themeId;

    public Builder(Context context)
    {
        this.themeId = PpStyleIds.ppDefaultDialogTheme;
        this.context = context;
    }

    public final MessageDialog create()
    {
        int displayType = this.displayType;
        Context context = this.context;
        MessageDialog messageDialog;
        // display types 3 and 4 use the bottom layout
        if (displayType == 3 || displayType == 4)
        {
            messageDialog = new MessageDialog(context, UiLayoutIds.lib_ui_layout_dialog_type_at_bottom);
        }
        else
        {
            messageDialog = new MessageDialog(context, UiLayoutIds.lib_ui_layout_dialog_type_at_center);
        }
        // An unset gravity becomes LEFT only for the bottom types; center dialogs keep 0.
        if (this.gravity == 0)
        {
            if (displayType == 3 || displayType == 4)
            {
                // This writes the builder's own field, so a later create on the same builder still
                // sees LEFT even if displayType has since changed to a centred type.
                this.gravity = Gravity.LEFT;
            }
        }
        messageDialog.customView = this.customView;
        messageDialog.messageText = this.message;
        messageDialog.messageHtml = this.messageKey;
        messageDialog.titleText = this.title;
        String key = this.titleKey;
        // titleHtml becomes null when MessageDialog.trimText yields null for the key; otherwise
        // the original, untrimmed key is stored.
        messageDialog.titleHtml = MessageDialog.trimText(key) == null ? null : key.toString();
        messageDialog.negativeText = this.negativeText;
        messageDialog.positiveText = this.positiveText;
        messageDialog.negativeListener = this.negativeListener;
        messageDialog.positiveListener = this.positiveListener;
        messageDialog.closeListener = this.neutralListener;
        messageDialog.notCancelable = this.cancelable;
        messageDialog.gravity = this.gravity;
        messageDialog.iconResId = this.iconResId;
        messageDialog.iconDrawable = this.icon;
        messageDialog.iconUrl = this.iconUrl;
        // The big icon comes only from the thumbnail drawable, never from a resource id.
        messageDialog.bigIconResId = 0;
        messageDialog.bigIconDrawable = this.thumbnail;
        messageDialog.secondHeaderUrl = this.topText;
        messageDialog.topHeaderIconUrl = this.bottomText;
        messageDialog.topHeaderBgUrl = this.extraText;
        messageDialog.context = context;
        messageDialog.displayType = this.displayType;
        messageDialog.themeAttr = this.themeId;
        // customHeight and customListener feed positiveAutoSeconds and positiveAutoListener, while
        // the negative pair is always cleared to 0 and null.
        int seconds = this.customHeight;
        View.OnClickListener onClickListener = this.customListener;
        messageDialog.positiveAutoSeconds = seconds;
        messageDialog.positiveAutoListener = onClickListener;
        messageDialog.negativeAutoSeconds = 0;
        messageDialog.negativeAutoListener = null;
        // dismissOnOutside, true by default, is what reaches setCancelable; the cancelable field
        // goes to notCancelable instead.
        messageDialog.setCancelable(this.dismissOnOutside);
        // The cancel listener is attached only when one was given.
        if (this.cancelListener != null)
        {
            messageDialog.setOnCancelListener(this.cancelListener);
        }
        return messageDialog;
    }

    public final void setMessage(int resId)
    {
        // With a null context the message is left unchanged; the same rule holds for the other
        // resource-id setters.
        if (this.context != null)
        {
            this.message = this.context.getString(resId);
        }
    }

    public final void setNegativeButton(int resId, View.OnClickListener listener)
    {
        if (this.context != null)
        {
            this.negativeText = this.context.getString(resId);
        }
        // The listener is stored even when the text could not be resolved, and passing null clears
        // it.
        this.negativeListener = listener;
    }

    /**
     * The negative button with no listener of its own: the dialog's default handling of it.
     */
    public final void setNegativeButton(int resId)
    {
        setNegativeButton(resId, null);
    }

    public final void setPositiveButton(int resId, View.OnClickListener listener)
    {
        if (this.context != null)
        {
            this.positiveText = this.context.getString(resId);
        }
        this.positiveListener = listener;
    }

    /**
     * The positive button with no listener of its own: the dialog's default handling of it.
     */
    public final void setPositiveButton(int resId)
    {
        setPositiveButton(resId, null);
    }

    public final void setTitle(int resId)
    {
        if (this.context != null)
        {
            this.title = this.context.getString(resId);
        }
    }

    public final void setTitleText(String text)
    {
        // Stores whatever MessageDialog.trimText returns, which may be null.
        this.title = MessageDialog.trimText(text);
    }

    public final MessageDialog show()
    {
        MessageDialog messageDialog = create();
        // The window is sized only after show; a dialog from create alone keeps the layout's
        // default size.
        messageDialog.show();
        int displayType = this.displayType;
        if (displayType != 3 && displayType != 4)
        {
            Window window = messageDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Example: a screen width of 1080 gives 1080 × 0.916 = 989.28, truncated by the cast
            // to 989.
            attributes.width = (int) (AppUtils2.getScreenWidth(this.context) * 0.916f);
            window.setAttributes(attributes);
        }
        else
        {
            // showAtBottom reads the dialog's context field for the width, which create assigned
            // above.
            messageDialog.showAtBottom(messageDialog.getWindow());
        }
        return messageDialog;
    }
}
