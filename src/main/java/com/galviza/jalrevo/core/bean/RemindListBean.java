package com.galviza.jalrevo.core.bean;

/**
 * 常用联系人的一条定期充值提醒。remindPeriod 为 day/week/month，remindHour 仅按天提醒时有值。
 */
public class RemindListBean {

    // 1 表示开启
    public int reminder;
    public String remindPeriod;
    public String remindTime;
    public int remindHour;
    // Airtime 或 Data Bundle
    public String paymentType;
}
