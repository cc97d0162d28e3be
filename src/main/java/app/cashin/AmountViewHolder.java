/*
 * Concrete holder that keeps the base class's amount and root view lookup.
 */
package app.cashin;

import android.view.View;

public final class AmountViewHolder extends MenuAmountWrapper {

    public AmountViewHolder(View view, int i) {
        super(view, i);

    }
}
