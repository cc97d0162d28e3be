/*
 * Holds int identifiers for the share views: the cancel button, the item content, icon and name,
 * and the list.
 */
package app.click2;

public final class ShareViewIds {
    public static int share_cancel_btn = 2131367222;
    public static int share_item_content = 2131367223;
    public static int share_item_icon = 2131367224;
    public static int share_item_name = 2131367225;
    public static int share_recyclerview = 2131367226;

    private ShareViewIds() {
    }
}
