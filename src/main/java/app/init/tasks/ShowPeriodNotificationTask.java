package app.init.tasks;

import com.blankj.utilcode.util.ThreadUtils;

import logging.Logger2;

import com.galviza.jalrevo.task.PeriodNotificationWakeUpWorker;

/**
 * Delayed attempt to show the periodic local notification: the work runs on the io pool
 * (ThreadUtils.executeTask); its result is empty.
 */
public final class ShowPeriodNotificationTask extends ThreadUtils.SimpleTask<Object> {
    @Override
    public final void onSuccess(Object value) {
        Boolean result = (Boolean) value;
    }

    @Override
    public final Object doInBackground() {
        Logger2.log("LocalNotification", 3, "show notification async");
        PeriodNotificationWakeUpWorker.Companion.showPeriodLocalNotification(false);
        return null;
    }
}
