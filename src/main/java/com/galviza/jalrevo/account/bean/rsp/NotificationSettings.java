package com.galviza.jalrevo.account.bean.rsp;

/**
 * The user's notification switches (1 on, 0 off), and, on an update, the scene it comes from.
 */
public class NotificationSettings {
    public int message_alert;
    public int payments_alert;
    public Integer sceneCode;

    public boolean isNotificationAllEnabled() {
        return message_alert == 1 && payments_alert == 1;
    }
}
