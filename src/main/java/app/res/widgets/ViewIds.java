/*
 * Holds nine view identifiers as static int fields. They are not final, so they can be reassigned
 * at run time. The private constructor blocks instantiation.
 */
package app.res.widgets;

public final class ViewIds {
    public static int ivMiddle = 2131364714;
    public static int ivTop = 2131364818;
    public static int iv_close = 2131364883;
    public static int tvCancel = 2131367780;
    public static int tvConfirm = 2131367822;
    public static int tvStatus = 2131368349;
    public static int tvTips = 2131368407;
    public static int tv_content = 2131368575;
    public static int tv_title = 2131368850;

    private ViewIds() {
    }
}
