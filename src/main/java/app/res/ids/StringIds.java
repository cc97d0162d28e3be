/*
 * A single string resource id, kept as a static int.
 */
package app.res.ids;

public final class StringIds {

    public static int ma_ten_deals = 0x7f140d10;

    private StringIds() {
    }
}
