/*
 * Holds four mutable static strings, each starting empty, that any code in the program may read or
 * overwrite.
 */
package cn.zenbedex.android.core;

public final class Config2 {
    public static String thirdValue = "";
    public static String firstValue = "";
    public static String secondValue = "";
    public static String partnerCode = "";
}
