/*
 * Passes FCM broadcasts on to the parent receiver only when the intent's "tcm_msg_pkg" extra
 * equals one of two configured IDs. Intents with no extras or any other value are dropped.
 * Matching intents trigger Utils.init on the calling thread. The parent's onReceive then runs on
 * the PayThreadUtils executor instead of the broadcast thread.
 */
package com.galviza.jalrevo.push.tpush;

import android.content.Context;
import android.content.Intent;

import com.galviza.jalrevo.core.util.PayThreadUtils;
import com.galviza.jalrevo.util.Utils;

import fcmpush.FcmMessageReceiver;

/**
 * FCM 透传 Receiver
 */
public class WrapFCMMessageReceiver extends FcmMessageReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getExtras() != null){
            String pushPlatform = intent.getExtras().getString("tcm_msg_pkg");
            if ("YOUR_TCM_APP_ID_1".equals(pushPlatform)
            ||"YOUR_TCM_APP_ID_2".equals(pushPlatform)){
                Utils.init(context);
                PayThreadUtils.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any exception from the parent's handling is caught and discarded on
                            // the executor thread.
                            superOnReceive(context, intent);
                        }catch (Exception e){}
                    }
                });
                intent.getAction();
            }
        }
    }

    /**
     * Gives the anonymous Runnable a way to reach the parent class's onReceive.
     */
    private void superOnReceive(Context context, Intent intent) {
        super.onReceive(context,intent);
    }

}
