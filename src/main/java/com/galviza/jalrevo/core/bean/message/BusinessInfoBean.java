/*
 * Plain holder, with public fields and no logic, for a payment's parties, accounts, amounts and
 * order number; payTime and both amount fields are longs.
 */
package com.galviza.jalrevo.core.bean.message;

public class BusinessInfoBean {
    public String payerName;
    public String bankName;
    public int payeeAccountType;
    public String phone;
    public String remark;
    public long payTime;
    public long amount;
    public long payAmount;
    public String title;
    public int payerAccountType;
    public String counterpartyName;
    public String collectNo;
    public String collectName;
    public String payerNo;
    public String orderNo;
}
