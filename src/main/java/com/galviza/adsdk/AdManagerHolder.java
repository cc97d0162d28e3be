/*
 * Holds one shared AdManager, built with argument 0 at class initialization.
 */
package com.galviza.adsdk;

public abstract class AdManagerHolder {
    public static final AdManager adManager = new AdManager(0);
}
