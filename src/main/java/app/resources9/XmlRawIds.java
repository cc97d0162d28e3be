/*
 * Holds two XML resource identifiers as static int fields; the private constructor prevents
 * instances.
 */
package app.resources9;

public final class XmlRawIds {
    public static int core_file_paths = 2132279303;
    public static int firebase_remote_config_defaults = 2132279306;

    private XmlRawIds() {
    }
}
