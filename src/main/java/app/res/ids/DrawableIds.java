/*
 * Drawable resource ids held as static ints that code reads by name.
 */
package app.res.ids;

public final class DrawableIds {

    public static int ma_goods_placeholder_icon = 0x7f080886;
    public static int ma_half_transparent_bg = 0x7f080887;

    private DrawableIds() {
    }
}
