/*
 * Holds five named integer keys, which the class doc labels as styles, as non-final public static
 * ints running from 2132083051 to 2132083055 in declaration order.
 */
package app.resources12;

/**
 * 样式
 */
public final class StyleResources {
    public static int MainContentLoadingProgress = 2132083051;

    public static int MainHomeTheme = 2132083052;

    public static int MainHomeTheme2 = 2132083053;

    public static int MainSplashTheme = 2132083054;

    public static int MainSplashTheme2 = 2132083055;

    private StyleResources() {
    }
}
