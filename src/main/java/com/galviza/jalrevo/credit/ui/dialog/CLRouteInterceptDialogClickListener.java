/*
 * Routes route-intercept dialog clicks: id 0 passes the view to onJumpClick and does not dismiss
 * here. Any other id only dismisses the dialog, without calling a handler.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class CLRouteInterceptDialogClickListener implements View.OnClickListener {
    public final int id;
    public final CLRouteInterceptDialog receiver;

    public CLRouteInterceptDialogClickListener(CLRouteInterceptDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                this.receiver.onJumpClick(view);
                return;
            default:
                this.receiver.dismiss();
                return;
        }
    }
}
