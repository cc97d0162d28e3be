/*
 * Forwards onShow to a listener held only through a WeakReference, so the dialog does not keep it
 * alive; once collected, the call is silently dropped.
 */
package app.dialog3;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public final class WeakShowListener implements DialogInterface.OnShowListener {
    public final WeakReference listenerRef;

    public WeakShowListener(final DialogInterface.OnShowListener mListener) {
        this.listenerRef = new WeakReference<>(mListener);
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        if (this.listenerRef.get() != null) {
            ((DialogInterface.OnShowListener)this.listenerRef.get()).onShow(dialogInterface);
        }
    }
}
