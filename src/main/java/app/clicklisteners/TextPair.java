/*
 * Holds two mutable strings with no checks, and both stay null until a caller assigns them.
 */
package app.clicklisteners;

public final class TextPair {
    public String first;

    public String second;
}
