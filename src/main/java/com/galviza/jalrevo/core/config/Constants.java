/*
 * Holds app-wide constants: a check for whether the current channel is preinstall_go, and a
 * source-only annotation for payment method options.
 */
package com.galviza.jalrevo.core.config;

import com.galviza.jalrevo.core.base.BaseApplication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Constants {

    /**
     * 当前渠道是否为 preinstall_go（忽略大小写）
     */
    public static boolean isPreinstallGo() {
        return "preinstall_go".equalsIgnoreCase(BaseApplication.getChannel());
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentMethodOptions {
    }
}
