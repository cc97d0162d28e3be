/*
 * Mutable holder for one payment choice's two labels and its selected and enabled flags.
 */
package app.reservation;

public final class PayOption {
    public String  title;
    public String  subtitle;
    public boolean selected;
    public boolean enabled;

}
