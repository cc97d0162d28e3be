/*
 * Holds one reassignable static int id; the private constructor prevents instances.
 */
package app.res.ids2;

public final class StringResources {

    public static int cs_cash_loading = 2131951620;

    private StringResources() {}
}
