/*
 * Holds the module's single menu resource id, with a private constructor so it is reached only
 * through static access.
 */
package app.account.res;

public final class MenuIds {
    private MenuIds() {}

    public static int ac_menu_security_question = 2131689472;
}
