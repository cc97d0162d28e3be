/*
 * Pairs an array of view attribute ids with index constants that give each attribute's position in
 * that array. Together they let a styled-attribute lookup with this array be read by index.
 */
package ui.rollingtext;

@SuppressWarnings("unused")
public final class RollingTextAttrs {
    /**
     * The order here is the contract: each index constant below must equal its attribute's
     * position. For example, textColor is the fourth entry, so its constant is 3. Reordering or
     * inserting an entry shifts every later index. The array is also not final, so reassigning it
     * would break that alignment.
     */
    public static int[] RollingTextView = new int[]{
            android.R.attr.textAppearance,
            android.R.attr.textSize,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.gravity,
            android.R.attr.text,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            // app attribute rollDuration
            2130970503,
    };

    /**
     * These can index the TypedArray that obtainStyledAttributes returns when given
     * RollingTextView, because that TypedArray follows the array's order.
     */
    public static int RollingTextView_android_textAppearance = 0;
    public static int RollingTextView_android_textSize = 1;
    public static int RollingTextView_android_textStyle = 2;
    public static int RollingTextView_android_textColor = 3;
    public static int RollingTextView_android_gravity = 4;
    public static int RollingTextView_android_text = 5;
    public static int RollingTextView_android_shadowColor = 6;
    public static int RollingTextView_android_shadowDx = 7;
    public static int RollingTextView_android_shadowDy = 8;
    public static int RollingTextView_android_shadowRadius = 9;
    /**
     * The array holds ten platform attributes and then one app attribute, so the app attribute
     * sits at the last index, 10.
     */
    public static int RollingTextView_rollDuration = 10;

    /**
     * The private constructor prevents instances; the members are only reached statically.
     */
    private RollingTextAttrs() {
    }
}
