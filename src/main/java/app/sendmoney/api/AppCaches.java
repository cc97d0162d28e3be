/*
 * Holds one shared CallbackDispatcher, created when the class loads.
 */
package app.sendmoney.api;

import callbacks2.CallbackDispatcher;

public abstract class AppCaches {
    /**
     * 单实例
     */
    public static final CallbackDispatcher cache = new CallbackDispatcher(16);
}
