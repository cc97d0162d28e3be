/*
 * Plain detail holder for an order: number, times, amounts, status, title, an icon URL, a work
 * number and an error message.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

public class GarriViaDetail {
    public String orderNo;
    public long gmtCreated;
    public long payAmount;
    public String orderStatusDesc;
    public String transType;
    public long amount;
    /**
     * A String here, unlike the int payeeAccountType in the other order beans.
     */
    public String payeeAccountType;
    public int orderStatus;
    public String title;
    public String compensationIconUrl;
    public String workNo;
    public String errorMessage;
}
