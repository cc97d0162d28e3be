/*
 * Holds the integer codes for the saving tabs: investments is 1 and matured is 2.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

public final class SavingTabType {

    public static final int INVESTMENTS = 1;

    public static final int MATURED = 2;

    static final SavingTabType INSTANCE = new SavingTabType();

    private SavingTabType() {}
}
