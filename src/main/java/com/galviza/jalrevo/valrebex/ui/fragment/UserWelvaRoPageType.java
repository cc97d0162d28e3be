/*
 * Integer page-type constants, compared with the fragment's page type to choose which list loads.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

public final class UserWelvaRoPageType {

    static final UserWelvaRoPageType INSTANCE = new UserWelvaRoPageType();
    public static final int OLD_USE_SAVING = 0;
    public static final int TRANSACTION_HISTORY = 1;

    private UserWelvaRoPageType() {

    }
}
