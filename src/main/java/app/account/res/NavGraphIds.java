/*
 * Holds the module's navigation graph resource ids as static fields. The seven values run
 * consecutively from 2131820544 to 2131820550, outside the layout and menu id ranges.
 */
package app.account.res;

public final class NavGraphIds {
    private NavGraphIds() {
    }

    public static int ac_account_verification_nav_graph = 2131820544;
    public static int ac_add_guardian_nav_graph = 2131820545;
    public static int ac_guardian_approve_nav_graph = 2131820546;
    public static int ac_identity_verification_nav_graph = 2131820547;
    public static int ac_login_nav_graph = 2131820548;
    public static int ac_nin_nav_graph = 2131820549;
    public static int ac_tier3_nav_graph = 2131820550;
}
