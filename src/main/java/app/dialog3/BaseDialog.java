/*
 * Base dialog whose final onCreate drops the title bar, clears the window background, inflates
 * layoutRes and then calls the subclass's initContent. Show events are routed through the dialog
 * itself, and dismissal is skipped for a finishing or destroyed owner activity.
 */
package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.theme.PpStyleIds;
import app.util4.AppUtils2;

public abstract class BaseDialog extends SafeDialog implements DialogInterface.OnShowListener
{
    /**
     * Not assigned by the constructor; it stays null until a caller sets it, and showAtBottom
     * reads it for the screen width.
     */
    public Context context;
    public final int layoutRes;
    public OnShowListener onShowListener;

    public BaseDialog(Context context, int layoutRes)
    {
        super(context, PpStyleIds.ppBaseDialogTheme);
        this.layoutRes = layoutRes;
    }

    @Override
    public void dismiss()
    {
        Activity activity = getOwnerActivity();
        if (activity != null && (activity.isFinishing() || activity.isDestroyed()))
        {
            return;
        }
        try
        {
            if (isShowing())
            {
                super.dismiss();
            }
        }
        catch (Exception e)
        {
            Log.e("BaseDialog", "dismiss: ", e);
        }
    }

    public abstract void initContent(Context context);

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before the setContentView below, or the window
        // rejects it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A layoutRes of 0 or less skips inflation, but initContent still runs.
        if (layoutRes > 0)
        {
            setContentView(layoutRes);
        }
        initContent(getContext());
    }

    @Override
    public final void onShow(DialogInterface dialog)
    {
        if (onShowListener != null)
        {
            onShowListener.onShow(dialog);
        }
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // Re-registered on every start so this dialog receives onShow and forwards it to whatever
        // listener setOnShowListener has stored.
        super.setOnShowListener(this);
    }

    @Override
    public final void setOnShowListener(OnShowListener listener)
    {
        this.onShowListener = listener;
    }

    public final void showAtBottom(Window window)
    {
        int animRes = PpStyleIds.ppDialogBottomInOutTheme;
        if (window == null)
        {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(animRes);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = AppUtils2.getScreenWidth(context);
        // -2 is WRAP_CONTENT, so the height follows the content while the width spans the screen.
        attributes.height = -2;
        window.setAttributes(attributes);
    }
}
