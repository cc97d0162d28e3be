/*
 * Declares one accessor that exposes a long identifier for implementing objects.
 */
package identity;

public interface Identifiable {
    long getId();
}
