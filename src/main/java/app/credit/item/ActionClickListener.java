/*
 * Click listener that runs its stored UiActionFunction once on each tap of the view it is attached
 * to. The kind value picks a switch branch, but both branches run the same action.
 */
package app.credit.item;

import app.callback.UiActionFunction;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener
{
    /**
     * Fixed at construction; no kind value changes what a click does.
     */
    public final int kind;
    public final UiActionFunction action;

    public ActionClickListener(UiActionFunction action, int kind)
    {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View v)
    {
        switch (kind)
        {
            case 0:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
    }
}
