package com.galviza.jalrevo.core.bean.message;

/**
 * Parsed from outsideInsideNotificationInfo when notificationType is "3". The long time field
 * reads zero when unset.
 */
public class MessageTypeAnnouncement extends MessageTypeBase {
    //    insideTitle	string	  是	公告标题
    public String insideTitle;
    //    insideContent	string	  否	内容
    public String insideContent;
    //    insideLowerRightBtnText    string	  否	右下角蓝色按钮文案
    public String insideLowerRightBtnText;
    //    insideLowerLeftTime	long	  否	发放时间
    public long insideLowerLeftTime;
    //    insideBigPictureUrl	string	否	大图链接
    public String insideBigPictureUrl;
}
