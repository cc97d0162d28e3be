/*
 * Holds seven mutable int fields whose literal values rise by one in the order the names are
 * listed.
 */
package app.resources11;

public final class ColorRes2 {
    private ColorRes2() { }
    public static int jp_history_failed = 2131100031;
    public static int jp_history_processing = 2131100032;
    public static int jp_history_succ = 2131100033;
    public static int jp_invite_divider_line = 2131100034;
    public static int jp_purple = 2131100035;
    public static int jp_refer_earn_bg = 2131100036;
    public static int jp_yellow = 2131100037;
}
