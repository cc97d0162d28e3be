/*
 * Holds integer constants for order kinds: 1 for a transaction, 2 for an order and 3 for a
 * pre-order.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

public final class OrderType {
    public static final int ORDER = 2;
    public static final int ORDER_PRE = 3;
    public static final int TRANSACTION = 1;

    static final OrderType $$INSTANCE = new OrderType();

    private OrderType() {
    }
}
