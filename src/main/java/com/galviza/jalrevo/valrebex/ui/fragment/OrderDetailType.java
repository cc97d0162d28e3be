/*
 * Names the two detail-screen codes: 1 for order detail and 2 for bill detail.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

public final class OrderDetailType {

    public static final int BILL_DETAIL = 2;

    public static final int ORDER_DETAIL = 1;
    static final OrderDetailType instance = new OrderDetailType();

    private OrderDetailType() {
    }
}
