/*
 * Shows a loading message in a dialog over a barely dimmed window (dim amount 0.1), placed at
 * pixel offsets from its default spot. message is read only in initContent, so it has to be set
 * before that runs.
 */
package loading3;

import android.content.Context;
import android.widget.TextView;

import app.dialog3.BaseDialog;
import app.theme.IdRes;

public final class LoadingDialog2 extends BaseDialog {

    public LoadingDialog2(Context context, int i) {
        super(context, i);
    }

    public String message;

    /**
     * Window offsets from the default (centred) position, in pixels; read in initContent.
     */
    public int xOffset;
    public int yOffset;

    @Override
    public final void initContent(Context context) {
        this.context = context;
        getWindow().setDimAmount(0.1f);
        android.view.WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.x = xOffset;
        attributes.y = yOffset;
        getWindow().setAttributes(attributes);
        // The back key can dismiss the dialog, but touches outside it cannot.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        ((TextView) findViewById(IdRes.loading_msg)).setText(message);
    }

}
