// Stand-in for the deferred show step of the Transsion push SDK (com.transsion.push), which no registry serves.
// It shows the message's notification when it runs, if the notification switch is on.
package com.transsion.push.utils;

import com.transsion.push.PushManager;
import com.transsion.push.bean.PushMessage;
import com.transsion.push.service.PushServiceUtils;

public class ShowMessageRunnable implements Runnable {

    private final PushMessage message;

    public ShowMessageRunnable(PushMessage message) {
        this.message = message;
    }

    @Override
    public void run() {
        if (PushManager.getInstance().getNotificationSwitch()) {
            PushServiceUtils.showNotification(message, null);
        } else {
            PushLogUtils.LOG.info("notification switch is off, message " + message.messageId + " not shown");
        }
    }
}
