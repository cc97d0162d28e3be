// Stand-in for the FCM pass-through receiver base of a push SDK (package fcmpush) that no registry
// serves. The SDK's own message handling and its push server are not here: onReceive writes to the
// log what it was handed (the broadcast's action and FCM message id) and hands nothing on; it makes
// up no message.
package fcmpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class FcmMessageReceiver extends BroadcastReceiver {
    private static final String TAG = "FcmMessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        Log.d(TAG, "received " + (intent != null ? intent.getAction() : null)
                + ", message id " + (extras != null ? extras.getString("google.message_id") : null));
    }
}
