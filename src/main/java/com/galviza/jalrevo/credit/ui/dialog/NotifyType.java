/*
 * Defines three int notification-kind codes, 0 to 2. The private constructor leaves $$INSTANCE as
 * the only instance.
 */
package com.galviza.jalrevo.credit.ui.dialog;

public final class NotifyType {
    public static final int NOTIFY_ONLY_A = 0;
    public static final int NOTIFY_ONLY_B = 1;
    public static final int REPAY_COUPON = 2;

    static final NotifyType $$INSTANCE = new NotifyType();

    private NotifyType() {
    }
}
