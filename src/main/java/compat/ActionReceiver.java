package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

/**
 * kind picks the action: 0 sends target as an IntentSender; target must match kind or the cast
 * throws.
 */
public final class ActionReceiver extends BroadcastReceiver {
  public final int kind;
  public final Object target;

  public ActionReceiver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // android.content.BroadcastReceiver
  public final void onReceive(Context context, Intent intent) {
    switch (this.kind) {
      case 0:
        // A SendIntentException is caught and dropped, so this case never throws it.
        try {
          ((IntentSender) this.target).sendIntent(context, 0, null, null, null);
        } catch (IntentSender.SendIntentException unused) {
        }
        break;
    }
  }
}
