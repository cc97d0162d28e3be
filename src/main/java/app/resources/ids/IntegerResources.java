/*
 * Holds two integer resource IDs as mutable public static int fields.
 */
package app.resources.ids;

public final class IntegerResources {
    private IntegerResources() {
    }

    public static int ct_slide_bar_value_no_favourite_list = 2130903047;
    public static int ct_slide_bar_value_with_favourite_list = 2130903048;
}
