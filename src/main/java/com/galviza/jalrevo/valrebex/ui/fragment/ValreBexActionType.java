/*
 * Constant action codes, investing as 1 and payback as 2, held in a class that cannot be
 * instantiated from outside.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

public final class ValreBexActionType {
    static final ValreBexActionType INSTANCE = new ValreBexActionType();
    public static final int INVESTING = 1;
    public static final int PAYBACK = 2;

    private ValreBexActionType() {

    }

}
