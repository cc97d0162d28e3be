/*
 * Holds int identifiers for the share_choose_activity and share_choose_item layouts.
 */
package app.click2;

public final class ShareLayoutIds {
    public static int share_choose_activity = 2131560172;
    public static int share_choose_item = 2131560173;

    private ShareLayoutIds() {
    }
}
