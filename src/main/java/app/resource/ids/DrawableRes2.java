/*
 * Fixed drawable resource ids as static ints. The private constructor means fields are read only
 * statically.
 */
package app.resource.ids;

public final class DrawableRes2 {
    public static int module_work_icon_flashlight = 2131233182;

    /**
     * 扫描点
     */
    public static int scan_code_point = 2131233390;

    /**
     * 扫描线
     */
    public static int scan_line = 2131233391;

    public static int scankit_scan_tail = 2131233392;

    private DrawableRes2() {
    }
}
