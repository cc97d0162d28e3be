/*
 * Plain public-field holder for a bill order's number, biller name, title, amount and pay amount.
 */
package com.galviza.jalrevo.core.bean.message;

public class QuickTellerMessageInfoBean {

    public String orderNo;
    public String billerName;
    public String title;
    public long amount ;
    public long payAmount ;
}
