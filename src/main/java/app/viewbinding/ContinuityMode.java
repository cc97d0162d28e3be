/*
 * Declares two modes, CONTINUITIES and PAGE, with no fields or behaviour attached.
 */
package app.viewbinding;

public enum ContinuityMode {
    CONTINUITIES,
    PAGE;
}
