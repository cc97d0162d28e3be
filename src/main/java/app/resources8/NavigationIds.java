/*
 * Holds two navigation resource ids as public static int literals in a class with a private
 * constructor.
 */
package app.resources8;

public final class NavigationIds {
    public static int sm_fragment_add_account_nav_graph = 2131820557;
    public static int sm_kk_nav_graph = 2131820558;

    private NavigationIds() {
    }
}
