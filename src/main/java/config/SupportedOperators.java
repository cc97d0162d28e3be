/*
 * Static list of supported operators, filled once at class load with BankType.MTN_NG followed by
 * BankType.MTN_.
 */
package config;

import java.util.ArrayList;

public abstract class SupportedOperators {
    public static final ArrayList operators;

    static {
        ArrayList arrayList = new ArrayList();
        operators = arrayList;
        arrayList.add(BankType.MTN_NG);
        operators.add(BankType.MTN_);
    }
}
