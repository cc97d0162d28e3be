/*
 * Empty configuration class with two constructors, neither storing anything.
 */
package app.config.placeholder;

public class PlaceholderConfig {
    public PlaceholderConfig() {}

    public PlaceholderConfig(int ignored) {}
}
