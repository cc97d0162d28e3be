package com.galviza.jalrevo.core.bean.message;

/**
 * Used for notificationType "1". It is also the fallback for any other value, including null.
 */
public class MessageTypeCommon extends MessageTypeBase {
    //insideIcon	string	fiance checkoffline	  否	内部icon
    public String insideIcon;
    //insideTitle	string	Money requested	  是	标题
    public String insideTitle;
    //insideContent	string	dddd	  否	内容
    public String insideContent;
    //insideLowerRightBtnText	string	Type here to repay	  否	右下角按钮文字
    public String insideLowerRightBtnText;
    //insideLowerLeftTime	long	1565338234222	  否	右下时间
    public long insideLowerLeftTime;
}
