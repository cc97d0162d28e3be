package app.credit.item;

import android.view.View;

/**
 * Clicks always run the action; both switch branches are identical, so kind never changes the
 * behaviour.
 */
public final class InvokeClickListener implements View.OnClickListener
{
    public final int kind;
    public final ProductClickAction action;

    public InvokeClickListener(ProductClickAction action, int kind)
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
