package app.init.tasks;

import logging.Logger2;
import app.util.ChannelHolder;

import com.galviza.jalrevo.task.PeriodNotificationWakeUpWorker;

public final class ShowPeriodNotificationTask extends ChannelHolder {
    @Override
    public final void onResult(Object value) {
        Boolean result = (Boolean) value;
    }

    @Override
    public final void showNotification() {
        Logger2.log("LocalNotification", 3, "show notification async");
        PeriodNotificationWakeUpWorker.Companion.showPeriodLocalNotification(false);
    }
}
