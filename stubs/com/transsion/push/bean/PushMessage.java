// Stand-in for the message bean of the Transsion push SDK (com.transsion.push), which no registry serves. It
// holds one push message as delivered to the app (see PushMessageUtils.parse).
package com.transsion.push.bean;

public class PushMessage {
    public long messageId;
    public int type;
    public long retraceMsgId;
    public String timeStamp;
    public String rpkg;
    public String packageName;
    public String pkgId;
    public String transData;
    public String notiTitle;
    public String notiContent;
    public String notiIcon;
    public String notiSmallIcon;
    public String notiImgEx;
}
