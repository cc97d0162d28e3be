/*
 * Plain holder, with public fields and no logic, for a points message's amount, order, time and
 * contact details.
 */
package com.galviza.jalrevo.core.bean.message;

public class PointMessageBean {
    public long amount;
    public String orderNo;
    public String title;
    public long createTime;
    public String remark;
    public String nickName;
    public String phone;
}
