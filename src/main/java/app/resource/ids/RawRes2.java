/*
 * Holds one raw resource id as a fixed literal; no instances.
 */
package app.resource.ids;

public final class RawRes2 {
    public static int voice_correct = 2131951657;

    private RawRes2() {
    }
}
