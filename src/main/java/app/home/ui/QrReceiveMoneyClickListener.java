/*
 * Forwards clicks to the QR receive money fragment's own onClick, passing the clicked view along.
 */
package app.home.ui;

import com.galviza.jalrevo.ui.fragment.QrReceiveMoneyFragment;

public final class QrReceiveMoneyClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final QrReceiveMoneyFragment fragment;

    public QrReceiveMoneyClickListener(QrReceiveMoneyFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Both index values lead to the same call, so the index has no effect on behaviour; the
        // view passed in is the only input that differs.
        if (index == 0) {
            fragment.onClick(view);
        } else {
            fragment.onClick(view);
        }
    }
}
