/*
 * Builds the request for switching device notifications on or off, pairing the device's unique id
 * with an int flag derived from a boolean.
 */
package com.galviza.jalrevo.core.bean.device;

import logging.Logger2;

import com.galviza.jalrevo.util.PhoneUtils;

public class SetDeviceNotificationReq {
    private String imei;
    private int receiveNotificationsFlag;

    public SetDeviceNotificationReq(boolean receiveNotificationsFlag) {
        // If reading the id throws SecurityException, the error is logged and imei stays null,
        // while the flag below is still set.
        try {
            this.imei = PhoneUtils.getUniqueId();
        } catch (SecurityException e) {
            Logger2.e("DeviceNotification", "SetDeviceNotificationReq: ", e);
        }
        // 0-接收通知, 1-不接收通知
        if (receiveNotificationsFlag) {
            // The mapping is inverted: passing true stores 0 and passing false stores 1.
            this.receiveNotificationsFlag = 0;
        } else {
            this.receiveNotificationsFlag = 1;
        }
    }

    public String getImei() {
        return imei;
    }

    public int getReceiveNotificationsFlag() {
        return receiveNotificationsFlag;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setReceiveNotificationsFlag(int receiveNotificationsFlag) {
        this.receiveNotificationsFlag = receiveNotificationsFlag;
    }
}
