/*
 * Holds one named int value, read statically; the class cannot be instantiated from outside.
 */
package app.resourceids;

public final class XmlIds {

    private XmlIds() {
    }

    public static int core_remote_config_defaults = 2132279304;

}
