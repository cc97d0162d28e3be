/*
 * Groups a title, a message and button text in public mutable fields with no checks.
 */
package app.clicklisteners;

public final class DialogTextHolder2 {

    public String title;

    public CharSequence message;

    public String buttonText;
}
