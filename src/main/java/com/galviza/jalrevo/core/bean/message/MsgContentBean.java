/*
 * Holds a notification message's fields. It lazily parses the outsideInsideNotificationInfo string
 * with fromJson2 into a MessageTypeBase subclass chosen by notificationType, and caches the parsed
 * object.
 */
package com.galviza.jalrevo.core.bean.message;

import app.util.HandlerWrapper;

import android.text.TextUtils;

public class MsgContentBean {

    public String bulkNo;
    public String transType;
    public String notificationType;
    public String messageType;//这个暂时不用
    public String noticeMsg;
    public String businessInfo;
    public String outsideInsideNotificationInfo;
    public String orderId;
    public String linkUrl;
    public String transScene;

    /**
     * Cache for getMsgObj. It is public, so a preset value is returned without parsing.
     */
    public MessageTypeBase msgObj;
    public String title;

    public MessageTypeBase getMsgObj() {
        // An empty info string returns null even when msgObj is already set.
        if (TextUtils.isEmpty(outsideInsideNotificationInfo)) {
            return null;
        }
        if (msgObj == null) {
            Class<?> cla;
            // Example: "2" selects MessageTypeActivity. A null notificationType matches none of
            // the checks, because equalsIgnoreCase(null) is false, and falls through to
            // MessageTypeCommon.
            if (String.valueOf(1).equalsIgnoreCase(notificationType)) {
                cla = MessageTypeCommon.class;
            } else if (String.valueOf(2).equalsIgnoreCase(notificationType)) {
                cla = MessageTypeActivity.class;
            } else if (String.valueOf(3).equalsIgnoreCase(notificationType)) {
                cla = MessageTypeAnnouncement.class;
            } else if (String.valueOf(0).equalsIgnoreCase(notificationType)) {
                cla = MessageTypePayment.class;
            } else {
                cla = MessageTypeCommon.class;
            }

            // Parse failures are swallowed, leaving msgObj null so that a later call retries.
            try {
                MessageTypeBase msgObj = (MessageTypeBase) HandlerWrapper.getInstance()
                        .fromJson2(outsideInsideNotificationInfo, cla);
                this.msgObj = msgObj;
            } catch (Exception e) {
            }
        }
        return msgObj;
    }

    /*
    信息类型:
    0:金额类型信息;
    1:非金额类型消息
    2.活动类型信息
    3.公告类型信息*/
}
