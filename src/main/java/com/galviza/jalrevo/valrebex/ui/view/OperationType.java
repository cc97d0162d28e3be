/*
 * Holds int codes DEPOSIT = 1 and WITHDRAW = 2; the private constructor blocks outside
 * instantiation.
 */
package com.galviza.jalrevo.valrebex.ui.view;

public final class OperationType {
    public static final int DEPOSIT = 1;
    static final OperationType instance = new OperationType();
    public static final int WITHDRAW = 2;

    private OperationType() {
    }
}
