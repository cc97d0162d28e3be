/*
 * Hides the given card view when it is clicked, through the gone() view extension, whatever action
 * code was supplied.
 */
package app.atm.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.view.ViewExtensionsKt;

public final class CardClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch. Each branch calls gone() on the same card.
     */
    public final int action;
    public final CardView view;

    public CardClickListener(CardView cardView, int i) {
        this.action = i;
        this.view = cardView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ViewExtensionsKt.gone(this.view);
                return;
            default:
                ViewExtensionsKt.gone(this.view);
                return;
        }
    }
}
