/*
 * Callback that takes no arguments and returns nothing, usable as a lambda.
 */
package mono.connect.kit;

public interface ConnectCloseCallback {
    void run();
}
