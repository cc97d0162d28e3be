package com.galviza.jalrevo.core.bean.message;

/**
 * Used for notificationType "0". insideAmount and insideLowerLeftTime are primitive longs, so a
 * missing value reads as zero. There is no way to tell a missing value from a real zero.
 */
public class MessageTypePayment extends MessageTypeBase {
    //insideIcon	string	payoutfail checkoffline	  否	内部ICON
    public String insideIcon;
    //insideTitle	string	Money order failure	  是	标题
    public String insideTitle;
    //insideAmountType	int	0	  是	金额类型（支出、收入、退款金额、提现金额）
    public int insideAmountType;
    //insideAmount	long	200000	  是	金额
    public long insideAmount;
    //insideAmountColor	string	#0EBC12	  否	金额颜色
    public String insideAmountColor;
    //insideStatus	string	Successful	  否	状态
    public String insideStatus;
    //insideLowerLeftTitle	string	From	  否	收款方标题
    public String insideLowerLeftTitle;
    //insideLowerLeftValue	string	平台转账	  否	收款方内容
    public String insideLowerLeftValue;
    //insideLowerRightBtnText	string	dddd	  否	右下角按钮文字
    public String insideLowerRightBtnText;
    //insideLowerLeftTime	long	1565338234222	  否	右下时间
    public long insideLowerLeftTime;
}
