package com.galviza.jalrevo.core.bean.message;

//MessageTypeCommon
//MessageTypePayment
//MessageTypeActivity
//MessageTypeAnnouncement

public class MessageTypeBase {
    /**
     * Shared outside fields; each subclass adds the inside fields for its notification type.
     */
    public String outsideIcon;//外部图标
    public String outsideBtnIcon;//右上角按钮图标
    public String outsideBtnText;//右上角按钮图标下面文字
}
