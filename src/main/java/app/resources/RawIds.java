/*
 * Holds a single non-final static int identifier in a class that cannot be instantiated.
 */
package app.resources;

public final class RawIds
{
    public static int mm_open_box = 2131951647;

    private RawIds()
    {
    }
}
