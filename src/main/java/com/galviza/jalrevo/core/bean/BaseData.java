package com.galviza.jalrevo.core.bean;

/**
 * 银行与支付方式选择列表中的一项（BankInfo 或 PaymentMethod）
 */
public interface BaseData {
}
