/*
 * Click listener that calls a Kotlin Function0 on each tap and discards its Unit result. Both
 * branches of the kind switch make the same call, so kind has no effect on behaviour.
 */
package app.credit.item;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeClickListener implements View.OnClickListener
{
    /**
     * Only selects a switch branch; every value gives the same result.
     */
    public final int kind;
    public final Function0<Unit> action;

    public InvokeClickListener(Function0<Unit> action, int kind)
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
