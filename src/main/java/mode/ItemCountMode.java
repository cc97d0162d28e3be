/*
 * Enum offering two constants, Single and Multiple.
 */
package mode;

public enum ItemCountMode {
   Single,
   Multiple
}
