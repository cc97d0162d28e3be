package com.galviza.jalrevo.core.bean.message;

public class MoneyOrderBean {
    //    sendAccountId	string	  否	付款方账号ID
    //    recipientAccountId	string	  否	收款方账号ID
    public String sendAccountId;
    /**
     * Plain data holder for order details.
     */
    public String recipientAccountId;
    //    senderBankCard	string	  否	付款方银行卡号
    public String senderBankCard;

    public String recipientLastName;
    public String recipientFirstName;
    public String recipientNickname;
    public String senderNickname;
    //    senderPhone	string	  否	付款方手机号
    public String senderPhone;
    //    recipientPhone	string	  是	收款方手机号
    public String recipientPhone;
    //    payType	int	  是	付款类型
    public Integer payType;
    //    payFee	long	  否	手续费
    public Long payFee;
    //    payAmount	long	  否	支付金额
    public Long payAmount;

    //    recipientBankAccount	string	  否	收款方银行账号
    public String recipientBankAccount;
    //    recipientBankName	string	  否	收款方银行卡名称
    public String recipientBankName;
    /**
     * Primitive long, so it reads zero when unset, unlike the boxed amount fields.
     */
    public long recipientAmount;
    public String orderId;
    public String title;
    public Long amount;
}
