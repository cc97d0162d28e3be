/*
 * Holds two color resource IDs as mutable public static int fields.
 */
package app.resources.ids;

public final class ColorResources {
    private ColorResources() {
    }

    public static int ct_contact_status_selector_color = 2131099906;
    public static int ct_relationship_select_color = 2131099907;
}
